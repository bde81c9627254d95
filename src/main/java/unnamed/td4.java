/*
 * One kind of an article content state (fk).
 */
package unnamed;

public final class td4 extends fk {
}
