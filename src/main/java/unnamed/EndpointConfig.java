/*
 * Where Firebase Auth's calls go: the primary and secondary hosts, the API key, and the headers
 * that every request carries.
 */
package unnamed;

public final class EndpointConfig {
    public final String apiKey;
    public final ApiHost primaryHost;
    public final ApiHost secondaryHost;

    public EndpointConfig(String apiKey, ApiHost primaryHost, ApiHost secondaryHost) {
        this.apiKey = apiKey;
        this.primaryHost = primaryHost;
        this.secondaryHost = secondaryHost;
    }

    public final RequestHeaders requestHeaders() {
        return this.primaryHost.headers;
    }
}
