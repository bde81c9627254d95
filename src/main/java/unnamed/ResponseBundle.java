/*
 * Response holding the request, config, session and an integer error code; the base-class getters
 * return the stored fields directly.
 */
package unnamed;

public final class ResponseBundle extends ResponseBase {
    public final RequestData request;
    public final Config config;
    public final Session session;
    /**
     * Boxed Integer, so getCode can return null.
     */
    public final Integer error;

    public ResponseBundle(RequestData request, Config config, Session session, Integer error) {
        this.request = request;
        this.config = config;
        this.session = session;
        this.error = error;
    }

    @Override
    public final RequestBase getRequest() {
        return this.request;
    }

    @Override
    public final Integer getCode() {
        return this.error;
    }

    @Override
    public final Session getSession() {
        return this.session;
    }
}
