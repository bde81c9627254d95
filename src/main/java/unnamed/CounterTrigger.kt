/*
 * The scopes of the trigger counter; key names the scope in the stored keys.
 */
package unnamed

enum class CounterTrigger(override val key: String) : CounterKey {
    GLOBAL("global"),
    SESSION("session"),
    DAILY("daily"),
    ACTIVATION("activation")
}
