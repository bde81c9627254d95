/*
 * Reads the advertising id once the user has given consent, and keeps it as ads_id for the token
 * request.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class AdsInfoController(
    private val context: Context,
    val consentStore: ConsentStore,
    private val preferences: SharedPrefsSpec
) {
    fun collectAdsInfo() {
        Completable.fromAction {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (!info.isLimitAdTrackingEnabled) {
                SharedPrefsUtils.put(preferences.prefs, "ads_id", info.id)
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { ErrorLogger.log("Error while fetching advertising info", it) })
    }
}
