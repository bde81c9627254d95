/*
 * A text attribute that MaterialText.text takes between the font size and the letter spacing (its
 * kind is lost).
 */
package unnamed;

public final class FontAttribute {
}
