/*
 * A request that a ResponseBase answers.
 */
package unnamed;

public interface RequestBase {
}
