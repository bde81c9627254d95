/*
 * Receives the stages of one asynchronous result: the subscription handle, each result, and then
 * an error or completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultCallback {

    public abstract void onComplete();

    public abstract void onSubscribe(Disposable disposable);

    public abstract void onNext(Object result);

    public abstract void onError(Throwable error);
}
