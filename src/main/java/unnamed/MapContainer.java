/*
 * A map of remembered values, kept in the order they were put.
 */
package unnamed;

import java.util.Map;

public final class MapContainer {
   public final Map map;

   public MapContainer(Map map) {
      this.map = map;
   }
}
