/*
 * Resumes a suspended owner: invokeSuspend stores the incoming result, sets the sign bit of label
 * and then calls owner again with this continuation.
 */
package unnamed;

public final class SuspendFunctionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ResultState resultState;
   public Object result;
   public int label;
   public final SuspendFunction owner;

   public SuspendFunctionContinuation(SuspendFunction owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(this);
   }
}
