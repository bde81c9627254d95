/*
 * Reads and resets one family of counts in its store.
 */
package unnamed

class CounterTracker(@JvmField val store: PreferenceWriter) {
    fun getCount(name: String, key: CounterKey): Int = store.prefs.getInt(store.buildKey(name, key.key), 0)

    fun reset(key: CounterKey) {
        store.remove(key.key)
    }
}
