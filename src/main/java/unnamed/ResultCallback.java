/*
 * Receives the stages of one asynchronous result: the subscription handle, each result, and then
 * an error or completion.
 */
package unnamed;

public interface ResultCallback {

    public abstract void onComplete();

    public abstract void onSubscribe(SubscriptionHandle disposable);

    public abstract void onNext(Object result);

    public abstract void onError(Throwable error);
}
