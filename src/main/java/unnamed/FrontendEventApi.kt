/*
 * Sends a batch of frontend events, tagged with a client id, to /frontendevents/dl.
 */
package unnamed

import retrofit2.http.Body as w50
import retrofit2.http.POST as bc4
import retrofit2.http.Query as rr4

interface FrontendEventApi {
    @bc4("/frontendevents/dl")
    suspend fun sendEvents(@rr4("client") clientId: String, @w50 events: FrontendEventBatch)
}
