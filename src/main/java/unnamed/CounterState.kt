/*
 * The counters' state before their first session.
 */
package unnamed

enum class CounterState {
    INITIAL
}
