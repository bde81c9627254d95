/*
 * Result that wraps updated ConversationData; equality, hash code and string form all come from
 * that single value.
 */
package unnamed;

public final class ConversationUpdatedResult extends ResultBase {
   public final ConversationData result;

   public ConversationUpdatedResult(ConversationData result) {
      this.result = result;
   }

   @Override
   public final boolean equals(Object other) {
      // result must be non-null because equals and hashCode call through it; two instances are
      // equal when their results are equal.
      if (this != other) {
         if (other instanceof ConversationUpdatedResult) {
            ConversationUpdatedResult that = (ConversationUpdatedResult) other;
            return this.result.equals(that.result);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.result.hashCode();
   }

   @Override
   public final String toString() {
      return "ConversationUpdatedResult(result=" + this.result + ')';
   }
}
