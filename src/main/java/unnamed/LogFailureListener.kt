/*
 * Told when sending a telemetry log failed: keeps the time of the failed send in the helper's
 * AtomicLong, the time the next send is measured from.
 */
package unnamed

import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.atomic.AtomicLong

class LogFailureListener(val helper: CompositeHelper, val kind: Int, val time: Long) : OnFailureListener {
    override fun onFailure(e: Exception) {
        (helper.delegate as AtomicLong).set(time)
    }
}
