/*
 * Runs the purchase tracker's check of pending records on the main looper after delay and then
 * every period, from start until cancel.
 */
package unnamed

import android.os.Handler
import android.os.Looper

internal class PurchaseCheckTimer(
    private val tracker: PurchaseTracker,
    private val delay: Long,
    private val period: Long
) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    fun start(): PurchaseCheckTimer {
        handler.postDelayed(this, delay)
        return this
    }

    fun cancel() {
        handler.removeCallbacks(this)
    }

    override fun run() {
        tracker.processNext()
        handler.postDelayed(this, period)
    }
}
