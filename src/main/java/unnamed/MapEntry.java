/*
 * A key and its value, bound to the map they were read from.
 */
package unnamed;

public final class MapEntry {
   public final MapContainer map;
   public final Object key;
   public final Object value;

   public MapEntry(MapContainer map, Object key, Object value) {
      this.map = map;
      this.key = key;
      this.value = value;
   }
}
