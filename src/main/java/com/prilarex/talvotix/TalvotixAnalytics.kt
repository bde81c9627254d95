/*
 * Connects a host activity to a TalvotixClient. initialize stores the app name, sandbox flag and
 * installation-scope flag, then authorizeUser posts runAuthorize to the UI thread. runAuthorize
 * clears every store, counter, offer and purchase record of any previous client and creates a new
 * client for the custom id. It then starts the client's two init actions on the io scheduler and,
 * once per client, sets up trackers, saved limited time offers, ads consent and state restoration.
 * The feature getters read the current client's featuresProvider and return fallback strings while
 * no client exists.
 */
package com.prilarex.talvotix

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.prilarex.core.BlitzActivity
import com.prilarex.core.PFLog
import com.talvotix.sdk.Talvotix
import com.talvotix.sdk.model.LtoCacheModel
import com.talvotix.sdk.model.LtoInfo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.util.ArrayList
import unnamed.ClientConfig
import unnamed.CounterPeriod
import unnamed.CounterScope
import unnamed.CounterTrigger
import unnamed.CounterWindow
import unnamed.CountersVersionKey
import unnamed.ErrorLogger
import unnamed.FeaturesProvider
import unnamed.InitAction
import unnamed.InitCallback
import unnamed.JsonUtils
import unnamed.TalvotixClient
import unnamed.OfferExpiryTask
import unnamed.RestoreCallback
import unnamed.ResultHolder
import unnamed.SessionEvents
import unnamed.SyncVersionKey

/**
 * The constructor argument must be a BlitzActivity, or the cast at the activity field throws
 * ClassCastException.
 */
class TalvotixAnalytics(blitzActivity: Any) {

    companion object {
        /**
         * Implemented in native code and called from runAuthorize only when useInstallationScope
         * is set.
         */
        @JvmStatic
        external fun setInstallationClientId(clientId: String)
    }

    private val activity: BlitzActivity = blitzActivity as BlitzActivity

    private val TAG = "Talvotix"

    /**
     * Stays null until the first runAuthorize, and every later authorization replaces it with a
     * new client.
     */
    private var instance: TalvotixClient? = null
    private var appName = ""
    private var useInstallationScope: Boolean = false
    private var isSandbox: Boolean = false


    /**
     * Throws NullPointerException if called before any client exists, so the UI-thread
     * runAuthorize posted by initialize must have run first.
     */
    fun getClientId(): String {
        return instance!!.clientId
    }


    /**
     * Builds one JSON object from the union of remote and default keys. JSONTokener parses each
     * value string, so numbers, objects and arrays stay typed instead of becoming quoted strings.
     * With no client the result is "{}".
     */
    private fun getAllValuesJson(): String {
        instance?.let {
            val valuesJsonWrapper = JSONObject()
            with(it.featuresProvider) {
                trackAccess("keys")
                val remoteKeys = features.keys
                val defaultKeys = defaultFeatures.keys
                // A key present in both maps appears once, and valueJson decides which value it
                // gets; keys whose valueJson is null are skipped.
                return (remoteKeys + defaultKeys).toSet().forEach { key ->
                    valueJson(key)?.let { valueJson ->
                        try {
                            valuesJsonWrapper.put(key, JSONTokener(valueJson).nextValue())
                        } catch (e: JSONException) {
                            null
                        }
                    }
                }.let {
                    valuesJsonWrapper.toString()
                }

            }
        } ?: run {
            return "{}"
        }
    }

    private fun getFeatureString(name: String): String? {
        // The local copy makes the null check and the later use see the same client even if
        // runAuthorize replaces the field.
        val instance = this.instance
        return if (instance != null) {
            with(instance.featuresProvider) {
                trackAccess(name)
                // Remote values win; defaults are used only as a fallback
                (features[name] as? String)
                    ?: (defaultFeatures[name] as? String)?.also { onDefaultUsed(name) }
                    ?: run {
                        // Reached when neither map holds a String under the name, including when
                        // the stored value has another type. The caller then gets null, while
                        // having no client at all gives "".
                        FeaturesProvider.reportMissing(name, "String")
                        null
                    }
            }
        } else {
            ""
        }
    }


    /**
     * Returns "{}" before any client exists; otherwise it returns whatever valueJson gives, which
     * can be null.
     */
    private fun getFeatureJson(name: String): String? {
        return if (instance != null) {
            instance?.featuresProvider?.valueJson(name)
        } else {
            "{}"
        }
    }


