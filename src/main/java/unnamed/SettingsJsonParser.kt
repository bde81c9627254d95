/*
 * Builds the settings snapshot from the settings JSON that the server sent.
 */
package unnamed

import org.json.JSONObject

interface SettingsJsonParser {
    fun createSessionConfigWithJson(
        settingsContext: SettingsContext,
        json: JSONObject,
    ): SettingsSnapshot
}
