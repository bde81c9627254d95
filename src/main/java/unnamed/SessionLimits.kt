/*
 * How many custom exception events and complete sessions are kept.
 */
package unnamed

class SessionLimits(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
