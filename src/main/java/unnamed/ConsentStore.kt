/*
 * The user's ads consent (gdpr_granted in the general preferences); consentState gives the stored
 * answer and each later one.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.subjects.BehaviorSubject

internal class ConsentStore(context: Context) {
    val preferences: SharedPreferences = SharedPrefsSpec(context).prefs

    val consentState: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(preferences.getBoolean("gdpr_granted", false))
}
