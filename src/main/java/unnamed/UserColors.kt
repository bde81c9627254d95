/*
 * The colours the user chose for the light and the dark theme.
 */
package unnamed

class UserColors(val lightColors: Any?, val darkColors: Any?)
