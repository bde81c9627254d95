/*
 * Extends GoogleApi for several Play services APIs whose descriptors are built once in the static
 * block, each from a name, an ApiClientBuilder and a client key. The variant field set at
 * construction affects only createClientSettingsBuilder(), and logTelemetry assembles a
 * call description and submits it through doBestEffortWrite.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zad;
import com.google.android.gms.tasks.Task;

public final class ApiClient extends GoogleApi {
    public static final Api FIDO2_API;
    public static final Api CLIENT_TELEMETRY_API;
    public static final Api SMS_RETRIEVER_API;
    public static final Api CLOUD_MESSAGING_API;
    public final int variant;

    static {
        Api api = new Api("Fido.FIDO2_API", new ApiClientBuilder(12), new Api.ClientKey());
        FIDO2_API = api;
        CLIENT_TELEMETRY_API = new Api("ClientTelemetry.API", new ApiClientBuilder(3), new Api.ClientKey());
        SMS_RETRIEVER_API = new Api("SmsRetriever.API", new ApiClientBuilder(8), new Api.ClientKey());
        CLOUD_MESSAGING_API = new Api("CloudMessaging.API", new ApiClientBuilder(9), new Api.ClientKey());
    }

    public ApiClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings, int variant) {
        super(context, api, options, settings);
        this.variant = variant;
    }

    public ApiClient(Activity activity, Api api, Api.ApiOptions options, StatusExceptionMapper exceptionMapper) {
        super(activity, api, options, exceptionMapper);
        // The activity constructor always sets variant 0, so createClientSettingsBuilder() for such
        // a client just returns super.createClientSettingsBuilder().
        this.variant = 0;
    }

    @Override
    public ClientSettings.Builder createClientSettingsBuilder() {
        switch (variant) {
            case 4:
                ClientSettings.Builder settingsBuilder = super.createClientSettingsBuilder();
                Api.ApiOptions options = this.getApiOptions();
                if (options != null) {
                    ApiClientOptions typed = (ApiClientOptions) options;
                }
                return settingsBuilder;
            default:
                return super.createClientSettingsBuilder();
        }
    }

    public Task logTelemetry(TelemetryData request) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(new Feature[]{zad.zaa});
        builder.setAutoResolveMissingFeatures(false);
        // The request is wrapped in a TelemetryLogCall next to the client telemetry feature and the flag,
        // and then doBestEffortWrite submits the built call and returns its Task.
        builder.run(new TelemetryLogCall(request, 13));
        return doBestEffortWrite(builder.build());
    }
}
