/*
 * The outcome of a support chat call: a success with its value or a failure with its error.
 */
package unnamed

sealed class Outcome
