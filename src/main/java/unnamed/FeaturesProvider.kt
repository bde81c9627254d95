/*
 * The app's remote config: the features of the last loaded context and the defaults of the
 * bundled one, each kept raw for re-resolving when the user's state changes and resolved for
 * reading. valueJson gives a feature's value as JSON, the remote value first.
 */
package unnamed

import com.talvotix.sdk.analytics.EventType
import com.talvotix.sdk.analytics.events.UsedDefaultFeatureEvent
import com.talvotix.sdk.features.model.FeatureConfig
import io.reactivex.subjects.PublishSubject

internal class FeaturesProvider(
    counterManager: EventCounterManager,
    private val analyticsTracker: AnalyticsTracker,
    sessionStore: SessionStore,
    private val preferences: SharedPrefsSpec
) {
    val resolver = FeaturesResolver(counterManager, sessionStore, preferences)

    var rawFeatures: Map<String, FeatureConfig> = emptyMap()
    var features: Map<String, Any?> = emptyMap()
    var rawDefaultFeatures: Map<String, FeatureConfig> = emptyMap()
    var defaultFeatures: Map<String, Any?> = emptyMap()

    /**
     * Fires when the resolved features or defaults change.
     */
    val changes: PublishSubject<Unit> = PublishSubject.create()

    fun updateFeatures(rawFeatures: Map<String, FeatureConfig>) {
        this.rawFeatures = FeatureParser.parse(rawFeatures)
        val resolved = resolver.resolve(this.rawFeatures)
        if (features != resolved) {
            features = resolved
            changes.onNext(Unit)
        }
    }

    fun valueJson(name: String): String? = (features[name] ?: defaultFeatures[name])?.let { JsonUtils.toJson(it) }

    fun trackAccess(name: String) {
        ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "Feature accessed: $name")
    }

    /**
     * Reports that the app read a feature's bundled default because the server sent none.
     */
    fun onDefaultUsed(name: String) {
        val event = UsedDefaultFeatureEvent(
            name,
            preferences.prefs.getInt("session_counter", 0),
            analyticsTracker.sessionId
        )
        analyticsTracker.track(EventType.USED_DEFAULT_FEATURES, listOf(event))
    }

    companion object {
        fun reportMissing(name: String, type: String) {
            ErrorLogger.log("Feature '$name' of type $type was not found.", null)
        }
    }
}
