/*
 * The currency rates the client converts prices with, kept in the general preferences.
 */
package unnamed

internal class CurrencyController(val preferences: SharedPrefsSpec)
