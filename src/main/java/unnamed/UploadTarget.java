/*
 * Where a measurement batch goes: the address (url) and the headers to send with it (none when
 * headers is null).
 */
package unnamed;

import java.util.Map;

public final class UploadTarget {
    public final String url;
    public final Map<String, String> headers;

    public UploadTarget(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
