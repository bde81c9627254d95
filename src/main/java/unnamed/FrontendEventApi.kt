/*
 * Sends a batch of frontend events, tagged with a client id, to /frontendevents/dl.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FrontendEventApi {
    @POST("/frontendevents/dl")
    suspend fun sendEvents(@Query("client") clientId: String, @Body events: FrontendEventBatch)
}
