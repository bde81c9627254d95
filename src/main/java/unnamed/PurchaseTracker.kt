/*
 * The purchases waiting for the server's verification and the ones it has answered, with the
 * stores of purchase and subscription records.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.purchases.PurchaseRecord
import java.util.concurrent.CopyOnWriteArrayList

internal class PurchaseTracker(context: Context) {
    val purchaseStore = lazy { PurchaseStore(context, "sdk.purchases.prefs") }

    val subscriptionStore = lazy { PurchaseStore(context, "sdk.subscriptions.prefs") }

    val pendingPurchases = CopyOnWriteArrayList<PurchaseRecord>()

    val processedPurchases = CopyOnWriteArrayList<PurchaseRecord>()
}
