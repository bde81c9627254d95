/*
 * The SDK's stored events, one JSON map of event lists by model (EventsMap), kept in one file.
 */
package unnamed

import android.content.Context

internal class EventsRepository(context: Context) {
    @JvmField
    val storage: Lazy<FileTextStore> = lazy { FileTextStore(context, "events", "events_map") }
}
