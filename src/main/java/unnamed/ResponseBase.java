/*
 * A response: the request it answers, its error code (null when there is none) and its session.
 */
package unnamed;

public abstract class ResponseBase {
    public abstract RequestBase getRequest();

    public abstract Integer getCode();

    public abstract Session getSession();
}
