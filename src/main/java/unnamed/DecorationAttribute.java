/*
 * A text attribute that MaterialText's calls take between the letter spacing and the line height
 * (its kind is lost).
 */
package unnamed;

public final class DecorationAttribute {
}
