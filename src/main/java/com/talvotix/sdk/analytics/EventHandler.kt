/*
 * Queues analytics events of one type, saves them to a file and uploads them in batches once an
 * authorization token has been fetched. On construction it loads saved events on an IO thread and
 * marks itself initialized on the main thread, and until then nothing is written back. Uploads
 * happen only after start(), when no restore is pending and no request is in flight. Each upload
 * is either forced or waits until the queue reaches the group size. The configuration, a countdown
 * timer and the app's foreground and background calls all trigger syncs. Sent events are removed
 * and the file is rewritten.
 */
package com.talvotix.sdk.analytics

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.talvotix.sdk.analytics.events.EventModel
import com.talvotix.sdk.model.AnalyticsConfiguration
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.NetworkClient
import com.talvotix.sdk.network.storeRequestPayload
import com.talvotix.sdk.network.model.ErrorResponse
import com.talvotix.sdk.network.model.JSONRPCPayload
import com.talvotix.sdk.network.model.StoreResponse
import com.talvotix.sdk.network.model.expiredTokenError
import com.talvotix.sdk.network.model.revokedTokenError
import java.io.FileReader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import unnamed.ErrorLogger
import unnamed.FileTextStore
import unnamed.JsonUtils
import unnamed.SessionStore

internal class EventHandler<T : EventModel>(
    private val classOf: Class<T>,
    val context: Context,
    private val client: NetworkClient,
    private val authManager: AuthorizationManager,
    val type: EventType,
    private val localStorage: SessionStore
) {

    private val storage: FileTextStore by lazy { FileTextStore(context, "events", type.key) }

    /**
     * Batch threshold is the configured group size if one is set. Otherwise it is 10 for
     * impression and session events and 1 for the rest, so a transaction uploads as soon as one is
     * queued.
     */
    private val groupMinSize: Int get() = config?.groupSize ?: when (type) {
        EventType.IMPRESSION,
        EventType.IRON_SOURCE_ADS_IMPRESSION,
        EventType.APPLOVIN_ADS_IMPRESSION,
        EventType.CUSTOM_ADS_IMPRESSION,
        EventType.SESSION_EVENT -> 10
        else -> 1
    }

    /**
     * Seconds between timed syncs. A null value means no timer is started, which is the default
     * for every type outside the impression and session ones unless the configuration sets an
     * interval.
     */
    private val maxSyncInterval: Int? get() = config?.syncIntervalInSeconds ?: when (type) {
        EventType.IMPRESSION -> 10
        EventType.IRON_SOURCE_ADS_IMPRESSION,
        EventType.APPLOVIN_ADS_IMPRESSION,
        EventType.CUSTOM_ADS_IMPRESSION,
        EventType.SESSION_EVENT -> 60
        else -> null
    }

    private var config: AnalyticsConfiguration? = null

    /**
     * Set only after the loaded events are added, and checked by storeUnsentEvents so the file is
     * not overwritten with a queue that still lacks the saved events.
     */
    val isInitialized = AtomicBoolean()
    private val isStarted = AtomicBoolean()
    /**
     * True while a store request is in flight. It is cleared in both the success and error
     * callbacks and blocks new uploads meanwhile.
     */
    val isSyncing = AtomicBoolean()

    val eventsList = CopyOnWriteArrayList<T>()

    private var syncTimer: CountDownTimer? = null

    init {
        initWithStorage()
    }

    private fun initWithStorage() {
        Single.fromCallable {
            val fileName = storage.fileName
            try {
                if (!storage.file.exists()) {
                    Log.d(
                        "[Talvotix][${Thread.currentThread().name}]",
                        "Can't load data from file $fileName. No such file or directory."
                    )
                    // A missing file still ends in the subscribe block, so the handler becomes
                    // initialized with an empty queue.
                    emptyList<T>()
                } else if (storage.file.length() == 0L) {
                    emptyList<T>()
                } else {
                    // The stored events are a JSON array of serialized event models
                    val list = ArrayList<T>()
                    JsonReader(FileReader(storage.file)).use { reader ->
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(JsonUtils.gson.fromJson(reader, TypeToken.get(classOf)))
                        }
                        reader.endArray()
                    }
                    list
                }
            } catch (e: Exception) {
                ErrorLogger.log("Failed to load data from file: $fileName", e)
                // Any read or parse failure discards the whole file's events rather than keeping a
                // partial list.
                emptyList<T>()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isInitialized.set(true)
                // Appended rather than assigned, so events handled before loading finished are
                // kept alongside the loaded ones.
                eventsList += it
            }
    }

    private fun onConfigChanged() {
        // Syncs with the current threshold, then replaces the running timer with one for the new
        // interval. For example, an interval of 30 seconds gives a 30000 ms timer.
        performSync()
        syncTimer?.cancel()
        syncTimer = null
        maxSyncInterval?.run { startSyncTimer(this * 1000L) }
    }

    fun performSync(isForced: Boolean = false) {
        if (localStorage.prefs.getBoolean("pending_restore", false) ||
            !isStarted.get() || eventsList.isEmpty()
        ) return
        // The threshold is checked inside the token callback, against the queue as it is when the
        // token arrives.
        authManager.fetchAuthorizationToken { token -> token.onSuccess { uploadEvents(it, isForced) } }
    }

    fun forceSync() = performSync(isForced = true)

    fun handleEvents(events: List<T>) {
        eventsList.addAll(events)
        // Saved before the upload is tried, so queued events remain on disk if the request fails.
        storeUnsentEvents()
        performSync()
    }

    fun onBackground() {
        // The timer is cancelled but kept, so restartTimer can start it again.
        syncTimer?.cancel()
        storeUnsentEvents()
        performSync(isForced = true)
    }

    fun onForeground() {
        syncTimer?.cancel()
        maxSyncInterval?.run { startSyncTimer(this * 1000L) }
    }

    fun reset() {
        eventsList.clear()
        storage.deleteFile()
    }

    fun start() {
        if (isStarted.get()) return
        isStarted.set(true)
        performSync(isForced = true)
    }

    fun restartTimer() {
        // Restarts the existing timer from its full length and does nothing when no timer exists.
        syncTimer?.also { it.cancel(); it.start() }
    }

    fun resetAnalyticsConfig() {
        config = null
        onConfigChanged()
    }

    fun setupAnalyticsConfig(config: AnalyticsConfiguration) {
        this.config = config
        onConfigChanged()
    }

    private fun startSyncTimer(timeMillis: Long) {
        // Interval and tick length are equal, so the timer fires onFinish once per start.
        syncTimer = object : CountDownTimer(timeMillis, timeMillis) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                performSync(isForced = false)
            }
        }.start()
    }

    private fun storeUnsentEvents() {
        if (!isInitialized.get()) return
        Single.fromCallable { storage.writeList(classOf, eventsList) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Synchronized so that two token callbacks cannot both pass the isSyncing check and post the
     * same events.
     */
    @Synchronized
    fun uploadEvents(token: String, isForced: Boolean) {
        if (eventsList.isEmpty() || isSyncing.get()) return
        if (isForced || eventsList.size >= groupMinSize) {
            isSyncing.set(true)
            // Sends a copy, so events added during the request are neither sent now nor removed on
            // success.
            postEvents(token, eventsList.toList(), isForced)
        }
    }

    private fun postEvents(token: String, objects: List<T>, isForced: Boolean) {
        val payload = storeRequestPayload(type.key, objects)

        val onPostSuccess: (StoreResponse) -> Unit = {
            isSyncing.set(false)
            onTrackSucceded(it, objects)
        }
        val onPostError: (Throwable) -> Unit = {
            isSyncing.set(false)
            onTrackFailed(payload, token, it, isForced)
        }

        client.store(token, payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onPostSuccess, onPostError)
    }

    fun onTrackSucceded(response: StoreResponse, objects: List<T>) {
        if (response.success) {
            // Only the sent events are removed, then the file is rewritten and another batch is
            // tried. When success is false, the events stay queued.
            eventsList.removeAll(objects)
            storeUnsentEvents()
            performSync()
        }
    }

    fun onTrackFailed(payload: JSONRPCPayload, token: String, error: Throwable, isForced: Boolean) {
        when (error) {
            is HttpException -> {
                val errorBody = error.response()?.errorBody()?.string()
                // An expired or revoked token is renewed and the sync is retried
                errorBody?.run {
                    JsonUtils.fromJson(ErrorResponse::class.java, this)?.run {
                        when {
                            // The token is marked for reissue and the sync is repeated with the
                            // same forced flag.
                            expiredTokenError -> {
                                authManager.shouldReissueToken(token)
                                performSync(isForced)
                                return
                            }
                            revokedTokenError -> {
                                authManager.resetToken(token)
                                performSync(isForced)
                                return
                            }
                            else -> null
                        }
                    }
                }
                // Other API errors are logged with the response body and payload, and the events
                // stay queued for a later sync.
                ErrorLogger.log(
                    "Failed to store events. Error: $errorBody. Request payload: ${JsonUtils.toJson(payload)}",
                    null
                )
            }
            else -> ErrorLogger.log("Failed to track events. Request payload: ${JsonUtils.toJson(payload)} ", error)
        }
    }
}
