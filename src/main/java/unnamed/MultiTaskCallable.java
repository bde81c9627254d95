package unnamed;

import android.content.res.AssetFileDescriptor;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.talvotix.sdk.analytics.events.EventsMap;
import com.talvotix.sdk.model.LtoCacheModel;

import java.io.File;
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

    public MultiTaskCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        try {
            switch (this.kind) {
                case 0: {
                    ConfigFileStorage storage = (ConfigFileStorage) this.target;
                    synchronized (storage) {
                        FileInputStream stream = null;
                        try {
                            stream = storage.context.openFileInput(storage.fileName);
                            int available = stream.available();
                            byte[] bytes = new byte[available];
                            stream.read(bytes, 0, available);
                            String json = new String(bytes, "UTF-8");
                            return ConfigContainer.copyOf(new JSONObject(json));
                        } catch (JSONException | FileNotFoundException e) {
                            // A missing or malformed file means there is no stored config
                            return null;
                        } finally {
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    }
                }
                case 1: {
                    CrashController controller = ((CrashCore) this.target).controller;
                    ThreadChecks.assertBackgroundThread();
                    CompositeHelper compositeHelper = controller.crashMarker;
                    FileStore fileStore = (FileStore) compositeHelper.delegate;
                    String markerName = (String) compositeHelper.target;
                    boolean crashed = true;
                    if (!new File((File) fileStore.filesDir, markerName).exists()) {
                        String sessionId = controller.currentSessionId();
                        if (sessionId == null || !controller.nativeComponent.hasCrashDataForSession(sessionId)) {
                            crashed = false;
                        }
                    } else {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                        }
                        FileStore markerStore = (FileStore) compositeHelper.delegate;
                        new File((File) markerStore.filesDir, markerName).delete();
                    }
                    return crashed;
                }
                case 2:
                    return FirebaseInstallations.a((FirebaseInstallations) this.target);
                case 3: {
                    WorkDatabase workDatabase = ((JobIdAllocator) this.target).database;
                    Long storedId = workDatabase.r().getLongValue("next_job_scheduler_id");
                    int currentId = storedId != null ? (int) storedId.longValue() : 0;
                    int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                    PreferenceStore preferences = workDatabase.r();
                    PreferenceEntry entry = new PreferenceEntry("next_job_scheduler_id", (long) nextId);
                    DbTransactions.run(preferences.database, false, true, new DaoTask(preferences, entry, 19));
                    if (currentId < 0 || currentId > Integer.MAX_VALUE) {
                        PreferenceStore resetPreferences = workDatabase.r();
                        PreferenceEntry resetEntry = new PreferenceEntry("next_job_scheduler_id", 1L);
                        DbTransactions.run(resetPreferences.database, false, true, new DaoTask(resetPreferences, resetEntry, 19));
                        currentId = 0;
                    }
                    return Integer.valueOf(currentId);
                }
                case 4:
                    return ((DeferredValue) this.target).compute();
                case 5: {
                    SettingsFetchJob job = (SettingsFetchJob) ((StateFactory) this.target).job;
                    SettingsHttpCall settingsCall = (SettingsHttpCall) job.settingsCall;
                    SettingsRequest request = (SettingsRequest) job.request;
                    String url = settingsCall.url;
                    CrashLogger logger = CrashLogger.DEFAULT;
                    ThreadChecks.assertBlockingThread();
                    Object result = null;
                    try {
                        HashMap queryParams = SettingsHttpCall.queryParamsFor(request);
                        HttpGetRequest httpRequest = new HttpGetRequest(url, queryParams);
                        httpRequest.header("User-Agent", "Crashlytics Android SDK/20.1.0");
                        httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "");
                        SettingsHttpCall.applyHeaders(httpRequest, request);
                        logger.debug("Requesting settings from ".concat(url));
                        logger.verbose("Settings query params were: " + queryParams);
                        result = settingsCall.handleResponse(httpRequest.execute());
                    } catch (IOException e) {
                        logger.error("Settings request failed.", e);
                    }
                    return result;
                }
                case 6:
                    return (AssetFileDescriptor) this.target;
                case 7: {
                    TextStore textStore = (FileTextStore) ((EventsRepository) this.target).storage.getValue();
                    String json = textStore.read();
                    EventsMap eventsMap = (EventsMap) (json != null ? JsonCodec.decode(EventsMap.class, json) : null);
                    return eventsMap == null ? new EventsMap(null, null, null, null, null, null, null, null, null, null, 1023, null) : eventsMap;
                }
                default: {
                    LtoRepository ltoRepository = (LtoRepository) this.target;
                    ltoRepository.store.write(new LtoCacheModel(ltoRepository.items));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the tasks without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
