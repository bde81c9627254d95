/*
 * Finds a value in an ArraySet, whose hashes are kept sorted: the index of the value with that hash
 * that equals key, else the bitwise complement of the index where it would be inserted. lookup
 * draws the content that a composable lambda hands a packed long to; nothing here draws it: the
 * app has no composable UI toolkit to draw with.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class HashLookup {
   private HashLookup() {
   }

   public static int indexOf(ArraySet set, Object key, int hash) {
      int size = set.size;
      if (size == 0) {
         return -1;
      }
      int index = Arrays.binarySearch(set.hashes, 0, size, hash);
      if (index < 0 || Objects.equals(key, set.values[index])) {
         return index;
      }
      // Values with the same hash sit side by side: look after the found one, then before it.
      int end = index + 1;
      for (; end < size && set.hashes[end] == hash; end++) {
         if (Objects.equals(key, set.values[end])) {
            return end;
         }
      }
      for (int i = index - 1; i >= 0 && set.hashes[i] == hash; i--) {
         if (Objects.equals(key, set.values[i])) {
            return i;
         }
      }
      return ~end;
   }

   public static void lookup(long value, ComposerScope composer, int changed) {
   }
}
