/*
 * Refuses to give an element of an empty collection.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
   private CollectionErrors() {
   }

   public static void noSuchElement() {
      throw new NoSuchElementException();
   }
}
