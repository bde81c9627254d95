/*
 * A function of three arguments, as the suspending lambdas name it: SuspendLambda takes the
 * continuation as the third.
 */
package unnamed

typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
