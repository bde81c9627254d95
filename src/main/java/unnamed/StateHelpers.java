/*
 * Makes a value that can be read and changed, starting from the given one.
 */
package unnamed;

public final class StateHelpers {
   private StateHelpers() {
   }

   public static State stateOf(Object value) {
      return new State(value);
   }

   public static final class State {
      public Object value;

      State(Object value) {
         this.value = value;
      }
   }
}
