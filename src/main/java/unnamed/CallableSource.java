/*
 * Subscribes a callback to a CallableProvider. A Callable source is called first to get an inner
 * provider. A null inner provider completes at once. An inner provider that is itself Callable is
 * called, and its value is emitted through a ScalarEmitter. Any other inner provider is subscribed
 * directly. A source that is not Callable is wrapped in an InnerSubscriber that carries count and
 * limit.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSource extends CallableSourceBase {
    public final int count;
    public final int limit;

    public CallableSource(CallableProvider callableProvider, int count, int limit) {
        super(callableProvider);
        this.count = count;
        this.limit = limit;
    }

    @Override
    public final void subscribeActual(ResultCallback resultCallback) {
        NoOpDisposable emptyDisposable = NoOpDisposable.INSTANCE;
        CallableProvider callableProvider = this.source;
        if (callableProvider instanceof Callable) {
            Callable callable = (Callable) callableProvider;
            CallableProvider innerProvider;
            try {
                // The source is called during subscription; its errors reach the callback only
                // after throwIfFatal has seen them.
                innerProvider = (CallableProvider) callable.call();
            } catch (Throwable th) {
                CommonUtils.throwIfFatal(th);
                // onSubscribe always comes before onError or onComplete, so the callback gets a
                // disposable even on immediate termination.
                resultCallback.onSubscribe(emptyDisposable);
                resultCallback.onError(th);
                return;
            }
            if (innerProvider == null) {
                resultCallback.onSubscribe(emptyDisposable);
                resultCallback.onComplete();
                return;
            }
            if (innerProvider instanceof Callable) {
                Object value;
                try {
                    value = ((Callable) innerProvider).call();
                } catch (Throwable th) {
                    CommonUtils.throwIfFatal(th);
                    resultCallback.onSubscribe(emptyDisposable);
                    resultCallback.onError(th);
                    return;
                }
                // A null value completes the stream with no item, just like a null inner provider
                // above.
                if (value == null) {
                    resultCallback.onSubscribe(emptyDisposable);
                    resultCallback.onComplete();
                    return;
                }
                ScalarEmitter emitter = new ScalarEmitter(resultCallback, value);
                // The emitter is handed to the callback as its disposable before run emits the
                // value.
                resultCallback.onSubscribe(emitter);
                emitter.run();
                return;
            }
            innerProvider.subscribe(resultCallback);
            return;
        }
        callableProvider.subscribe(new InnerSubscriber(resultCallback, this.count, this.limit));
    }
}
