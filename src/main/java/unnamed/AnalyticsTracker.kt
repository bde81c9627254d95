/*
 * Queues the SDK's analytics events: one EventHandler per event type, each keeping its events in
 * a file and uploading them in batches. sessionId names the current session.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.analytics.EventHandler
import com.talvotix.sdk.analytics.EventType
import com.talvotix.sdk.analytics.events.AdsImpressionEvent
import com.talvotix.sdk.analytics.events.CampaignImpressionEvent
import com.talvotix.sdk.analytics.events.CustomAdsImpressionEvent
import com.talvotix.sdk.analytics.events.CustomSessionEvent
import com.talvotix.sdk.analytics.events.EventModel
import com.talvotix.sdk.analytics.events.FirebaseMappingEvent
import com.talvotix.sdk.analytics.events.ImpressionFailEvent
import com.talvotix.sdk.analytics.events.MailingStatusMappingEvent
import com.talvotix.sdk.analytics.events.ProductPurchaseEvent
import com.talvotix.sdk.analytics.events.SimpleAnalyticsEvent
import com.talvotix.sdk.analytics.events.StartEndSessionEvent
import com.talvotix.sdk.analytics.events.TransactionEvent
import com.talvotix.sdk.analytics.events.UsedDefaultFeatureEvent
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.NetworkClient
import java.util.UUID

internal class AnalyticsTracker(
    val context: Context,
    networkClient: NetworkClient,
    authManager: AuthorizationManager,
    val preferences: SharedPrefsSpec,
    sessionStore: SessionStore
) {
    /**
     * A random UUID is drawn when the tracker is built, so each new instance starts with its own
     * id until something reassigns it.
     */
    var sessionId: String = UUID.randomUUID().toString()

    /**
     * When the current session came to the foreground, in seconds.
     */
    var sessionStartTime: Double = 0.0

    /**
     * The property holds the Lazy itself: the SessionTimer is created on the first read of
     * sessionTimer.value, not at construction.
     */
    val sessionTimer = lazy { SessionTimer(context) }

    /**
     * Holds the user's subscription state.
     */
    val subscriptionStore: SessionStore = sessionStore

    /**
     * Built eagerly with one handler for every EventType entry, so getValue in track cannot miss a
     * key; all handlers share the same network client, authorization manager and session store.
     */
    val handlers: Map<EventType, EventHandler<*>> = EventType.entries.associateWith { type ->
        EventHandler(modelOf(type), context, networkClient, authManager, type, sessionStore)
    }

    /**
     * The cast lets any EventModel list through, so callers must pass events of the class that
     * modelOf gives for that type.
     */
    @Suppress("UNCHECKED_CAST")
    fun track(type: EventType, events: List<EventModel>) {
        (handlers.getValue(type) as EventHandler<EventModel>).handleEvents(events)
    }

    /**
     * Counts the new session, then gives it an id and sends its launch event.
     */
    fun onSessionStart() {
        // A missing counter reads as 0, so the first session stores 1. A stored 4 becomes 5.
        val counter = preferences.prefs.getInt("session_counter", 0) + 1
        preferences.prefs.edit().putInt("session_counter", counter).apply()
        // The counter is already updated in memory by apply, so anything this action reads from
        // the preferences sees the new count.
        ReceiverAction(0, this, AnalyticsTracker::class.java, "onSessionStart", "onSessionStart()V", 0, 14).invoke()
    }

    /**
     * Any type not listed here falls back to SimpleAnalyticsEvent.
     */
    private fun modelOf(type: EventType): Class<out EventModel> = when (type) {
        EventType.SESSION_EVENT -> CustomSessionEvent::class.java
        EventType.SESSION_START_END -> StartEndSessionEvent::class.java
        EventType.TRANSACTION -> TransactionEvent::class.java
        EventType.FIREBASE_MAPPING -> FirebaseMappingEvent::class.java
        EventType.MAILING_STATUS_MAPPING -> MailingStatusMappingEvent::class.java
        EventType.IMPRESSION -> CampaignImpressionEvent::class.java
        // Both ads impression types share one model class but still get separate handlers, because
        // handlers are keyed by type.
        EventType.IRON_SOURCE_ADS_IMPRESSION, EventType.APPLOVIN_ADS_IMPRESSION -> AdsImpressionEvent::class.java
        EventType.CUSTOM_ADS_IMPRESSION -> CustomAdsImpressionEvent::class.java
        EventType.IMPRESSION_FAIL -> ImpressionFailEvent::class.java
        EventType.IN_APP -> ProductPurchaseEvent::class.java
        EventType.USED_DEFAULT_FEATURES -> UsedDefaultFeatureEvent::class.java
        else -> SimpleAnalyticsEvent::class.java
    }
}
