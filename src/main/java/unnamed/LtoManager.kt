/*
 * The running limited-time offers: each is active until its end time, when its expiry task
 * completes it. The offers are kept in the cache file across restarts.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talvotix.sdk.model.LtoCacheModel
import com.talvotix.sdk.model.LtoInfo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList

internal class LtoManager(context: Context) : OfferEventDispatcher {
    val activeOffers = CopyOnWriteArrayList<LtoInfo>()

    val cache = FileTextStore(context, "lto", "lto_cache")

    val offerStorage = FileTextStore(context, "lto", "lto_offers")

    val offerStarted: PublishSubject<LtoInfo> = PublishSubject.create()

    val offerChanged: PublishSubject<LtoInfo> = PublishSubject.create()

    val offerCompleted: PublishSubject<LtoInfo> = PublishSubject.create()

    val offersChanged: PublishSubject<List<LtoInfo>> = PublishSubject.create()

    val expiryTasks = HashMap<String?, Runnable>()

    val handler = Handler(Looper.getMainLooper())

    fun isExpired(info: LtoInfo): Boolean = info.endTimeMillis <= System.currentTimeMillis()

    /**
     * Ends the offer and reports it.
     */
    fun complete(info: LtoInfo) {
        expireOffer(info)
        reportCompleted(info)
    }

    /**
     * The offer leaves the active ones and its expiry task is dropped.
     */
    fun expireOffer(info: LtoInfo) {
        activeOffers.removeAll { it.campaignName == info.campaignName }
        expiryTasks.remove(info.campaignName)?.let { handler.removeCallbacks(it) }
        offersChanged.onNext(activeOffers.toList())
    }

    fun reportCompleted(info: LtoInfo) {
        offerCompleted.onNext(info)
    }

    /**
     * An offer whose campaign has no product left is completed.
     */
    override fun dispatch(event: OfferEvent) {
        if (event.kind == 0) {
            activeOffers.firstOrNull { it.campaignName == event.offerName }?.let { complete(it) }
        }
    }

    fun save() {
        cache.writeValue(LtoCacheModel(activeOffers.toList()))
    }
}
