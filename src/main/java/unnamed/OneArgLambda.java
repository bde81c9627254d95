/*
 * Passes 1 to FunctionLambda and discards its constructor argument.
 */
package unnamed;

public final class OneArgLambda extends FunctionLambda {
   public OneArgLambda(Object target) {
      super(1);
   }
}
