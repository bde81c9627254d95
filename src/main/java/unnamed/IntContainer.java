/*
 * An int value that can be read and changed.
 */
package unnamed;

public final class IntContainer {
   public int value;

   public IntContainer(int value) {
      this.value = value;
   }
}
