/*
 * Tells whether a value is accepted.
 */
package unnamed

interface ObjectPredicate {
    fun test(value: Any?): Boolean
}
