/*
 * Subscribes a callback to an ObservableSource. A Callable source is called first to get an inner
 * source. A null inner source completes at once. An inner source that is itself Callable is
 * called, and its value is emitted through a ScalarDisposable. Any other inner source is subscribed
 * directly. A source that is not Callable is merged by RxJava's flatMap, with maxConcurrency as the most
 * inner sources at once and bufferSize as the buffer size.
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
    public final int maxConcurrency;
    public final int bufferSize;

    public CallableSource(ObservableSource source, int maxConcurrency, int bufferSize) {
        super(source);
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        ObservableSource source = this.source;
        if (source instanceof Callable) {
            Callable callable = (Callable) source;
            ObservableSource innerProvider;
            try {
                // The source is called during subscription; its errors reach the callback only
                // after throwIfFatal has seen them.
                innerProvider = (ObservableSource) callable.call();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                // onSubscribe always comes before onError or onComplete, so the callback gets a
                // disposable even on immediate termination.
                observer.onSubscribe(emptyDisposable);
                observer.onError(error);
                return;
            }
            if (innerProvider == null) {
                observer.onSubscribe(emptyDisposable);
                observer.onComplete();
                return;
            }
            if (innerProvider instanceof Callable) {
                Object value;
                try {
                    value = ((Callable) innerProvider).call();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    observer.onSubscribe(emptyDisposable);
                    observer.onError(error);
                    return;
                }
                // A null value completes the stream with no item, just like a null inner provider
                // above.
                if (value == null) {
                    observer.onSubscribe(emptyDisposable);
                    observer.onComplete();
                    return;
                }
                ScalarDisposable emitter = new ScalarDisposable(observer, value);
                // The emitter is handed to the callback as its disposable before run emits the
                // value.
                observer.onSubscribe(emitter);
                emitter.run();
                return;
            }
            innerProvider.subscribe(observer);
            return;
        }
        Observable.wrap(source).flatMap(Functions.identity(), false, this.maxConcurrency, this.bufferSize).subscribe(observer);
    }
}
