/*
 * The counter scopes that the event and campaign counters keep their counts under; key names the scope in the stored keys.
 */
package unnamed

enum class CounterScope(override val key: String) : CounterKey {
    GLOBAL("global"),
    SESSION("session"),
    DAILY("daily"),
    VERSION("version")
}
