/*
 * Checks device connectivity and starts uploads of a measurement batch to the address carried in a
 * bg8. uploadBatch turns the address into a URL and reads the body from the w38. It then hands an
 * e18, which holds the URL, the body, the headers and the completion object, to service.scheduler
 * through runOnNetwork. A malformed address is logged against the app id, and nothing is sent.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;

public final class NetworkUploader extends zf8 {
    public final int variant;

    public NetworkUploader(ug8 context, int cancelAfterErrors) {
        super(context);
        // The constructor argument is stored as variant; X reads it and does nothing else.
        this.variant = cancelAfterErrors;
    }

    private void noOp() {
    }

    private void noOpAlternate() {
    }

    @Override
    public final void X() {
        int variant = this.variant;
    }

    public boolean isNetworkConnected() {
        V();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementContext) this.a).context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        // A missing ConnectivityManager and a SecurityException while reading the active network
        // both count as not connected.
        if (connectivityManager != null) {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void uploadBatch(String contentLength, bg8 str, w38 len, a18 unchanged) {
        Object obj = this.a;
        String address = str.a;
        MeasurementContext service = (MeasurementContext) obj;
        U();
        V();
        try {
            URL url = new URI(address).toURL();
            this.b.j0();
            byte[] body = len.a();
            TaskScheduler streams = service.scheduler;
            MeasurementContext.checkInitialized(streams);
            // When str.b is null, an empty header map is passed instead; the contentLength
            // argument is what the error path logs as the app id.
            e18 redirects = new e18(this, contentLength, url, body, str.b != null ? str.b : Collections.emptyMap(), unchanged);
            streams.runOnNetwork(redirects);
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            v08 errorLogger = service.logger;
            MeasurementContext.checkInitialized(errorLogger);
            errorLogger.f.c("Failed to parse URL. Not uploading MeasurementBatch. appId", v08.Y(contentLength), address);
        }
    }
}
