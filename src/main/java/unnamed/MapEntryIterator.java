/*
 * Iterates a flat key/value array of a MapContainer, turning each pair into a MapEntry bound to
 * that map.
 */
package unnamed;

public final class MapEntryIterator extends MapIteratorBase {
    public final MapContainer map;

    public MapEntryIterator(MapContainer map) {
        super(1);
        this.map = map;
    }

    // Keys and values sit side by side in a flat array.
    @Override
    public final Object next() {
        int i;
        i = this.index;
        // The index steps by two; for example, index 4 yields key array[4] and value array[5],
        // then moves to 6.
        this.index = i + 2;
        Object[] array = this.array;
        return new MapEntry(this.map, array[i], array[i + 1]);
    }
}
