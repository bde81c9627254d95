/*
 * Wraps the Zendesk messaging SDK behind a facade the app can call from any thread. Every public
 * method posts its work to the activity's UI thread, so the state fields are only touched there.
 * Initialization launches on the SDK's shared scope and reports back through callbacks that hop to
 * the UI thread again and then replay queued work. Login and messaging requests made before
 * initialization, and messaging requested while a login is outstanding, are stored as single
 * pending tasks that processTasks replays. setChannelKey must be called before initialize, and
 * after invalidate initialize must run again.
 */
package com.prilarex.zendesk;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import unnamed.ZendeskTask;

import zendesk.android.Zendesk;
import zendesk.android.ZendeskUser;
import zendesk.android.messaging.Messaging;
import zendesk.logger.Logger;
import zendesk.messaging.android.DefaultMessagingFactory;

/**
 * Drives the Zendesk messaging SDK for the activity. All calls hop onto the UI thread;
 * login and messaging requests wait until the SDK is initialized and any login has finished.
 */
public class ZendeskManager {
  private final String TAG = ZendeskManager.class.getSimpleName();
  private final String SDK_TAG = "ZendeskSDK";
  private final BlitzActivity activity;
  /**
   * Read only when doInitialize starts, so changing it later has no effect until an invalidate and
   * a new initialize.
   */
  private String channelKey;
  private boolean initialized = false;
  /**
   * Never reset, not even by invalidate, so the SDK log receiver is registered at most once per
   * manager.
   */
  private boolean loggerInited = false;
  /**
   * True from the moment a login is requested until its outcome arrives (success, failure or the
   * empty-token shortcut); messaging is held back meanwhile.
   */
  private boolean waitingLogin = false;
  /**
   * Each pending slot holds only the latest request, so a second call before replay replaces the
   * first.
   */
  private Runnable loginTask = null;
  private Runnable messagingTask = null;

  /**
   * The argument must be a BlitzActivity; anything else fails the cast with ClassCastException.
   */
  public ZendeskManager(Object activity) {
    this.activity = (BlitzActivity) activity;
  }

  public void initialize() {
    activity.runOnUiThread(() -> doInitialize());
  }

  public void setChannelKey(String value) {
    this.channelKey = value;
  }

  public void startMessaging(Object[] keys, Object[] values, String[] tags) {
    activity.runOnUiThread(() -> onStartMessagingReady(keys, values, tags));
  }

  public void loginUser(String value) {
    activity.runOnUiThread(() -> onLoginUserReady(value));
  }

  public void logoutUser() {
    activity.runOnUiThread(() -> onLogoutUser());
  }

  public void invalidate() {
    activity.runOnUiThread(() -> onInvalidate());
  }

  private void initLogger() {
    if (loggerInited) return;
    loggerInited = true;
    Logger.setLoggable(true);
    Logger.LogReceiver logger =
        new Logger.LogReceiver() {
          @Override
          public void log(Logger.Priority priority, String tag, String msg, Throwable tr) {
            // A non-empty SDK tag is folded into the message because every line is written under
            // SDK_TAG; for example, tag "Net" and msg "retry" become "Net: retry".
            if (!tag.isEmpty()) {
              msg = tag + ": " + msg;
            }
            // Priorities map to verbose, debug, info, warn; anything else logs as error
            switch (priority) {
              case VERBOSE:
                PFLog.v(SDK_TAG, msg, tr);
                break;
              case DEBUG:
                PFLog.d(SDK_TAG, msg, tr);
                break;
              case INFO:
                PFLog.i(SDK_TAG, msg, tr);
                break;
              case WARNING:
                PFLog.w(SDK_TAG, msg, tr);
                break;
              default:
                PFLog.e(SDK_TAG, msg, tr);
                break;
            }
          }
        };
    Logger.addLogReceiver(logger);
  }

  private void doInitialize() {
    // This only returns early after a success, because initialized stays false until the success
    // callback reaches the UI thread.
    if (initialized) return;

    initLogger();

    // The SDK delivers the success callback off the UI thread, so it goes through
    // onInitializeUiCallback before any state changes.
    Zendesk.initialize(activity, channelKey, this::onInitializeUiCallback, this::onInitializeFailure, new DefaultMessagingFactory());
  }

  private void onInitializeSuccess() {
    PFLog.i(TAG, "Zendesk.initialize Success");
    initialized = true;
    // Replays any login or messaging request that was queued while the SDK was not ready.
    processTasks();
  }

  private void onInitializeUiCallback(Zendesk zendesk) {
    activity.runOnUiThread(
        () -> {
          onInitializeSuccess();
        });
  }

