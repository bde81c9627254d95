/*
 * Callable that runs one of nine jobs on target, chosen by kind. The jobs are: reading stored
 * remote config JSON, checking and clearing a crash marker, deleting a Firebase installation,
 * handing out the next job scheduler id, computing a deferred value, fetching Crashlytics settings
 * over HTTP, returning an asset file descriptor, loading an events map, and saving active offers
 * to a cache. target must have the type that the chosen kind casts it to. Any Throwable is
 * rethrown unwrapped through sneakyThrow, so checked exceptions other than IOException also escape
 * call.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.talvotix.sdk.analytics.events.EventsMap;
import com.talvotix.sdk.model.LtoCacheModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public MultiTaskCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        try {
            switch (this.kind) {
                case 0: {
                    ConfigStorageClient storage = (ConfigStorageClient) this.target;
                    // Locking the storage client keeps this read from interleaving with other code
                    // that synchronizes on the same client.
                    synchronized (storage) {
                        FileInputStream stream = null;
                        try {
                            stream = storage.context.openFileInput(storage.fileName);
                            // The buffer is sized from available() and filled with a single read.
                            int available = stream.available();
                            byte[] bytes = new byte[available];
                            stream.read(bytes, 0, available);
                            // Decodes the bytes as UTF-8 JSON and copies them into a
                            // ConfigContainer.
                            String json = new String(bytes, "UTF-8");
                            return ConfigContainer.copyOf(new JSONObject(json));
                        } catch (JSONException | FileNotFoundException e) {
                            // A missing or malformed file means there is no stored config
                            return null;
                        } finally {
                            // Runs on every path, including the null return for a missing or
                            // malformed file.
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    }
                }
                case 1: {
                    CrashController controller = ((CrashCore) this.target).controller;
                    // Asserts that this runs on a Crashlytics background worker thread.
                    CrashlyticsWorkers.checkBackgroundThread();
                    CompositeHelper compositeHelper = controller.crashMarker;
                    FileStore fileStore = (FileStore) compositeHelper.delegate;
                    String markerName = (String) compositeHelper.target;
                    // The result is true when the marker file exists, in which case the file is
                    // deleted. Otherwise it is true only when there is a current session id and
                    // the native component holds crash data for that session.
                    boolean crashed = true;
                    if (!fileStore.getCommonFile(markerName).exists()) {
                        String sessionId = controller.currentSessionId();
                        if (sessionId == null || !controller.nativeComponent.hasCrashDataForSession(sessionId)) {
                            crashed = false;
                        }
                    } else {
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                        }
                        FileStore markerStore = (FileStore) compositeHelper.delegate;
                        // The marker is removed once found, so a later call reports false unless
                        // the native component has crash data.
                        markerStore.getCommonFile(markerName).delete();
                    }
                    return crashed;
                }
                case 2:
                    // Blocks until the installation deletion task completes and returns its
                    // result; a failed task surfaces as the exception thrown by Tasks.await.
                    return Tasks.await(((FirebaseInstallations) this.target).delete());
                case 3: {
                    WorkDatabase workDatabase = ((JobIdAllocator) this.target).database;
                    Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                    // A missing preference counts as 0.
                    int currentId = storedId != null ? (int) storedId.longValue() : 0;
                    // Stores the following id, wrapping to 0 after Integer.MAX_VALUE; for example,
                    // a stored 41 returns 41 and stores 42.
                    int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                    PreferenceDao preferences = workDatabase.preferenceDao();
                    Preference entry = new Preference("next_job_scheduler_id", (long) nextId);
                    preferences.insertPreference(entry);
                    // A negative stored id resets the counter: 1 is stored and 0 is returned.
                    if (currentId < 0 || currentId > Integer.MAX_VALUE) {
                        PreferenceDao resetPreferences = workDatabase.preferenceDao();
                        Preference resetEntry = new Preference("next_job_scheduler_id", 1L);
                        resetPreferences.insertPreference(resetEntry);
                        currentId = 0;
                    }
                    return Integer.valueOf(currentId);
                }
                case 4:
                    return ((DeferredValue) this.target).compute();
                case 5: {
                    SettingsFetchJob job = ((SettingsFetchStep) this.target).job;
                    SettingsHttpCall settingsCall = job.settingsCall;
                    SettingsRequest request = job.request;
                    String url = settingsCall.url;
                    Logger logger = Logger.getLogger();
                    // Asserts that this runs on the Crashlytics blocking thread.
                    CrashlyticsWorkers.checkBlockingThread();
                    Object result = null;
                    try {
                        HashMap queryParams = SettingsHttpCall.queryParamsFor(request);
                        HttpGetRequest httpRequest = new HttpGetRequest(url, queryParams);
                        httpRequest.header("User-Agent", "Crashlytics Android SDK/20.1.0");
                        httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "");
                        SettingsHttpCall.applyHeaders(httpRequest, request);
                        logger.d("Requesting settings from ".concat(url));
                        logger.v("Settings query params were: " + queryParams);
                        // handleResponse turns the HTTP response into the result; an IOException
                        // is logged and leaves the result null.
                        result = settingsCall.handleResponse(httpRequest.execute());
                    } catch (IOException e) {
                        logger.e("Settings request failed.", e);
                    }
                    return result;
                }
                case 6:
                    // Returns the target itself as the asset file descriptor.
                    return (AssetFileDescriptor) this.target;
                case 7: {
                    FileTextStore textStore = ((EventsRepository) this.target).storage.getValue();
                    String json = textStore.read();
                    // An absent file or a null parse result yields a new EventsMap instead of
                    // null.
                    EventsMap eventsMap = json != null ? JsonUtils.fromJson(EventsMap.class, json) : null;
                    return eventsMap == null ? new EventsMap() : eventsMap;
                }
                default: {
                    LtoManager ltoManager = (LtoManager) this.target;
                    // Wraps the active offers in an LtoCacheModel, writes it to the cache and
                    // returns Unit.
                    ltoManager.getCache().writeValue(new LtoCacheModel(ltoManager.getActiveOffers()));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows exactly what the job threw, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the tasks without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable is thrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
