/*
 * A text attribute that j06's calls take between the letter spacing and the line height (its kind
 * is lost).
 */
package unnamed;

public final class ix5 {
}
