/*
 * A state of an article's content; td4 is one of its kinds.
 */
package unnamed;

public class fk {
}
