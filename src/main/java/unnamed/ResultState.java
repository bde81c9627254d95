/*
 * The state of a SuspendFunctionContinuation's call that is kept across a suspension.
 */
package unnamed;

public interface ResultState {
}
