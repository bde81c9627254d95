/*
 * The scopes of the span counter; key names the scope in the stored keys.
 */
package unnamed

enum class CounterSpan(override val key: String) : CounterKey {
    SESSION("session"),
    DAILY("daily")
}
