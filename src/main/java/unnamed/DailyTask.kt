/*
 * The task a CompositeHelper schedules once a day; it holds the helper, and so its target and
 * delegate.
 */
package unnamed

class DailyTask(val helper: CompositeHelper, val kind: Int) : Runnable {
    override fun run() {}
}
