/*
 * Packs many unrelated one-argument callbacks into one Function1 class. invoke switches on kind
 * and casts o, target and extra to the types that branch expects, so a mismatched pairing fails
 * with ClassCastException. The branches cover completion handling, a transition lookup, a
 * file-change signal, queue draining, ETag pruning, upload results, campaign fetching and token
 * reissue. The last branch builds a kind 10 instance of this same class.
 */
package unnamed

import android.util.Log
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.talvotix.sdk.analytics.EventHandler
import com.talvotix.sdk.features.stored.StoredAppFeature
import com.talvotix.sdk.model.CampaignsContext
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.NetworkClient
import com.talvotix.sdk.network.model.ErrorResponse
import com.talvotix.sdk.network.model.StoreResponse
import com.talvotix.sdk.network.model.VerifyPurchaseResponse
import com.talvotix.sdk.network.model.expiredTokenError
import com.talvotix.sdk.network.model.success
import com.talvotix.sdk.purchases.PurchaseRecord
import com.talvotix.sdk.purchases.trusted.TrustedPurchaseRecord
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import retrofit2.HttpException

/**
 * Several single-argument callbacks sharing one class; [kind] selects which one runs,
 * [target] and [extra] are its captured values.
 */
class CallbackFunction(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Any kind outside 0 to 10 reaches the else branch, not only 11.
        when (kind) {
            0 -> {
                val cause = o as Throwable?
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                // A null cause means normal completion, and extra's completed value is set on the
                // completer. A CancellationException cancels the completer's future with
                // interruption. Any other failure is set as the completer's exception.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    completer.set((extra as Deferred<*>).getCompleted())
                }
                return Unit
            }

            1 -> {
                val segment = o as Transition.Segment<EnterExitState>
                val preEnter = EnterExitState.PreEnter
                val visible = EnterExitState.Visible
                // The entering pair is checked first. PreEnter to Visible reads target's fade,
                // Visible to PostExit reads extra's, and any other pair or a missing fade yields
                // the default spring.
                return if (with(segment) { preEnter isTransitioningTo visible }) {
                    (target as VisibilityTransition).data.fade?.animationSpec ?: VisibilityTransition.DefaultAlphaAndScaleSpring
                } else if (with(segment) { visible isTransitioningTo EnterExitState.PostExit }) {
                    (extra as VisibilityTransition).data.fade?.animationSpec ?: VisibilityTransition.DefaultAlphaAndScaleSpring
                } else {
                    VisibilityTransition.DefaultAlphaAndScaleSpring
                }
            }

            2 -> {
                // Only a change to the watched file's own name signals; other names and null are
                // ignored.
                if ((o as String?) == (target as File).name) {
                    val observer = extra as ProducerScope<Unit>
                    // When the channel is full, the send blocks until there is room.
                    observer.trySendBlocking(Unit)
                }
                return Unit
            }

            3 -> {
                val cause = o as Throwable?
                (target as (Throwable?) -> Unit).invoke(cause)
                // The target callback runs first, and then the queue is closed with the same
                // cause, before any waiting message is failed.
                val messageQueue = (extra as MessageActor).messageQueue
                messageQueue.close(cause)
                // Fail every message still waiting in the queue.
                var delivered: Unit?
                do {
                    // The loop stops when the queue has no message left. A null cause is replaced
                    // by a CancellationException so that waiters still complete exceptionally.
                    val message = messageQueue.tryReceive().getOrNull()
                    if (message != null) {
                        (message as UpdateMessage).ack.completeExceptionally(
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
                    val features = target as StoredAppFeaturesStorage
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
                    remove = File(features.cacheDir, fileName).name == extra as String?
                } catch (e: Exception) {
                    val message = "Removing invalid stored app feature ETag. url=" + (entry.key as String?) +
                        ", error=" + e.message
                    Log.w("[Talvotix][" + Thread.currentThread().name + "]", message)
                }
                return remove
            }

            5 -> {
                val response = o as VerifyPurchaseResponse
                val uploader = target as PurchaseTracker
                val record = extra as PurchaseRecord
                // The record leaves pendingRecords whatever the outcome. Removal from
                // invalidRecords and the call to processNext happen only on success.
                uploader.pendingRecords.remove(record)
                if (response.success) {
                    val message = "uploadRecord() : Success record=$record"
                    ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', message)
                    uploader.invalidRecords.remove(record)
                    uploader.processNext()
                }
                return Unit
            }

            6 -> {
                val features = target as StoredAppFeatureStore
                val feature = extra as StoredAppFeature
                // Adds the URL while holding the lock on features.lock; a URL already present leaves
                // the set unchanged.
                synchronized(features.lock) {
                    features.loadedUrls.add(feature.url)
                }
                return Unit
            }

            7 -> {
                val response = o as VerifyPurchaseResponse
                val record = target as TrustedPurchaseRecord
                val message = "uploadTrustedRecord() : Success trusted record=$record"
                ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', message)
                val uploader = extra as PurchaseTracker
                // Removal from pendingTrusted and the trailing finish() run on every response;
                // invalidTrusted and finishTrusted() are touched only on success.
                uploader.pendingTrusted.remove(record)
                if (response.success) {
                    uploader.invalidTrusted.remove(record)
                    uploader.finishTrusted()
                }
                uploader.finish()
                return Unit
            }

            8 -> {
                val response = o as StoreResponse
                val handler = target as EventHandler<*>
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
                val campaigns = target as CampaignsLoader
                val result = o as Result<*>
                // A failed result marks a token failure, which is logged and answered with
                // campaigns.finish() instead of a request.
                val failed = result.isFailure
                if (!failed) {
                    val token = result.getOrNull() as String
                    val request = extra as ContextRequest
                    val client = campaigns.networkClient
                    val usedDefaultCampaigns = campaigns.userConfig.prefsHolder.prefs
                        .getStringSet("used_default_campaigns", emptySet())!!
                    val source = client.requestCampaigns(token, usedDefaultCampaigns, request.mediaSource, request.acquisitionCost)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val successHandler = campaigns::onContext
                    val successConsumer = Consumer<CampaignsContext> { successHandler(it) }
                    val errorHandler = PurchaseValidationCallback(campaigns, token, request, 4)
                    // Subscribes with success handling through onContext, and with error handling
                    // through PurchaseValidationCallback, which also captures the token and the request.
                    source.subscribe(successConsumer, Consumer { errorHandler.invoke(it) }, Functions.EMPTY_ACTION)
                } else {
                    ErrorLogger.log("Failed to fetch authorization token.", result.exceptionOrNull())
                    campaigns.finish()
                }
                return Unit
            }

            10 -> {
                val error = o as Throwable
                var reissued = false
                // Returns true only for an HTTP error whose body reports an expired token, after
                // asking AuthorizationManager to reissue that token. Every other error gives
                // false.
                val apiError = error as? HttpException
                if (apiError != null) {
                    val body = apiError.response()?.errorBody()?.string()?.let { JsonUtils.fromJson(ErrorResponse::class.java, it) }
                    val authorization = target as AuthorizedApiClient
                    val token = extra as String
                    if (body?.expiredTokenError == true) {
                        (authorization.authManager as AuthorizationManager).shouldReissueToken(token)
                        reissued = true
                    }
                }
                return reissued
            }

            else -> {
                val token = o as String
                val authorization = target as AuthorizedApiClient
                // extra builds the request from the token. The chain then adds a retry stage that
                // retries network failures, and a retry stage whose predicate is a kind 10 instance
                // bound to the same authorization and token.
                val request = (extra as (String) -> Any?).invoke(token) as Single<Any?>
                val retryPredicate = Predicate<Throwable> { it is IOException }
                val retried = request.retry(NetworkClient.RETRY_ATTEMPTS_NUMBER, retryPredicate)
                val reissueCheck = CallbackFunction(authorization, token, 10)
                val reissuePredicate = Predicate<Throwable> { reissueCheck.invoke(it) as Boolean }
                return retried.retry(1, reissuePredicate)
            }
        }
    }
}
