/*
 * The semantics properties that the article screens declare.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class vc5 {
   public static final KProperty[] properties = new KProperty[0];

   private vc5() {
   }
}
