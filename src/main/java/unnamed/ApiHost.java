/*
 * One host of the Firebase Auth backend: buildUrl makes the URL of a path on it with the API key;
 * headers are the ones its requests carry.
 */
package unnamed;

public final class ApiHost {
    public final String baseUrl;
    public final RequestHeaders headers;

    public ApiHost(String baseUrl, RequestHeaders headers) {
        this.baseUrl = baseUrl;
        this.headers = headers;
    }

    public final String buildUrl(String path, String apiKey) {
        return this.baseUrl + path + "?key=" + apiKey;
    }
}
