/*
 * Takes a batch of updates.
 */
package unnamed

interface UpdateSink {
    suspend fun submit(updates: HashMap<*, *>)
}
