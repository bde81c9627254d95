/*
 * Writes and reads stored values as JSON.
 */
package unnamed

import kotlinx.serialization.json.Json

class JsonSerializerAdapter(val json: Json)
