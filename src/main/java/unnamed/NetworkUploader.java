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

    public NetworkUploader(ug8 context, int variant) {
        super(context);
        // The constructor argument is stored as variant; X reads it and does nothing else.
        this.variant = variant;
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

    public void uploadBatch(String appId, bg8 destination, w38 batch, a18 completion) {
        String address = destination.a;
        MeasurementContext service = (MeasurementContext) this.a;
        U();
        V();
        try {
            URL url = new URI(address).toURL();
            this.b.j0();
            byte[] body = batch.a();
            TaskScheduler scheduler = service.scheduler;
            MeasurementContext.checkInitialized(scheduler);
            // When destination.b is null, an empty header map is passed instead; the appId
            // argument is also what the error path logs.
            e18 uploadTask = new e18(this, appId, url, body, destination.b != null ? destination.b : Collections.emptyMap(), completion);
            scheduler.runOnNetwork(uploadTask);
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            v08 errorLogger = service.logger;
            MeasurementContext.checkInitialized(errorLogger);
            errorLogger.f.c("Failed to parse URL. Not uploading MeasurementBatch. appId", v08.Y(appId), address);
        }
    }
}
