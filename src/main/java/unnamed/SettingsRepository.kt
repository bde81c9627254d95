/*
 * Fetches the support chat's settings from the server.
 */
package unnamed

interface SettingsRepository {
    suspend fun fetchSettings(): Outcome
}
