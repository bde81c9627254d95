/*
 * Opens a preference-backed store, named by a key and scoped by the integration id.
 */
package unnamed

import android.content.Context

object PreferenceStores {
    fun create(name: String, context: Context, serializer: SerializerWrapper, integrationId: String): Store =
        Store(name, context, serializer, integrationId)

    class Store(
        val name: String,
        val context: Context,
        val serializer: SerializerWrapper,
        val integrationId: String,
    )
}
