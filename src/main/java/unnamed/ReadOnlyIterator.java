/*
 * Adapts an iterator into a read-only view. Kind 0 yields the keys of Map.Entry elements, kind 1
 * yields their values, and any other kind passes elements through as ReadOnlyElement; the
 * IterableHolder constructor sets that other kind as 2. hasNext always defers to the wrapped
 * iterator, and remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyIterator implements Iterator, KMappedMarker {
    public final int kind;
    public final Iterator delegate;

    public ReadOnlyIterator(Iterator delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Wraps the iterator of IterableHolder's items collection and fixes kind at 2.
     */
    public ReadOnlyIterator(IterableHolder delegate) {
        this.kind = 2;
        this.delegate = delegate.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return delegate.hasNext();
            case 1:
                return delegate.hasNext();
            default:
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return ((Map.Entry) delegate.next()).getKey();
            case 1:
                return ((Map.Entry) delegate.next()).getValue();
            default:
                // The cast throws ClassCastException if an element is not a ReadOnlyElement, for example
                // when any kind above 1 is paired with a Map-entry iterator.
                return (ReadOnlyElement) delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
            case 1:
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
