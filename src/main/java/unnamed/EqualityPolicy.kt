/*
 * Tells whether a state's new value counts as the same as its old one.
 */
package unnamed

interface EqualityPolicy {
    fun isEqual(a: Any?, b: Any?): Boolean
}
