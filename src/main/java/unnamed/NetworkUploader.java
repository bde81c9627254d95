/*
 * Checks device connectivity and starts uploads of a measurement batch to the address carried in an
 * UploadTarget. uploadBatch turns the address into a URL and reads the body from the
 * MeasurementBatch. It then hands a BatchUploadTask, which holds the URL, the body, the headers and
 * the completion object, to context.scheduler through runOnNetwork. A malformed address is logged against the
 * app id, and nothing is sent.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;

public final class NetworkUploader extends UploadComponent {
    public final int variant;

    public NetworkUploader(UploadService service, int variant) {
        super(service);
        // The constructor argument is stored as variant; initialize reads it and does nothing else.
        this.variant = variant;
    }

    private void noOp() {
    }

    private void noOpAlternate() {
    }

    @Override
    public final void initialize() {
        int variant = this.variant;
    }

    public boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.context.getSystemService("connectivity");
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

    public void uploadBatch(String appId, UploadTarget target, MeasurementBatch batch, UploadCompletion completion) {
        String address = target.url;
        MeasurementContext context = this.context;
        checkOnWorkerThread();
        checkInitialized();
        try {
            URL url = new URI(address).toURL();
            this.service.beforeUpload();
            byte[] body = batch.toByteArray();
            TaskScheduler scheduler = context.scheduler;
            MeasurementContext.checkInitialized(scheduler);
            // When target.headers is null, an empty header map is passed instead.
            BatchUploadTask task = new BatchUploadTask(this, appId, url, body, target.headers != null ? target.headers : Collections.emptyMap(), completion);
            scheduler.runOnNetwork(task);
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            MeasurementLog errorLogger = context.logger;
            MeasurementContext.checkInitialized(errorLogger);
            errorLogger.error.log("Failed to parse URL. Not uploading MeasurementBatch. appId", MeasurementLog.loggableAppId(appId), address);
        }
    }
}
