/*
 * Base of the value classes that wrap a single value (Url).
 */
package unnamed

abstract class ValueWrapper
