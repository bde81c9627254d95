/*
 * The impression limits of the last context.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.model.Limits

internal class LimitsStore(val context: Context) {
    @Volatile
    var limits: Limits? = null

    fun updateLimits(limits: Limits) {
        this.limits = limits
    }
}
