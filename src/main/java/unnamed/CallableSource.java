/*
 * Subscribes a callback to an ObservableSource. A Callable source is called first to get an inner
 * source. A null inner source completes at once. An inner source that is itself Callable is
 * called, and its value is emitted through a ScalarDisposable. Any other inner source is subscribed
 * directly. A source that is not Callable is merged by RxJava's flatMap, with count as the most
 * inner sources at once and limit as the buffer size.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable;

public final class CallableSource extends CallableSourceBase {
    public final int count;
    public final int limit;

    public CallableSource(ObservableSource callableProvider, int count, int limit) {
        super(callableProvider);
        this.count = count;
        this.limit = limit;
    }

    @Override
    public final void subscribeActual(Observer resultCallback) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        ObservableSource callableProvider = this.source;
        if (callableProvider instanceof Callable) {
            Callable callable = (Callable) callableProvider;
            ObservableSource innerProvider;
            try {
                // The source is called during subscription; its errors reach the callback only
                // after throwIfFatal has seen them.
                innerProvider = (ObservableSource) callable.call();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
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
                    Exceptions.throwIfFatal(th);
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
                ScalarDisposable emitter = new ScalarDisposable(resultCallback, value);
                // The emitter is handed to the callback as its disposable before run emits the
                // value.
                resultCallback.onSubscribe(emitter);
                emitter.run();
                return;
            }
            innerProvider.subscribe(resultCallback);
            return;
        }
        Observable.wrap(callableProvider).flatMap(Functions.identity(), false, this.count, this.limit).subscribe(resultCallback);
    }
}
