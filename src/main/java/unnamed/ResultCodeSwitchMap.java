/*
 * Builds a table indexed by ResultCode ordinal that gives each code a case label; for example,
 * ordinal 3 maps to label 1 and ordinal 0 to label 6.
 */
package unnamed;

// Maps result code ordinals to the case labels of a switch over them.
public abstract class ResultCodeSwitchMap {
   public static final int[] caseIndices = new int[ResultCode.values().length];

   static {
      // The ordinals are fixed numbers, so this table must change whenever the order of ResultCode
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
