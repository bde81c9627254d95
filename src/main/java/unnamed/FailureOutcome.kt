/*
 * A support chat call that failed, with its error.
 */
package unnamed

class FailureOutcome(val error: Any) : Outcome()
