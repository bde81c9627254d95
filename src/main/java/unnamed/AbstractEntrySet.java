/*
 * Mutable set of map entries whose final contains and remove accept any object. They pass
 * Map.Entry values to containsEntry or removeEntry and answer false for everything else.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.AbstractMutableSet;

public abstract class AbstractEntrySet extends AbstractMutableSet {
    public AbstractEntrySet() {
        super();
    }

    public AbstractEntrySet(int unused) {
        super();
    }

    public abstract boolean containsEntry(Map.Entry entry);

    /**
     * By default this defers to the parent set's remove; subclasses may override it to change how
     * an entry is removed.
     */
    public boolean removeEntry(Map.Entry entry) {
        return super.remove(entry);
    }

    /**
     * Being final, lookup can only be customised through containsEntry.
     */
    @Override
    public final boolean contains(Object object) {
        boolean found;
        if (object instanceof Map.Entry) {
            found = this.containsEntry((Map.Entry)object);
        } else {
            found = false;
        }
        return found;
    }

    @Override
    public final boolean remove(Object object) {
        boolean removed;
        if (object instanceof Map.Entry) {
            removed = this.removeEntry((Map.Entry)object);
        } else {
            removed = false;
        }
        return removed;
    }
}
