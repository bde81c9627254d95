/*
 * The settings of the support chat's JSON, by its kind; it keeps the defaults.
 */
package unnamed

import kotlinx.serialization.json.JsonBuilder

class JsonConfigBlock(val kind: Int, val flags: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
    }
}
