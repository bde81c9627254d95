/*
 * A counter scope: the key that a counter's entries are stored under.
 */
package unnamed

interface CounterKey {
    val key: String
}
