/*
 * The client's two token and state steps: kind 0 handles a new auth token (a token naming another
 * client's id as common_client_id makes this client adopt that id and restore its progress), and
 * the default applies a restored ApplicationState over the preferences files.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.talvotix.sdk.analytics.EventHandler;
import com.talvotix.sdk.network.jwt.DecodeException;
import com.talvotix.sdk.network.jwt.JwtDecoder;
import com.talvotix.sdk.network.jwt.JwtPayload;
import com.talvotix.sdk.state.model.ApplicationState;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 serves two steps picked by kind: kind 0 takes a String auth token, every other
 * kind takes an ApplicationState, and both return Unit; the argument is cast unchecked, so a value
 * of the other type fails with a ClassCastException.
 */
public final class ClientRestoreHandler extends Lambda implements Function1 {
    public final int kind;
    public final TalvotixClient client;

    public ClientRestoreHandler(TalvotixClient client, int kind) {
        super(1);
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        TalvotixClient client = this.client;
        JwtPayload jwtPayload = null;
        switch (kind) {
            case 0: {
                String token = (String) object;
                PrefsHolder authPrefs = client.getSessionStore();
                // Nothing happens unless sync_state_enabled is set in the session store's
                // preferences; a missing key counts as off, so the token is then ignored.
                if (authPrefs.prefs.getBoolean("sync_state_enabled", false)) {
                    try {
                        // A token that cannot be decoded is only logged; jwtPayload stays null and
                        // the step ends with no change.
                        jwtPayload = JwtDecoder.INSTANCE.decodePayload(token);
                    } catch (DecodeException decodeException) {
                        ErrorLogger.log("Can't decode jwt.", decodeException);
                    }
                    if (jwtPayload != null) {
                        // A token whose issuer carries no client id is ignored as well.
                        String tokenClientId = jwtPayload.getIssuer().getClientId();
                        if (tokenClientId != null) {
                            // The common client id wins when present: issuer client id A with
                            // common id B gives B, and with no common id it gives A.
                            String commonClientId = jwtPayload.getIssuer().getCommonClientId();
                            String clientId;
                            if (commonClientId == null) {
                                clientId = tokenClientId;
                            } else {
                                clientId = commonClientId;
                            }
                            AuthSession authSession = client.authSession;
                            // The id is compared with the stored client id; only a differing id
                            // goes on to the restore below, and shouldRestore in the log is the
                            // negation of this flag.
                            boolean sameClient = clientId.equals(authSession.authStorage.getClientId());
                            String message = "handleAuthToken shouldRestore=" + !sameClient + ". CurrentClientId="
                                    + authSession.authStorage.getClientId()
                                    + " | TokenClientId=" + tokenClientId + " | CommonClientId=" + commonClientId;
                            ErrorLogger.log(Thread.currentThread(), new StringBuilder("[Talvotix]["), ']', message);
                            if (!sameClient) {
                                boolean sandbox = client.getPreferences().prefs
                                        .getBoolean("KEY_IS_SANDBOX", false);
                                ClientIdNotifier notifier = authSession.notifier;
                                SessionStore authStorage = authSession.authStorage;
                                // In sandbox mode the id goes to client_id_sandbox and is compared
                                // with that key's own value, where an absent key reads as empty.
                                if (sandbox) {
                                    String sandboxClientId = authStorage.prefs.getString("client_id_sandbox", "");
                                    if (!clientId.equals(sandboxClientId)) {
                                        // In either mode the stored value is written, and
                                        // listeners are told, only when it differs from what is
                                        // already there.
                                        SharedPrefsUtils.put(authStorage.prefs, "client_id_sandbox", clientId);
                                        notifier.onClientIdChanged(clientId);
                                    }
                                } else if (!clientId.equals(authStorage.getClientId())) {
                                    SharedPrefsUtils.put(authStorage.prefs, "client_id", clientId);
                                    notifier.onClientIdChanged(clientId);
                                }
                                // Marks a restore as pending in the session store's preferences;
                                // apply makes the value visible in memory at once and writes it to
                                // disk asynchronously.
                                SharedPreferences.Editor editor = authPrefs.prefs.edit();
                                editor.putBoolean("pending_restore", true);
                                editor.apply();
                                // Every registered analytics event handler is reset before the
                                // counters are cleared and their daily reset scheduled.
                                Iterable iterable = client.analyticsTracker.getHandlers().values();
                                for (EventHandler eventHandler : (Iterable<EventHandler>) iterable) {
                                    eventHandler.reset();
                                }
                                EventCounterManager counterManager = client.getAnalytics();
                                counterManager.clearCounters();
                                counterManager.scheduleDailyReset();
                                // Counters written before versioning get their keys reset
                                if (counterManager.settings.getCountersVersion() == 0) {
                                    // Resets the version keys of versionCounter, counterKey and
                                    // sdkStateCounter, and removes the VERSION scope's key from
                                    // the five other counter stores; any non-zero counters version
                                    // skips all of this.
                                    counterManager.versionCounter.reset(CountersVersionKey.VERSION);
                                    CounterTracker counterKey = counterManager.counterKey;
                                    CounterScope storageVersion = CounterScope.VERSION;
                                    counterKey.reset(storageVersion);
                                    CounterTracker firstSeenCounter = counterManager.firstSeenCounter;
                                    firstSeenCounter.store.remove(storageVersion.getKey());
                                    CounterTracker launchCounter = counterManager.launchCounter;
                                    launchCounter.store.remove(storageVersion.getKey());
                                    CounterTracker activeCounter = counterManager.activeCounter;
                                    activeCounter.store.remove(storageVersion.getKey());
                                    CounterTracker streakCounter = counterManager.streakCounter;
                                    streakCounter.store.remove(storageVersion.getKey());
                                    CounterTracker totalCounter = counterManager.totalCounter;
                                    totalCounter.store.remove(storageVersion.getKey());
                                    counterManager.sdkStateCounter.reset(SyncVersionKey.VERSION);
                                }
                                // The restore is queued on the state controller only after the id,
                                // the pending flag, the handlers and the counters have all been
                                // updated; the handler given to the RestoreCallback is bound to
                                // the main looper.
                                Handler handler = new Handler(Looper.getMainLooper());
                                RestoreCallback callback = new RestoreCallback(new ResultHolder(0), handler, client.stateController, 0);
                                client.stateController.execute(callback);
                            }
                        }
                    }
                }
                // Every path of this step, each early skip included, ends here with Unit.
                return Unit.INSTANCE;
            }
            default: {
                // The three parts of a restored state are applied independently: a part that is
                // null or empty is skipped, and a missing preferences file is logged without
                // stopping the other parts.
                ApplicationState appState = (ApplicationState) object;
                PrefsHolder holder = client.getCountersStore();
                PrefsHolder prefsHolder = client.getPreferences();
                String clientState = appState.getClientState();
                // The client keeps no state of its own besides its preferences, so a client state
                // has no file to go to.
                if (clientState != null && clientState.length() > 0) {
                    ErrorLogger.log("Failed to apply client state: file path hasn't been specified.", null);
                }
                String generalPrefs = appState.getGeneralPrefs();
                if (generalPrefs != null && generalPrefs.length() > 0) {
                    // The general preferences file is overwritten with the restored text as it
                    // stands; getSharedPreferences with MODE_MULTI_PROCESS then makes Android
                    // reload the file changed on disk instead of keeping its cached values, and
                    // the holder takes the reloaded object.
                    File file = PrefsHolder.findFile(prefsHolder);
                    if (file == null) {
                        ErrorLogger.log("Failed to apply general prefs: file was not found.", null);
                    } else {
                        FileUtils.writeText(file, generalPrefs);
                        SharedPreferences sharedPreferences = prefsHolder.context
                                .getSharedPreferences(prefsHolder.name, Context.MODE_MULTI_PROCESS);
                        prefsHolder.prefs = sharedPreferences;
                    }
                }
                String countersPrefs = appState.getCountersPrefs();
                if (countersPrefs != null && countersPrefs.length() > 0) {
                    // The counters store is handled the same way with its own file and name, after
                    // the general preferences.
                    File file = PrefsHolder.findFile(holder);
                    if (file == null) {
                        ErrorLogger.log("Failed to apply counters prefs: file was not found.", null);
                    } else {
                        FileUtils.writeText(file, countersPrefs);
                        SharedPreferences sharedPreferences = holder.context
                                .getSharedPreferences(holder.name, Context.MODE_MULTI_PROCESS);
                        holder.prefs = sharedPreferences;
                    }
                }
                // The step ends with Unit whether any part was applied or not.
                return Unit.INSTANCE;
            }
        }
    }
}
