/*
 * The state of a ContinuationImpl's call that is kept across a suspension.
 */
package unnamed;

public interface ResultState {
}
