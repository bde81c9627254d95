/*
 * Maps the nine CSS font-size keywords to TextSize values once, when the class loads. The seven
 * absolute keywords share the first argument 7, while the relative smaller and larger use 9 with
 * values 83.33 and 120.
 */
package unnamed;

import java.util.HashMap;

public abstract class CssFontSizes {

    // CSS font-size keywords
    public static final HashMap fontSizes = new HashMap<>(9);

    static {
        fontSizes.put("xx-small", new TextSize(7, 6.94F));
        fontSizes.put("x-small", new TextSize(7, 8.33F));
        fontSizes.put("small", new TextSize(7, 10.0F));
        fontSizes.put("medium", new TextSize(7, 12.0F));
        fontSizes.put("large", new TextSize(7, 14.4F));
        fontSizes.put("x-large", new TextSize(7, 17.3F));
        fontSizes.put("xx-large", new TextSize(7, 20.7F));
        fontSizes.put("smaller", new TextSize(9, 83.33F));
        fontSizes.put("larger", new TextSize(9, 120.0F));
    }
}
