/*
 * A support chat call that succeeded, with its value.
 */
package unnamed

class SuccessOutcome(val value: Any) : Outcome()
