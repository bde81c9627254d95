/*
 * The purchases waiting for the server's verification and the ones it has answered, with the
 * store of purchase records (made by StoreFactory) and of subscription records.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.purchases.PurchaseRecord
import java.util.concurrent.CopyOnWriteArrayList

internal class PurchaseTracker(@JvmField val context: Context) {
    val purchaseStore = lazy { StoreFactory(this, 0).invoke() as FileTextStore }

    val subscriptionStore = lazy { PurchaseStore(context, "sdk.subscriptions.prefs") }

    val pendingPurchases = CopyOnWriteArrayList<PurchaseRecord>()

    val processedPurchases = CopyOnWriteArrayList<PurchaseRecord>()

    /**
     * The period of the check of pending records while the app is in the foreground.
     */
    val interval = 60_000L

    @Volatile
    var timer: PurchaseCheckTimer? = null

    fun processNext() {
    }

    fun stopTracking() {
    }
}
