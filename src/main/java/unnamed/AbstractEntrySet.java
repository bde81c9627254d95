package unnamed;

import java.util.Map;

public abstract class AbstractEntrySet extends AbstractSet {
    public AbstractEntrySet() {
        super(0);
    }

    public AbstractEntrySet(int unused) {
        super(0);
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