  private void onInitializeFailure(Throwable e) {
    // Failure only logs and leaves initialized false, so queued tasks stay stored until a later
    // initialize succeeds.
    PFLog.e(TAG, "Zendesk.initialize Failed " + e.getMessage());
  }

  private void onInvalidate() {
    PFLog.i(TAG, "Zendesk.invalidate");
    initialized = false;
    waitingLogin = false;
    // Dropping the queued tasks means requests made before invalidate are discarded, not replayed
    // after re-initialization.
    loginTask = null;
    messagingTask = null;

    // Tears down the SDK instance and replaces its coroutine scope with a fresh one
    // Cancels the SDK's work in flight, such as a pending login, and drops its instance, so
    // initialize must run again.
    Zendesk.invalidate();
  }

  private void onLoginUiError(Throwable error) {
    activity.runOnUiThread(new ZendeskTask(this, error, 0));
  }

  private void onLoginUserReady(String token) {
    // Set before the deferral check, so a messaging request that arrives meanwhile is also held
    // back.
    waitingLogin = true;

    if (!initialized) {
      loginTask = () -> onLoginUserDeferred(token);
      return;
    }
    loginTask = null;

    // An empty token skips the SDK and completes the login at once, which clears waitingLogin and
    // replays any queued messaging.
    if (token.isEmpty()) {
      onLoginCallback();
      return;
    }

    // Both outcomes are passed back to the UI thread before they touch any state.
    Zendesk.getInstance().loginUser(token, this::onLoginUiSuccess, this::onLoginUiError);
  }

  private void onLoginUserDeferred(String token) {
    // Goes through the public entry again, so the replayed request takes the UI-thread path and
    // the initialized check once more.
    loginUser(token);
  }

  public void onLoginSuccess(ZendeskUser respondentAuth) {
    PFLog.i(TAG, "Zendesk.loginUser Success " + respondentAuth.getId() + " " + respondentAuth.getExternalId());
    onLoginCallback();
  }

  private void onLoginUiSuccess(ZendeskUser respondentAuth) {
    activity.runOnUiThread(new ZendeskTask(this, respondentAuth, 1));
  }

  public void onLoginFailed(Throwable e) {
    PFLog.e(TAG, "Zendesk.loginUser Failed " + e.getMessage());
    // A failed login still releases waiting messaging requests, which then go ahead without an
    // authenticated user.
    onLoginCallback();
  }

  private void onLogoutSuccess(Unit res) {
    PFLog.i(TAG, "Zendesk.logoutUser Success");
  }

  private void onLogoutFailed(Throwable e) {
    PFLog.e(TAG, "Zendesk.logoutUser Failed " + e.getMessage());
  }

  private void onLogoutUser() {
    // A logout before initialization is ignored and is not queued.
    if (!initialized) return;

    Zendesk.getInstance().logoutUser(this::onLogoutSuccess, this::onLogoutFailed);
  }

  private void onStartMessagingReady(Object[] keys, Object[] data, String[] tags) {
    // Messaging waits for both initialization and any outstanding login; whichever finishes last
    // triggers the replay through processTasks.
    if (!initialized || waitingLogin) {
      messagingTask = () -> onStartMessaging(keys, data, tags);
      return;
    }

    messagingTask = null;

    Messaging messaging = Zendesk.getInstance().getMessaging();

    Map<String, Object> fieldMap = new HashMap<>();
    // Keys and values are paired by index, so data must be at least as long as keys. A repeated
    // key keeps the last value: keys [a, a] with values [1, 2] give {a=2}.
    for (int i = 0; i < keys.length; i++) {
      fieldMap.put((String) keys[i], data[i]);
    }
    messaging.setConversationFields(fieldMap);
    List<String> tagList = Arrays.asList(tags);
    messaging.setConversationTags(tagList);
    PFLog.i(TAG, "startMessaging: Fields: " + fieldMap.toString() + " Tags: " + tagList.toString());

    messaging.showMessaging(activity);
  }

  private void onStartMessaging(Object[] keys, Object[] data, String[] tags) {
    startMessaging(keys, data, tags);
  }

  private void onLoginCallback() {
    // Runs on every login outcome; processTasks then replays only if the SDK is initialized.
    waitingLogin = false;
    processTasks();
  }

  private void processTasks() {
    if (!initialized) return;

    // Neither slot is cleared here. Each replayed request clears or refills its own slot when it
    // reaches onLoginUserReady or onStartMessagingReady.
    if (loginTask != null) loginTask.run();
    if (messagingTask != null) messagingTask.run();
  }
}
