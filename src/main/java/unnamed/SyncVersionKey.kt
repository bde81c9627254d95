/*
 * The scopes of the sync state tracker; key names the scope in the stored keys.
 */
package unnamed

enum class SyncVersionKey(override val key: String) : CounterKey {
    GLOBAL("global"),
    SESSION("session"),
    DAILY("daily"),
    VERSION("version")
}
