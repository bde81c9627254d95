/*
 * A key of a semantics property that a node of the article screens can be given.
 */
package unnamed;

public final class SemanticsKey {
}
