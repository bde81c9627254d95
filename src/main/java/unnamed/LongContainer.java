/*
 * A long value that can be read and changed.
 */
package unnamed;

public final class LongContainer {
   public long value;

   public LongContainer(long value) {
      this.value = value;
   }
}
