/*
 * A float value that can be read and changed.
 */
package unnamed;

public final class FloatContainer {
   public float value;

   public FloatContainer(float value) {
      this.value = value;
   }
}
