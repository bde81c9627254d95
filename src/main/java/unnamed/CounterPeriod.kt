/*
 * The scopes of the period counters; key names the scope in the stored keys.
 */
package unnamed

enum class CounterPeriod(override val key: String) : CounterKey {
    GLOBAL("global"),
    SESSION("session"),
    DAILY("daily")
}
