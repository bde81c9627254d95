/*
 * Firebase Auth's HTTP exchanges with its backend: post sends the request as JSON, get sends none.
 * An answer with a success status goes to the handler as the response object; any other status, or
 * an exchange that fails, goes to it as a failure with the message.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpRequests {
    private HttpRequests() {
    }

    public static void post(String url, Object request, ResponseHandler handler, Object response, RequestHeaders headers) {
        send(url, new Gson().toJson(request), handler, response);
    }

    public static void get(String url, ResponseHandler handler, Object response, RequestHeaders headers) {
        send(url, null, handler, response);
    }

    private static void send(String url, String body, ResponseHandler handler, Object response) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                if (status >= HttpURLConnection.HTTP_OK && status < HttpURLConnection.HTTP_MULT_CHOICE) {
                    handler.onResponse(response);
                    return;
                }
                try (InputStream error = connection.getErrorStream()) {
                    handler.onFailure(error == null ? "HTTP " + status : new String(error.readAllBytes(), StandardCharsets.UTF_8));
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            handler.onFailure(String.valueOf(e.getMessage()));
        }
    }
}
