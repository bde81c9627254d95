/*
 * Picks the service to use from those loaded: the first one, or null when none was loaded.
 */
package unnamed;

import java.util.List;

public final class ListUtils {
   private ListUtils() {
   }

   public static Object pickLoaded(List services) {
      return services.isEmpty() ? null : services.get(0);
   }
}
