/*
 * Builds a table indexed by the ordinal of protobuf-lite's MethodToInvoke that gives each method a
 * case label of a message's dynamicMethod; for example, ordinal 3 (NEW_MUTABLE_INSTANCE) maps to
 * label 1 and ordinal 0 (GET_MEMOIZED_IS_INITIALIZED) to label 6.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps MethodToInvoke ordinals to the case labels of a switch over them.
public abstract class MethodToInvokeSwitchMap {
   public static final int[] caseIndices = new int[MethodToInvoke.values().length];

   static {
      // The ordinals are fixed numbers, so this table must change whenever the order of MethodToInvoke
      // values changes.
      try {
         caseIndices[3] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseIndices[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseIndices[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseIndices[5] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseIndices[6] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseIndices[0] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseIndices[1] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
