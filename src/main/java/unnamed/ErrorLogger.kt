/*
 * The SDK's log: each line goes to logcat under the tag "[Talvotix][<thread name>]", with the
 * error's stack trace when one is given.
 */
package unnamed

import android.util.Log

object ErrorLogger {

    private fun tag(): String = "[Talvotix][" + Thread.currentThread().name + "]"

    @JvmStatic
    fun log(message: String, error: Throwable?) {
        Log.d(tag(), message, error)
    }

    @JvmStatic
    fun logError(message: String, error: Throwable?) {
        Log.e(tag(), message, error)
    }
}
