/*
 * Packs many unrelated one-argument callbacks into one Function1 class. invoke switches on kind
 * and casts o, target and extra to the types that branch expects, so a mismatched pairing fails
 * with ClassCastException. The branches cover completion handling, a transition lookup, a
 * file-change signal, queue draining, ETag pruning, upload results, campaign fetching and token
 * reissue. The last branch builds a kind 10 instance of this same class.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Log
import com.talvotix.sdk.analytics.EventHandler
import com.talvotix.sdk.features.stored.StoredAppFeature
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.model.StoreResponse
import com.talvotix.sdk.network.model.VerifyPurchaseResponse
import com.talvotix.sdk.network.model.expiredToken
import com.talvotix.sdk.network.model.success
import com.talvotix.sdk.purchases.PurchaseRecord
import com.talvotix.sdk.purchases.trusted.TrustedPurchaseRecord
import java.io.File
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Several single-argument callbacks sharing one class; [kind] selects which one runs,
 * [target] and [extra] are its captured values.
 */
class CallbackFunction(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : l53(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Any kind outside 0 to 10 reaches the else branch, not only 11.
        when (kind) {
            0 -> {
                val cause = o as Throwable?
                val completer = target as qd0
                // A null cause means normal completion, and extra's A() result goes to
                // completer.a. A CancellationException sets d and cancels b's future with
                // interruption; the three fields are cleared only if that cancel succeeded. Any
                // other failure goes to completer.b.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.b(cause)
                    }
                } else {
                    completer.a((extra as kj1).A())
                }
                return Unit
            }

            1 -> {
                val segment = o as q56
                val preEnter = rx1.PreEnter
                val visible = rx1.Visible
                // The entering pair is checked first. PreEnter to Visible reads from target,
                // Visible to PostExit reads from extra, and any other pair or a missing nested
                // value yields by1.b.
                return if (segment.a(preEnter, visible)) {
                    (target as gy1).a.a?.b ?: by1.b
                } else if (segment.a(visible, rx1.PostExit)) {
                    (extra as n02).a.a?.b ?: by1.b
                } else {
                    by1.b
                }
            }

            2 -> {
                // Only a change to the watched file's own name signals; other names and null are
                // ignored.
                if ((o as String?) == (target as File).name) {
                    val observer = extra as ip4
                    val sendResult = observer.e.e(Unit)
                    // The channel is full: fall back to a blocking send.
                    if (sendResult is kh0) {
                        k98.H(EmptyCoroutineContext, u(observer, Unit, null, 5))
                    }
                }
                return Unit
            }

            3 -> {
                val cause = o as Throwable?
                (target as hi).invoke(cause)
                // The target callback runs first, and then the queue's h receives the same cause
                // with false, before any waiting message is failed.
                val messageQueue = (extra as vf5).d as p90
                messageQueue.h(cause, false)
                // Fail every message still waiting in the queue.
                var delivered: Unit?
                do {
                    // The loop stops at the first null from lh0.a. A null cause is replaced by a
                    // CancellationException so that waiters still complete exceptionally.
                    val message = lh0.a(messageQueue.a())
                    if (message != null) {
                        (message as om3).b.Z(
                            cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        )
                        delivered = Unit
                    } else {
                        delivered = null
                    }
                } while (delivered != null)
                return Unit
            }

            4 -> {
                val entry = o as Map.Entry<*, *>
                // Starts as true, so a URI parse error or a blank file name leads to removal of
                // the entry after the warning is logged.
                var remove = true
                try {
                    val features = target as p47
                    val key = entry.key as String
                    val rawPath = URI(key).rawPath
                    // Keeps the last path segment, or the whole path if it has no slash; for
                    // example, a raw path of /a/b.json gives b.json.
                    val fileName = rawPath.substringAfterLast('/', rawPath)
                    if (fileName.isBlank()) {
                        throw IllegalArgumentException("Stored app feature URL '$key' does not contain a file name.")
                    }
                    // With a valid name, the entry is removed only when that file name equals
                    // extra.
                    remove = File(features.j, fileName).name == extra as String?
                } catch (e: Exception) {
                    val message = "Removing invalid stored app feature ETag. url=" + (entry.key as String?) +
                        ", error=" + e.message
                    Log.w("[Talvotix][" + Thread.currentThread().name + "]", message)
                }
                return remove
            }

            5 -> {
                val response = o as VerifyPurchaseResponse
                val uploader = target as g57
                val record = extra as PurchaseRecord
                // The record leaves g whatever the outcome. Removal from f and the call to b
                // happen only on success.
                uploader.g.remove(record)
                if (response.success) {
                    val message = "uploadRecord() : Success record=$record"
                    g07.q(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', message)
                    uploader.f.remove(record)
                    uploader.b()
                }
                return Unit
            }

            6 -> {
                val features = target as a62
                val feature = extra as StoredAppFeature
                // Adds the URL while holding the lock on features.f; a URL already present leaves
                // the set unchanged.
                synchronized(features.f) {
                    (features.h as LinkedHashSet<String>).add(feature.url)
                }
                return Unit
            }

            7 -> {
                val response = o as VerifyPurchaseResponse
                val record = target as TrustedPurchaseRecord
                val message = "uploadTrustedRecord() : Success trusted record=$record"
                g07.q(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', message)
                val uploader = extra as g57
                // Removal from i and the trailing a() run on every response; h and c() are touched
                // only on success.
                uploader.i.remove(record)
                if (response.success) {
                    uploader.h.remove(record)
                    uploader.c()
                }
                uploader.a()
                return Unit
            }

            8 -> {
                val response = o as StoreResponse
                val handler = target as EventHandler
                val modelType = handler.type.toString()
                val events = extra as List<Nothing>
                val message = "postEvents() : Succeded modelType=" + modelType + " count=" + events.size
                Log.d("[Talvotix][" + Thread.currentThread().name + "]", message)
                // Clears isSyncing before passing the response and the posted events to
                // onTrackSucceded, then restarts the timer.
                handler.isSyncing.set(false)
                handler.onTrackSucceded(response, events)
                handler.restartTimer()
                return Unit
            }

            9 -> {
                val campaigns = target as v57
                val result = (o as c15).a
                // A b15 value marks a token failure, which is logged and answered with
                // campaigns.a() instead of a request.
                val failed = result is b15
                if (!failed) {
                    val token = result as String
                    val request = extra as d57
                    val client = campaigns.a
                    val usedDefaultCampaigns = (campaigns.d.b.c as SharedPreferences)
                        .getStringSet("used_default_campaigns", dw1.a)!!
                    val source = client.requestCampaigns(token, usedDefaultCampaigns, request.a, request.b)
                        .i(w95.b).e(mg.a())
                    val successHandler = hi(campaigns, 20)
                    val successConsumer = h37(successHandler, 16)
                    val errorHandler = vx1(campaigns, token, request, 4)
                    // Subscribes with success handling through hi, and with error handling through
                    // vx1, which also captures the token and the request.
                    source.f(successConsumer, h37(errorHandler, 17), sh2.b)
                } else {
                    ea8.O("Failed to fetch authorization token.", c15.a(result))
                    campaigns.a()
                }
                return Unit
            }

            10 -> {
                val error = o as Throwable
                var reissued = false
                // Returns true only for a q67 error whose body reports an expired token, after
                // asking AuthorizationManager to reissue that token. Every other error gives
                // false.
                val apiError = error as? q67
                if (apiError != null) {
                    val body = apiError.a
                    val authorization = target as bs5
                    val token = extra as String
                    if (body.expiredToken) {
                        (authorization.b as AuthorizationManager).shouldReissueToken(token)
                        reissued = true
                    }
                }
                return reissued
            }

            else -> {
                val token = o as String
                val authorization = target as bs5
                // extra builds the request from the token. The chain then adds a retry stage that
                // uses aj's filter, and a retry-when stage whose predicate is a kind 10 instance
                // bound to the same authorization and token.
                val request = (extra as hi).invoke(token) as nk5
                val retryFilter = aj(1, 16)
                val retryPredicate = h37(retryFilter, 23)
                val retried = sk5(request, retryPredicate, 5)
                val reissueCheck = CallbackFunction(authorization, token, 10)
                val reissuePredicate = h37(reissueCheck, 24)
                val errors = sa2(retried, 1)
                val retryWhen = wa2(errors, reissuePredicate)
                return za2(retryWhen)
            }
        }
    }
}
