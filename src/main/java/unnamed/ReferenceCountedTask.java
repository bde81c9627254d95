/*
 * Disposable handle tied to an Observer and a TaskGroup; the first dispose sets the volatile
 * disposed flag and removes the task from its parent, and later calls do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ReferenceCountedTask extends AtomicInteger implements Disposable {
    public final Observer observer;
    public final TaskGroup parent;
    public Integer pendingValue;
    public volatile boolean disposed;

    public ReferenceCountedTask(Observer observer, TaskGroup parent) {
        this.observer = observer;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.parent.removeTask(this);
        }

    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
