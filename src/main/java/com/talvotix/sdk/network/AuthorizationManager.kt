/*
 * Obtains an authorization token, keeps it in general preferences under "auth_token" and hands it
 * to callers and observers. fetchAuthorizationToken returns the stored token, or starts one fresh
 * or reissue request and queues callbacks until it answers, while state keeps requests from
 * overlapping. Requests run on the io scheduler and answers come back on the main thread, to
 * processTokenResponse or processError, which notify each queued callback once and clear the queue. A revoked token, or
 * an expired one during reissue, is reset and requested again.
 */
package com.talvotix.sdk.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.talvotix.sdk.network.model.ErrorResponse
import com.talvotix.sdk.network.model.JSONRPCPayload
import com.talvotix.sdk.network.model.TokenResponse
import com.talvotix.sdk.network.model.expiredTokenError
import com.talvotix.sdk.network.model.revokedTokenError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.HttpException
import unnamed.ErrorLogger
import unnamed.JsonUtils
import unnamed.LanguageUtils
import unnamed.SessionStore
import unnamed.SharedPrefsSpec
import unnamed.SharedPrefsUtils
import unnamed.UserConfig

internal class AuthorizationManager(
    private val context: Context,
    private val client: NetworkClient,
    private val generalStorage: SharedPrefsSpec,
    private val localStorage: SessionStore,
    val config: UserConfig,
    sessionCounter: SharedPrefsSpec,
) {

    /**
     * Callbacks waiting on the current request; onSuccess and onFailure take them off the list,
     * then invoke each once, so a callback queued meanwhile waits for the next result.
     */
    private val callbacks = CopyOnWriteArrayList<(Result<String>) -> Unit>()
    /**
     * Receives each newly stored token in onSuccess and is handed out by observeAuthTokenChanged.
     */
    private val tokenChangeSubject: Subject<String> = PublishSubject.create<String>()
    /**
     * Handle of the last fresh-token request; requestToken disposes it before replacing it.
     */
    private var tokenRequestDisposable: Disposable? = null

    init {

        // With no counted sessions the stored token is dropped, so the first session never reuses
        // an old one.
        if (sessionCounter.prefs.getInt("session_counter", 0) == 0) {
            resetToken()
        }

        val previousLanguageCode =
            generalStorage.prefs.getString("language_config", "")!!

        val currentLanguageCode = LanguageUtils.languageCode(config.language)
        // An empty stored language also counts as a change
        if (previousLanguageCode.isEmpty() || previousLanguageCode != currentLanguageCode) {
            // The new language is saved before the token is dropped; for example, stored "en" and
            // current "de" leave "de" stored and no token, so the next fetch requests one.
            SharedPrefsUtils.put(
                generalStorage.prefs,
                "language_config",
                currentLanguageCode
            )
            resetToken()
        }
    }


    /**
     * Set by shouldReissueToken(token); cleared on success or on a revoked or expired error.
     */
    private var shouldReissueToken = false
    /**
     * LOADING makes getNewToken only queue callbacks; it returns to IDLE when a response or a
     * final error is handled.
     */
    @Volatile
    private var state = State.IDLE

    /**
     * A reissue runs only when flagged and a token is stored; when flagged with nothing stored, a
     * fresh request is made instead.
     */
    fun fetchAuthorizationToken(callback: ((Result<String>) -> Unit)? = null) {
        if (shouldReissueToken) {
            getNewToken(callback, generalStorage.authToken.isNotEmpty())
        } else {
            getToken(callback)
        }
    }

    /**
     * Any token that is empty or no longer equals the stored one clears the flag.
     */
    fun shouldReissueToken(token: String) {
        shouldReissueToken = token.isNotEmpty() && token == generalStorage.authToken
    }

    /**
     * Starts a request without touching state or the queue; its result still reaches queued
     * callbacks and observers.
     */
    fun resetTokenAndForceUpdate() {
        resetToken()
        requestToken()
    }

    /**
     * Removes the stored token only while it still equals the given one, so a token already
     * replaced by another response is kept; returns whether it removed it.
     */
    fun resetToken(token: String): Boolean {
        return if (token == generalStorage.authToken) {
            val editor = (generalStorage.prefs as SharedPreferences).edit()
            editor.remove("auth_token")
            editor.apply()
            true
        } else {
            false
        }
    }

    fun resetToken() {
        ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "Reset Token")
        val editor = generalStorage.prefs.edit()
        editor.remove("auth_token")
        editor.apply()
    }

    /**
     * Read from storage on each access, so resets show at once.
     */
    val currentToken: String get() = generalStorage.authToken

    /**
     * Decides whether requestToken sends the system Android ID and the last server-generated
     * device ID; false when never set.
     */
    fun isSyncStateEnabled(): Boolean {
        return localStorage.prefs.getBoolean("sync_state_enabled", false)
    }

    fun observeAuthTokenChanged(): Observable<String> {
        return this.tokenChangeSubject
    }

    private fun getToken(callback: ((Result<String>) -> Unit)?) {
        val token = generalStorage.authToken
        if (token.isNotEmpty()) {
            callback?.invoke(Result.success(token))
        } else {
            getNewToken(callback, false)
        }
    }

    /**
     * The callback is queued before the LOADING check, so a caller arriving mid-request still gets
     * that result; only the first caller decides between reissue and fresh request.
     */
    private fun getNewToken(callback: ((Result<String>) -> Unit)?, reissue: Boolean) {
        callback?.let {
            callbacks.add(it)
        }
        //Already loading token
        if (state == State.LOADING) return
        state = State.LOADING
        if (reissue) {
            reissueToken()
        } else {
            requestToken()
        }
    }

    /**
     * Settings.Secure.getString may return null.
     */
    @SuppressLint("HardwareIds")
    private fun getSystemAndroidId(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun onFailure(error: Throwable) {
        val waiting = callbacks.toList()
        callbacks.removeAll(waiting)
        waiting.forEach {
            it(Result.failure(error))
        }
    }

    /**
     * The token is stored before callbacks run, so a callback reading currentToken sees it.
     */
    private fun onSuccess(token: String) {
        shouldReissueToken = false
        SharedPrefsUtils.put(generalStorage.prefs, "auth_token", token)
        val waiting = callbacks.toList()
        callbacks.removeAll(waiting)
        waiting.forEach {
            it(Result.success(token))
        }
        tokenChangeSubject.onNext(token)
    }

    /**
     * The condition reads as revoked, or (reissue and expired). In that case state stays LOADING,
     * so queued callbacks wait for the new request; if the stored token already changed, no
     * request follows. Any other error sets IDLE and fails every callback with the body, or
     * "Unknown error", and the request payload as JSON.
     */
    private fun processError(
        token: String,
        error: Throwable,
        requestPayload: JSONRPCPayload,
        isReissue: Boolean
    ) {
        val body = (error as? HttpException)?.response()?.errorBody()?.string()
        val errorResponse = body?.let {
            JsonUtils.fromJson(ErrorResponse::class.java, it)
        }
        if (errorResponse != null && errorResponse.revokedTokenError || (isReissue && errorResponse != null && errorResponse.expiredTokenError)) {
            shouldReissueToken = false
            if (resetToken(token)) {
                requestToken()
            }
        } else {
            state = State.IDLE
            onFailure(
                java.lang.Exception(
                    "Error: ${body ?: "Unknown error"}. RequestBody: ${
                        JsonUtils.toJson(
                            requestPayload
                        )
                    }"
                )
            )
        }
    }

    /**
     * IDLE is set before callbacks run, so a callback can start a new fetch; a null token fails
     * them.
     */
    private fun processTokenResponse(response: TokenResponse) {
        state = State.IDLE
        response.token?.let {
            onSuccess(it)
        } ?: run {
            onFailure(IllegalStateException("Illegal state: result token is empty."))
        }
    }


    /**
     * The token sent is also passed to processError, so a reset removes only that token.
     */
    private fun reissueToken() {
        val token = generalStorage.authToken
        client.reissueToken(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                processTokenResponse(it)
            }, {
                processError(token, it, tokenReissueRequestPayload(), true)
            }, Action {})
    }

    private fun requestToken() {
        ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "Request Token")
        tokenRequestDisposable?.dispose()

        // Both identifiers are sent only with sync state enabled, otherwise null.
        val systemAndroidId = if (isSyncStateEnabled()) {
            getSystemAndroidId()
        } else {
            null
        }
        val storageId = if (isSyncStateEnabled()) {
            localStorage.lastServerGeneratedDeviceId
        } else null
        tokenRequestDisposable = client.requestToken(config, systemAndroidId, storageId?.let { "device" to it })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                processTokenResponse(it)
            }, { error ->
                val token = generalStorage.authToken
                processError(
                    token,
                    error,
                    tokenRequestPayload(
                        config = config,
                        adjustId = (generalStorage.prefs as SharedPreferences).getString("adjust_id", null),
                        advertisingId = (generalStorage.prefs as SharedPreferences).getString("ads_id", null),
                        androidId = systemAndroidId,
                        externalAuthToken = storageId?.let { "device" to it },
                        isSandbox = (generalStorage.prefs as SharedPreferences)
                            .getBoolean("KEY_IS_SANDBOX", false),
                        isBasicIntegration = (generalStorage.prefs as SharedPreferences)
                            .getBoolean("KEY_IS_BASIC_INTEGRATION", false),
                    ),
                    false
                )
            }, Action {})
    }


    enum class State {
        IDLE, LOADING
    }

}
