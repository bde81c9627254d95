/*
 * Told how a measurement batch upload ended: the app id, the HTTP status (0 when no answer came),
 * the error if the exchange failed, and the answer's body and headers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface UploadCompletion {
    void onUploaded(String appId, int status, Throwable error, byte[] response, Map<String, List<String>> headers);
}
