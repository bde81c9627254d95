/*
 * The semantics properties that the article screens declare.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class ArticleSemanticsProperties {
   public static final KProperty[] properties = new KProperty[0];

   private ArticleSemanticsProperties() {
   }
}
