/*
 * Passes 1 to Kotlin's Lambda as its arity and discards its constructor argument.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class OneArgLambda extends Lambda {
   public OneArgLambda(Object target) {
      super(1);
   }
}
