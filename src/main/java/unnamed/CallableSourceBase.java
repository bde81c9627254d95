/*
 * An Observable that works on an upstream ObservableSource.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class CallableSourceBase extends Observable {
    public final ObservableSource source;

    public CallableSourceBase(ObservableSource source) {
        this.source = source;
    }
}
