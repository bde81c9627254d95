/*
 * Base of the builders that collect primitive values into an array growing as needed: size is the
 * count of values held, toArray gives them as an array of that length.
 */
package unnamed;

public abstract class ArrayBuilderBase {
   public abstract int size();

   public abstract void ensureCapacity(int requiredCapacity);

   public abstract Object toArray();
}
