/*
 * A map of remembered values, kept in the order they were put; the map whose entries a
 * MapEntryIterator hands out.
 */
package unnamed;

import java.util.Map;

public final class MapContainer {
   public final Map map;

   public MapContainer(Map map) {
      this.map = map;
   }
}
