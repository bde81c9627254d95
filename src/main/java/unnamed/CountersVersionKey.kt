/*
 * The scopes of the counters' version tracker; key names the scope in the stored keys.
 */
package unnamed

enum class CountersVersionKey(override val key: String) : CounterKey {
    GLOBAL("global"),
    SESSION("session"),
    DAILY("daily"),
    VERSION("version")
}
