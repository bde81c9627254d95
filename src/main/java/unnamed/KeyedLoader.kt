/*
 * Loads what a key names, suspending while it loads; KeyedContinuation calls it again when the
 * call resumes.
 */
package unnamed

interface KeyedLoader {
    suspend fun loadByKey(key: String?): Any?
}
