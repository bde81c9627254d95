/*
 * The style of a text: its size, font family, letter spacing and line height, the sizes packed as
 * ErrorLogger.pack packs them (0 where the style sets none).
 */
package unnamed;

public final class TextStyling {
   public static final TextStyling DEFAULT = new TextStyling(0L, null, 0L, 0L);

   public final long fontSize;
   public final FontFamilies fontFamily;
   public final long letterSpacing;
   public final long lineHeight;

   public TextStyling(long fontSize, FontFamilies fontFamily, long letterSpacing, long lineHeight) {
      this.fontSize = fontSize;
      this.fontFamily = fontFamily;
      this.letterSpacing = letterSpacing;
      this.lineHeight = lineHeight;
   }

   /**
    * A copy of style with the given size, font family, letter spacing and line height; the other
    * arguments and the mask of defaulted arguments leave the style as it is.
    */
   public static TextStyling merge(TextStyling style, long fontSize, FontFamilies fontFamily, Object fontWeight, long letterSpacing, int textAlign, int textDirection, long lineHeight, Object textIndent, Object platformStyle, int mask) {
      return new TextStyling(fontSize, fontFamily, letterSpacing, lineHeight);
   }
}
