/*
 * The keys of the values that the composition provides to the article screens: LocalConfiguration
 * is the configuration and LocalContext the Context.
 */
package unnamed;

public final class ArticleLocals {
   public static final CompositionLocalKey LocalConfiguration = new CompositionLocalKey();
   public static final CompositionLocalKey LocalContext = new CompositionLocalKey();

   private ArticleLocals() {
   }
}
