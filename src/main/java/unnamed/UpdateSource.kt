/*
 * Gives the sink that updates are submitted to.
 */
package unnamed

interface UpdateSource {
    fun getSink(): UpdateSink
}
