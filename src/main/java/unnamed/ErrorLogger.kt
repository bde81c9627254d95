/*
 * The SDK's log: debug lines and errors under the tag "[Talvotix][<thread name>]".
 */
package unnamed

import android.util.Log

object ErrorLogger {
    @JvmStatic
    fun tag(): String = "[Talvotix][" + Thread.currentThread().name + "]"

    /**
     * Completes the tag begun in prefix with the thread's name and the closing character.
     */
    @JvmStatic
    fun log(thread: Thread, prefix: StringBuilder, closer: Char, message: String) {
        Log.d(prefix.append(thread.name).append(closer).toString(), message)
    }

    @JvmStatic
    fun log(message: String, error: Throwable?) {
        Log.e(tag(), message, error)
    }
}
