/*
 * The SDK's log: debug lines and errors under the tag "[Talvotix][<thread name>]". pack packs a
 * text size into a long: the unit in the high bits, the value's float bits in the low ones.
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

    @JvmStatic
    fun pack(value: Float, unit: Long): Long = unit or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
}
