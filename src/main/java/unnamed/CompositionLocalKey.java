/*
 * A key of a value that the composition around a node provides (its context, its configuration).
 */
package unnamed;

public final class CompositionLocalKey {
}
