/*
 * The HTTP call for Crashlytics' settings: the app's build goes in the query, the app, the device
 * and the installation in headers (a header without a value is left out), and a successful
 * answer's body is the settings JSON.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsHttpCall {
    public final String url;

    public SettingsHttpCall(String url) {
        this.url = url;
    }

    // The instance id goes only when there is one.
    public static HashMap queryParamsFor(SettingsRequest request) {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("build_version", request.buildVersion);
        queryParams.put("display_version", request.displayVersion);
        queryParams.put("source", Integer.toString(request.source));
        if (request.instanceId != null && !request.instanceId.isEmpty()) {
            queryParams.put("instance", request.instanceId);
        }
        return queryParams;
    }

    public static void applyHeaders(HttpGetRequest httpRequest, SettingsRequest request) {
        applyHeader(httpRequest, "X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId);
        applyHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        applyHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-VERSION", CrashlyticsCore.getVersion());
        applyHeader(httpRequest, "Accept", "application/json");
        applyHeader(httpRequest, "X-CRASHLYTICS-DEVICE-MODEL", request.deviceModel);
        applyHeader(httpRequest, "X-CRASHLYTICS-OS-BUILD-VERSION", request.osBuildVersion);
        applyHeader(httpRequest, "X-CRASHLYTICS-OS-DISPLAY-VERSION", request.osDisplayVersion);
        applyHeader(httpRequest, "X-CRASHLYTICS-INSTALLATION-ID", request.installationId);
    }

    private static void applyHeader(HttpGetRequest httpRequest, String name, String value) {
        if (value != null) {
            httpRequest.header(name, value);
        }
    }

    // Codes 200 to 203 are a success; any other answer, or a body that is not JSON, gives null.
    public final JSONObject handleResponse(HttpResponse response) {
        int code = response.code();
        if (code < 200 || code > 203) {
            Logger.getLogger().e("Settings request failed; (status: " + code + ") from " + this.url);
            return null;
        }
        try {
            return new JSONObject(response.body());
        } catch (JSONException e) {
            Logger.getLogger().w("Failed to parse settings JSON from " + this.url, e);
            return null;
        }
    }
}
