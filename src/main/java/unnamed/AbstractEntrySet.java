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

    public boolean removeEntry(Map.Entry entry) {
        return super.remove((Object)entry);
    }

    @Override
    public final boolean contains(Object object) {
        boolean bl;
        if (object instanceof Map.Entry) {
            bl = this.containsEntry((Map.Entry)object);
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final boolean remove(Object object) {
        boolean bl;
        if (object instanceof Map.Entry) {
            bl = this.removeEntry((Map.Entry)object);
        } else {
            bl = false;
        }
        return bl;
    }
}
