/*
 * A rendering update that keeps the state as it is; a view renders it once to draw its first state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateUpdate implements Function1 {
   public final int kind;

   public StateUpdate(int kind, byte unused) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object state) {
      return state;
   }
}