    private fun authorizeUser(customId: String) {
        // Once a client exists in installation scope, further calls are ignored and the id stays
        // fixed. Otherwise every call rebuilds the client on the UI thread.
        if (instance == null || !useInstallationScope) {
            activity.runOnUiThread { runAuthorize(customId) }
        }
    }

    private fun runAuthorize(customId: String) {
        // Reset everything the previous client has stored
        instance?.run {
            // The old client's session steps stop with it.
            lifecycleListener?.dispose()
            sessionStore.clear()
            preferences.clear()
            hubClient.value.reset()
            with(analytics) {
                // Each counter family is reset for the GLOBAL scope and then again for the VERSION
                // scope. In each case reset and remove drop the entries stored under the key.
                versionCounter.reset(CountersVersionKey.GLOBAL)
                counterKey.reset(CounterScope.GLOBAL)
                firstSeenCounter.store.remove(CounterScope.GLOBAL.key)
                launchCounter.store.remove(CounterScope.GLOBAL.key)
                activeCounter.store.remove(CounterScope.GLOBAL.key)
                streakCounter.store.remove(CounterScope.GLOBAL.key)
                totalCounter.store.remove(CounterScope.GLOBAL.key)
                sdkStateCounter.reset(SyncVersionKey.GLOBAL)
                rangeCounter.reset(CounterPeriod.GLOBAL)
                periodCounter.store.remove(CounterPeriod.GLOBAL.key)
                windowCounter.reset(CounterWindow.GLOBAL)
                batchCounter.store.remove(CounterWindow.GLOBAL.key)
                triggerCounter.reset(CounterTrigger.GLOBAL)

                versionCounter.reset(CountersVersionKey.VERSION)
                counterKey.reset(CounterScope.VERSION)
                firstSeenCounter.store.remove(CounterScope.VERSION.key)
                launchCounter.store.remove(CounterScope.VERSION.key)
                activeCounter.store.remove(CounterScope.VERSION.key)
                streakCounter.store.remove(CounterScope.VERSION.key)
                totalCounter.store.remove(CounterScope.VERSION.key)
                sdkStateCounter.reset(SyncVersionKey.VERSION)
                clearCounters()
                resetDailyCounters()
            }
            // Handlers are reset here and started again further down, once the new client begins
            // its session.
            for (handler in analyticsTracker.handlers.values) {
                handler.reset()
            }
            with(ltoManager) {
                offerStorage.clear()
                cache.clear()
            }
            with(purchaseTracker) {
                purchaseStore.value.clear()
                subscriptionStore.value.clear()
                clear()
            }
        }
        // All of the old client's data has been cleared by this point, so the new instance starts
        // from empty stores.
        val client = Talvotix.createInstance(
            activity.application, ClientConfig(appName, customId, isSandbox)
        )
        instance = client

        val onInitCompleted = ::logInitCompleted
        // Startup is skipped when the created client already reports itself initialized.
        if (!client.isInitialized.get()) {
            Log.d("[Talvotix][" + Thread.currentThread().name + "]", "Init sdk")
            val scheduler = Schedulers.io()
            // Both init steps run on the io scheduler; the result is delivered on the main thread
            val sources = arrayOf(
                Completable.fromAction(InitAction(client, 0)).subscribeOn(scheduler),
                Completable.fromAction(InitAction(client, 1)).subscribeOn(scheduler)
            )
            // Merges the two scheduled sources; completion is delivered on the main thread, where
            // InitCallback invokes logInitCompleted.
            val merged = Completable.mergeArray(*sources)
            val mainThread = AndroidSchedulers.mainThread()
            val initCallback = InitCallback(client, onInitCompleted)
            merged.observeOn(mainThread).subscribe(initCallback) { ErrorLogger.log("Init sdk failed.", it) }
        }

        // The sessionStarted flag makes components, handlers and subscriptions set up only once
        // per client.
        if (!client.sessionStarted) {
            client.sessionStarted = true
            client.startComponents()
            val sessionTracker = client.sessionTracker
            if (!sessionTracker.started) {
                sessionTracker.started = true
                sessionTracker.startedEvents.onNext(true)
            }
            val analyticsTracker = client.analyticsTracker
            for (handler in analyticsTracker.handlers.values) {
                handler.start()
            }
            SessionEvents.sessionStarts.subscribe { analyticsTracker.onSessionStart() }

            // Restore limited time offers saved by an earlier session
            val ltoManager = client.ltoManager
            Log.d(ErrorLogger.tag(), "LTO setup()")
            Log.d(ErrorLogger.tag(), "LTO load existing offers")
            // The list is cleared first so that restoring does not add offers twice.
            ltoManager.activeOffers.clear()
            val cached = ltoManager.cache.read()
            // With no cache, or a cache without ltoState, the list is empty and nothing is
            // restored.
            val model = if (cached != null) JsonUtils.fromJson(LtoCacheModel::class.java, cached) else null
            val ltoState: List<LtoInfo> = model?.ltoState ?: emptyList()
            if (ltoState.isEmpty()) {
                Log.d(ErrorLogger.tag(), "LTO no saved offers found")
            } else {
                Log.d(ErrorLogger.tag(), "LTO saved offers count=" + ltoState.size)
                val expiredOffers = ArrayList<LtoInfo>()
                for (info in ltoState) {
                    // Expired offers are collected and completed after the loop instead of being
                    // scheduled.
                    if (ltoManager.isExpired(info)) {
                        val message = "LTO Offer " + info.campaignName + " will be completed."
                        ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', message)
                        expiredOffers.add(info)
                        continue
                    }
                    val message = "LTO Offer " + info.campaignName + " will be completed."
                    ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', message)
                    // Holding the manager's lock keeps activeOffers, expiryTasks and the handler
                    // queue consistent with each other.
                    synchronized(ltoManager) {
                        ltoManager.activeOffers.add(info)
                        ltoManager.offerStarted.onNext(info)
                        val campaignName = info.campaignName
                        // Any earlier expiry task for the same campaign is cancelled so that only
                        // one fires.
                        val previousTask = ltoManager.expiryTasks[campaignName]
                        if (previousTask != null) {
                            ltoManager.handler.removeCallbacks(previousTask)
                        }
                        // This is the remaining lifetime; for example, an end of 10000 and a
                        // current time of 4000 give a 6000 ms delay.
                        val delay = info.endTimeMillis - System.currentTimeMillis()
                        val expiryTasks = ltoManager.expiryTasks
                        val taskKey = info.campaignName
                        val handler = ltoManager.handler
                        val token = info.campaignName
                        val expiryTask = OfferExpiryTask(ltoManager, info)
                        // With a campaign name the task is posted with that name as its token;
                        // otherwise it is posted without one.
                        if (token == null) {
                            handler.postDelayed(expiryTask, delay)
                        } else {
                            handler.postDelayed(expiryTask, token, delay)
                        }
                        expiryTasks[taskKey] = expiryTask
                    }
                }
                // Listeners get one notification after all offers are restored.
                ltoManager.offersChanged.onNext(ltoManager.activeOffers)
                if (expiredOffers.isNotEmpty()) {
                    for (offer in expiredOffers) {
                        ltoManager.complete(offer)
                    }
                    // State is saved only when at least one offer was completed.
                    ltoManager.save()
                }
            }

            val adsInfoController = client.adsInfoController
            // Reads the stored consent flag, which is false when it is missing.
            if (adsInfoController.consentStore.preferences.getBoolean("gdpr_granted", false)) {
                adsInfoController.collectAdsInfo()
            } else {
                // Wait for the consent to be granted
                val consentStream = adsInfoController.consentStore.consentState
                // Only a granted consent goes on, and then the ads info is collected.
                consentStream.filter { it }.take(1).subscribe { adsInfoController.collectAdsInfo() }
            }

            // Fails early when the currency controller has not been set up
            client.currencyController

            val stateController = client.stateController
            ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "State controller setup()")
            // A token fetch starts only when the current token is empty.
            if (stateController.authorizationManager.currentToken.length == 0) {
                stateController.authorizationManager.fetchAuthorizationToken()
            }
            // A restore left pending by an earlier run is resumed, and RestoreCallback receives a
            // main-thread handler.
            if (stateController.restoreStore.prefs.getBoolean("pending_restore", false)) {
                val result = ResultHolder(0)
                val mainHandler = Handler(Looper.getMainLooper())
                stateController.execute(RestoreCallback(result, mainHandler, stateController, 1))
            }
        }
        // Runs on every authorization and sends the new client's id to native code.
        if (useInstallationScope) setInstallationClientId(getClientId())
    }


    /**
     * The fields must be set before authorizeUser because runAuthorize reads them later on the UI
     * thread. The initial authorization uses an empty custom id.
     */
    fun initialize(appName: String, isSandbox: Boolean, useInstallationScope: Boolean) {
        this.appName = appName
        this.useInstallationScope = useInstallationScope
        this.isSandbox = isSandbox
        authorizeUser("")
    }


    /**
     * Passed by reference into InitCallback and run when both init actions complete.
     */
    private fun logInitCompleted() {
        PFLog.d(TAG, "Talvotix.initSdk completed")
    }


}
