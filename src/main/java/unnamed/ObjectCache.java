/*
 * A cache of objects made with its capacity (ViewDataHolder's holds 4).
 */
package unnamed;

public final class ObjectCache {
    public final int capacity;

    public ObjectCache(int capacity) {
        this.capacity = capacity;
    }
}
