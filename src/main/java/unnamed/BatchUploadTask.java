/*
 * Uploads a measurement batch: POSTs the body with the headers to the URL and tells the completion
 * how the exchange ended.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Each run makes one exchange and calls the completion once, when it ends with a response or an
 * IOException; other exceptions leave run before the completion is reached.
 */
public final class BatchUploadTask implements Runnable {
    public final NetworkUploader uploader;
    public final String appId;
    public final URL url;
    public final byte[] body;
    public final Map<String, String> headers;
    public final UploadCompletion completion;

    public BatchUploadTask(NetworkUploader uploader, String appId, URL url, byte[] body, Map<String, String> headers, UploadCompletion completion) {
        this.uploader = uploader;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.completion = completion;
    }

    @Override
    public final void run() {
        // Status 0 remains when no response code was read, so it marks a failure that happened
        // before the server answered.
        int status = 0;
        Throwable error = null;
        byte[] response = null;
        Map<String, List<String>> responseHeaders = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) this.url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            // Sets the request length to the body's size before the output stream is opened, so
            // the body goes out with that Content-Length and is not buffered.
            connection.setFixedLengthStreamingMode(this.body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(this.body);
            }
            status = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            // HttpURLConnection throws here for an error status, so a 500 reply ends with status
            // 500, its headers filled, error set and no response body.
            try (InputStream in = connection.getInputStream()) {
                response = in.readAllBytes();
            }
        } catch (IOException e) {
            error = e;
        } finally {
            // Disconnect runs on every path, after success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
        this.completion.onUploaded(this.appId, status, error, response, responseHeaders);
    }
}
