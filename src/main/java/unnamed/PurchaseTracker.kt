/*
 * The purchases waiting for the server's verification: purchase records go through
 * verify_purchase one at a time, trusted records through save_trusted_purchase. A record stays in
 * invalidRecords / invalidTrusted (kept in the record stores made by StoreFactory) until the
 * server verifies or drops it, and in pendingRecords / pendingTrusted while its call runs. Also
 * the store of subscription records.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.NetworkClient
import com.talvotix.sdk.purchases.PurchaseRecord
import com.talvotix.sdk.purchases.PurchaseRecordListType
import com.talvotix.sdk.purchases.trusted.TrustedPurchaseRecord
import com.talvotix.sdk.purchases.trusted.TrustedPurchaseRecordListType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList

internal class PurchaseTracker(@JvmField val context: Context) {
    val purchaseStore = lazy { StoreFactory(this, 0).invoke() as FileTextStore }

    val trustedStore = lazy { StoreFactory(this, 1).invoke() as FileTextStore }

    val subscriptionStore = lazy { PurchaseStore(context, "sdk.subscriptions.prefs") }

    /**
     * The records whose verification call is running.
     */
    @JvmField
    val pendingRecords = CopyOnWriteArrayList<PurchaseRecord>()

    /**
     * The records the server has not verified yet, read from the store.
     */
    @JvmField
    val invalidRecords = CopyOnWriteArrayList<PurchaseRecord>(read(purchaseStore.value, PurchaseRecordListType().type))

    @JvmField
    val pendingTrusted = CopyOnWriteArrayList<TrustedPurchaseRecord>()

    @JvmField
    val invalidTrusted = CopyOnWriteArrayList<TrustedPurchaseRecord>(read(trustedStore.value, TrustedPurchaseRecordListType().type))

    /**
     * Set by the client: the token source and the calls.
     */
    lateinit var tokenProvider: AuthorizationManager

    lateinit var networkClient: NetworkClient

    /**
     * The period of the check of pending records while the app is in the foreground.
     */
    val interval = 60_000L

    @Volatile
    var timer: PurchaseCheckTimer? = null

    /**
     * Keeps a purchase for verification and starts it.
     */
    fun track(record: PurchaseRecord) {
        invalidRecords.addIfAbsent(record)
        finish()
        processNext()
    }

    fun trackTrusted(record: TrustedPurchaseRecord) {
        invalidTrusted.addIfAbsent(record)
        finishTrusted()
        processNext()
    }

    /**
     * Sends every trusted record that is not on its way, and the next purchase record when none
     * is; with nothing left, the stores are brought up to date.
     */
    fun processNext() {
        if (invalidRecords.isEmpty() && invalidTrusted.isEmpty()) {
            finish()
            return
        }
        if (!::tokenProvider.isInitialized) return
        tokenProvider.fetchAuthorizationToken { result ->
            val token = result.getOrElse {
                ErrorLogger.log("Failed to fetch authorization token.", it)
                return@fetchAuthorizationToken
            }
            for (trusted in invalidTrusted) {
                if (pendingTrusted.addIfAbsent(trusted)) uploadTrustedRecord(token, trusted)
            }
            val record = invalidRecords.firstOrNull()
            if (record == null) {
                finish()
            } else if (pendingRecords.isEmpty() && pendingRecords.addIfAbsent(record)) {
                uploadRecord(token, record)
            }
        }
    }

    private fun uploadRecord(token: String, record: PurchaseRecord) {
        networkClient.validatePurchase(token, record, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { CallbackFunction(this, record, 5).invoke(it) },
                Consumer { PurchaseValidationCallback(this, record, token, 2).invoke(it) }
            )
    }

    private fun uploadTrustedRecord(token: String, record: TrustedPurchaseRecord) {
        networkClient.sendTrustedPurchase(token, record)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { CallbackFunction(record, this, 7).invoke(it) },
                Consumer { PurchaseValidationCallback(this, record, token, 3).invoke(it) }
            )
    }

    /**
     * Sends again after the token was marked for reissue.
     */
    fun retry() {
        processNext()
    }

    /**
     * Keeps the purchase records still to verify.
     */
    fun finish() {
        purchaseStore.value.writeValue(invalidRecords.toList())
    }

    /**
     * Keeps the trusted records still to save.
     */
    fun finishTrusted() {
        trustedStore.value.writeValue(invalidTrusted.toList())
    }

    /**
     * The app went to the background: the records are kept for the next check.
     */
    fun stopTracking() {
        finish()
        finishTrusted()
        pendingRecords.clear()
        pendingTrusted.clear()
    }

    fun clear() {
        purchaseStore.value.clear()
        trustedStore.value.clear()
        invalidRecords.clear()
        invalidTrusted.clear()
        pendingRecords.clear()
        pendingTrusted.clear()
    }

    private companion object {
        fun <T> read(store: FileTextStore, type: Type): List<T> =
            store.read()?.let { JsonUtils.fromJson<List<T>>(it, type) } ?: emptyList()
    }
}
