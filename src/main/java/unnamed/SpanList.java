/*
 * How a text is aligned, by number (3 centres it).
 */
package unnamed;

public final class SpanList {
   public final int value;

   public SpanList(int value) {
      this.value = value;
   }
}
