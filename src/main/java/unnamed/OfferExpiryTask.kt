/*
 * Completes a limited-time offer when its time is up, and saves the offers that remain.
 */
package unnamed

import com.talvotix.sdk.model.LtoInfo

internal class OfferExpiryTask(
    private val manager: LtoManager,
    private val info: LtoInfo
) : Runnable {
    override fun run() {
        manager.complete(info)
        manager.save()
    }
}
