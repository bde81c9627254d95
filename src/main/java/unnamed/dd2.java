/*
 * A text attribute that j06.a takes between the font size and the letter spacing (its kind is
 * lost).
 */
package unnamed;

public final class dd2 {
}
