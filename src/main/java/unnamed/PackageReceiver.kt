/*
 * Hears of apps installed while the app is in the foreground and has the client's campaigns
 * evaluated again, since a cross-promoted app may now be installed.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PackageReceiver(private val client: TalvotixClient, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        client.campaignEvaluator().evaluate()
    }
}
