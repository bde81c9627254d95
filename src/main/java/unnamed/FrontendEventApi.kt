/*
 * Sends a batch of frontend events, tagged with a client id, to /frontendevents/dl.
 */
package unnamed

interface FrontendEventApi {
    @bc4("/frontendevents/dl")
    suspend fun sendEvents(@rr4("client") clientId: String, @w50 events: na)
}
