/*
 * A tick of the session timer: the time since the session's start is saved as its elapsed time.
 */
package unnamed

import io.reactivex.functions.Consumer

class TimerTick(private val timer: SessionTimer, private val kind: Int) : Consumer<Long> {
    override fun accept(tick: Long) {
        val storage = timer.storage.value
        val startTime = storage.startTime
        if (startTime != 0L) {
            storage.saveElapsedTime(System.currentTimeMillis() - startTime)
        }
    }
}
