/*
 * Draws a text with a style. Nothing here draws it: the app has no composable UI toolkit to draw
 * with.
 */
package unnamed;

public final class TextComposables {
   private TextComposables() {
   }

   public static void Text(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing, SpanList textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyling style, ComposerScope composer, int changed, int changed1, int defaults) {
   }
}
