/*
 * Keeps analytics events sorted by kind into ten maps, each from a model key to a copy-on-write
 * list of that kind's events, so several threads can add and read entries. Every map starts empty
 * unless one is passed in. A caller holding only a model key uses eventsByModel, which hands back
 * a detached list typed as the shared EventModel.
 */
package com.talvotix.sdk.analytics.events

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import com.google.gson.annotations.SerializedName

/**
 * Two properties carry a SerializedName key unlike their own names: purchaseEvents uses inAppEvents and
 * firebaseMappingEvents uses firebaseEvents, so renaming either property leaves its key as
 * written.
 */
class EventsMap(
    @field:SerializedName("simpleEvents")
    val simpleEvents: ConcurrentHashMap<String, CopyOnWriteArrayList<SimpleAnalyticsEvent>> = ConcurrentHashMap(),
    @field:SerializedName("campaignImpressions")
    val campaignImpressions: ConcurrentHashMap<String, CopyOnWriteArrayList<CampaignImpressionEvent>> = ConcurrentHashMap(),
    @field:SerializedName("adsImpressions")
    val adsImpressions: ConcurrentHashMap<String, CopyOnWriteArrayList<AdsImpressionEvent>> = ConcurrentHashMap(),
    @field:SerializedName("failImpressions")
    val failImpressions: ConcurrentHashMap<String, CopyOnWriteArrayList<ImpressionFailEvent>> = ConcurrentHashMap(),
    @field:SerializedName("inAppEvents")
    val purchaseEvents: ConcurrentHashMap<String, CopyOnWriteArrayList<ProductPurchaseEvent>> = ConcurrentHashMap(),
    @field:SerializedName("sessionEvents")
    val sessionEvents: ConcurrentHashMap<String, CopyOnWriteArrayList<CustomSessionEvent>> = ConcurrentHashMap(),
    @field:SerializedName("startEndSessionEvents")
    val startEndSessionEvents: ConcurrentHashMap<String, CopyOnWriteArrayList<StartEndSessionEvent>> = ConcurrentHashMap(),
    @field:SerializedName("transactionEvents")
    val transactionEvents: ConcurrentHashMap<String, CopyOnWriteArrayList<TransactionEvent>> = ConcurrentHashMap(),
    @field:SerializedName("firebaseEvents")
    val firebaseMappingEvents: ConcurrentHashMap<String, CopyOnWriteArrayList<FirebaseMappingEvent>> = ConcurrentHashMap(),
    @field:SerializedName("mailingStatusEvents")
    val mailingStatusEvents: ConcurrentHashMap<String, CopyOnWriteArrayList<MailingStatusMappingEvent>> = ConcurrentHashMap()
) {
    // Searches the maps in declaration order and returns the first match, so a key present in both
    // simpleEvents and sessionEvents yields only the simpleEvents list; null when no map holds the
    // key.
    fun eventsByModel(model: String): List<EventModel>? =
        when {
            // The new ArrayList is a snapshot: later adds to the stored list don't appear in it.
            // If the key is removed between containsKey and the lookup, the result is null rather
            // than the next map's list.
            simpleEvents.containsKey(model) -> simpleEvents[model]?.let { ArrayList<EventModel>(it) }
            campaignImpressions.containsKey(model) -> campaignImpressions[model]?.let { ArrayList<EventModel>(it) }
            adsImpressions.containsKey(model) -> adsImpressions[model]?.let { ArrayList<EventModel>(it) }
            failImpressions.containsKey(model) -> failImpressions[model]?.let { ArrayList<EventModel>(it) }
            purchaseEvents.containsKey(model) -> purchaseEvents[model]?.let { ArrayList<EventModel>(it) }
            sessionEvents.containsKey(model) -> sessionEvents[model]?.let { ArrayList<EventModel>(it) }
            startEndSessionEvents.containsKey(model) -> startEndSessionEvents[model]?.let { ArrayList<EventModel>(it) }
            transactionEvents.containsKey(model) -> transactionEvents[model]?.let { ArrayList<EventModel>(it) }
            firebaseMappingEvents.containsKey(model) -> firebaseMappingEvents[model]?.let { ArrayList<EventModel>(it) }
            mailingStatusEvents.containsKey(model) -> mailingStatusEvents[model]?.let { ArrayList<EventModel>(it) }
            else -> null
        }
}
