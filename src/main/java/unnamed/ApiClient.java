/*
 * Extends GoogleApi for several Play services APIs whose descriptors are built once in the static
 * block, each from a name, a w67 and a jt1. The variant field set at construction affects only
 * c(), and requestAuthentication assembles a call description and submits it through e.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public final class ApiClient extends GoogleApi {
    public static final p98 FIDO2_API;
    public static final p98 CLIENT_TELEMETRY_API;
    public static final p98 SMS_RETRIEVER_API;
    public static final p98 CLOUD_MESSAGING_API;
    public final int variant;

    static {
        p98 p98 = new p98("Fido.FIDO2_API", new w67(12), new jt1(15));
        FIDO2_API = p98;
        CLIENT_TELEMETRY_API = new p98("ClientTelemetry.API", new w67(3), new jt1(15));
        SMS_RETRIEVER_API = new p98("SmsRetriever.API", new w67(8), new jt1(15));
        CLOUD_MESSAGING_API = new p98("CloudMessaging.API", new w67(9), new jt1(15));
    }

    public ApiClient(Context context, Activity activity, p98 p98, qk options, kk2 kk2, int variant) {
        super(context, activity, p98, options, kk2);
        this.variant = variant;
    }

    public ApiClient(Activity activity, p98 p98, qk settingsChangeRequests, lo2 customProperties) {
        super(activity, p98, settingsChangeRequests, customProperties);
        // The activity constructor always sets variant 0, so c() for such a client just returns
        // super.c().
        this.variant = 0;
    }

    @Override
    public vf5 c() {
        switch (variant) {
            case 4:
                vf5 c = super.c();
                qk options = this.e;
                if (options != null) {
                    yh2 typed = (yh2) options;
                }
                return c;
            default:
                return super.c();
        }
    }

    public Task requestAuthentication(ex5 request) {
        ax5 builder = tt2.b();
        builder.d = new d32[]{l70.e};
        builder.c = true;
        builder.b = false;
        // The request is wrapped in an eh6 next to the l70.e feature and the two flags, and then
        // e(2, ...) submits the built call and returns its Task.
        builder.a = new eh6(request, 13);
        return e(2, builder.a());
    }
}
