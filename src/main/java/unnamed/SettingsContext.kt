/*
 * What a settings snapshot is built for.
 */
package unnamed

interface SettingsContext
