/*
 * The scopes of the window counters; key names the scope in the stored keys.
 */
package unnamed

enum class CounterWindow(override val key: String) : CounterKey {
    GLOBAL("global"),
    SESSION("session"),
    DAILY("daily")
}
