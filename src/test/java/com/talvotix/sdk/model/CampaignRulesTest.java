/*
 * Robolectric unit tests for the rules that filter campaigns. They cover LtoCampaignFilter
 * rejecting offers by audience, purchases, promoted app and app version. They cover
 * CampaignUpdateHandler pruning nested products against purchase counters and publishing the
 * result, and they cover EventParamKt.match comparing trigger params to event values.
 * Collaborators are built directly over the application's shared preferences. State is seeded in
 * sdk.general.prefs, sdk.local.prefs and sdk.counters.prefs before the calls that read it, and
 * campaigns are parsed from JSON with CampaignsTest.campaign.
 */
package com.talvotix.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.talvotix.sdk.model.internal.EventParam;
import com.talvotix.sdk.model.internal.EventParamKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CampaignUpdateHandler;
import unnamed.EventCounterManager;
import unnamed.JsonUtils;
import unnamed.LtoCampaignFilter;
import unnamed.LtoManager;
import unnamed.PreferenceWriter;
import unnamed.SessionStore;
import unnamed.SharedPrefsSpec;

/** The rules that let a campaign, an offer or a nested product through for this user. */
@RunWith(RobolectricTestRunner.class)
public class CampaignRulesTest {
    /**
     * The fields start when each test instance is created, so session and general always work over
     * the same application and its preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionStore session = new SessionStore(app);
    private final SharedPrefsSpec general = new SharedPrefsSpec(app);

    /**
     * The same general spec is passed for two parameters and the same counters-file writer for two
     * more, with the IO dispatcher.
     */
    private EventCounterManager counters() {
        PreferenceWriter writer = new PreferenceWriter(app, "sdk.counters.prefs");
        return new EventCounterManager(general, general, writer, writer, Dispatchers.getIO());
    }

    /**
     * Returns an editor, so callers must commit before a filter or handler reads the value.
     */
    private SharedPreferences.Editor prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    /** A running offer of a limited-time campaign with the given extra fields. */
    private static LtoInfo offer(String type, String fields) {
        Campaign campaign = CampaignsTest.campaign("{\"name\":\"sale\",\"campaign_type\":\"" + type + "\","
                + "\"tag\":{\"name\":\"sale\"}" + fields + "}");
        long now = System.currentTimeMillis();
        // The cast holds only because a limited-time campaign type parses to an ILtoCampaign.
        return new LtoInfo("sale", "store", null, now, (ILtoCampaign) campaign, now + 60_000, false, null);
    }

    private static LtoInfo offer(String fields) {
        return offer("limited_time_offer", fields);
    }

    private static List<String> nestedNames(Campaign campaign) {
        List<String> names = new ArrayList<>();
        campaign.getNestedCampaigns$talvotix_release().forEach(nested -> names.add(nested.getName()));
        return names;
    }

    @Test
    public void anOfferIsRejectedForAnotherAudience() {
        LtoCampaignFilter filter = new LtoCampaignFilter(app, session, general, counters());
        // Each of the four clauses demands a paying, paid or authorized user, which a user with
        // nothing stored is not.
        String[] paying = {",\"inapp_status\":\"paying_users\"", ",\"subscription_status\":\"paid\"",
            ",\"social_authorization_status\":\"authorized\"", ",\"paying_status\":\"paying\""};
        // nothing stored: a free user, never subscribed, not signed in
        assertFalse(filter.isRejected(offer("")));
        // Explicitly asking for free users passes while nothing is stored.
        assertFalse(filter.isRejected(offer(",\"inapp_status\":\"free_users\",\"paying_status\":\"free\"")));
        for (String audience : paying) assertTrue(audience, filter.isRejected(offer(audience)));

        // In-app status is read from general prefs, while subscription and authorization are read
        // from local prefs. Once all are set, every paying clause passes and the free or
        // never-subscribed audiences are rejected.
        prefs("sdk.general.prefs").putString("in_app_status", "paying").commit();
        prefs("sdk.local.prefs").putString("subscription_state", "paid").putString("authorization_status", "authorized").commit();
        for (String audience : paying) assertFalse(audience, filter.isRejected(offer(audience)));
        assertTrue(filter.isRejected(offer(",\"inapp_status\":\"free_users\"")));
        assertTrue(filter.isRejected(offer(",\"subscription_status\":\"never_subscribed\"")));
    }

    @Test
    public void anOfferIsExcludedByPurchasesAnInstalledPromotedAppOrTheAppVersion() {
        LtoCampaignFilter filter = new LtoCampaignFilter(app, session, general, counters());
        // Only no_ads counts as purchased.
        prefs("sdk.general.prefs").putStringSet("purch_products", Set.of("no_ads")).commit();
        // exclude-any rejects because no_ads is owned. include-all rejects because vip is missing.
        // include-any passes on no_ads alone.
        assertTrue(filter.isRejected(offer(",\"exclude_if_any_purchased\":[{\"key\":\"no_ads\"}]")));
        assertTrue(filter.isRejected(offer(",\"include_if_all_purchased\":[{\"key\":\"no_ads\"},{\"key\":\"vip\"}]")));
        assertFalse(filter.isRejected(offer(",\"include_if_any_purchased\":[{\"key\":\"no_ads\"},{\"key\":\"vip\"}]")));

        // A template whose %s is filled with a bundle id. The offer is rejected when the id equals
        // this app's package name and kept for another package.
        String promoted = ",\"info\":{\"promoted_application\":{\"bundle_id\":\"%s\",\"mediation_model\":\"appsflyer\","
                + "\"raw_promo_link\":\"https://promo.example/go\"}}";
        assertTrue(filter.isRejected(offer("cross_promo_limited_time_offer", String.format(promoted, app.getPackageName()))));
        assertFalse(filter.isRejected(offer("cross_promo_limited_time_offer", String.format(promoted, "com.other.game"))));

        // the app is version 1.0; trailing zero parts do not count, and both ends are in the range
        assertFalse(filter.isRejected(offer(",\"app_version\":{\"from\":\"1.0.0\",\"to\":\"1\"}")));
        // The range 0.9 to 1.10 contains 1.0. A start of 1.0.1 is above it and an end of 0.99 is
        // below it, so both of those reject.
        assertFalse(filter.isRejected(offer(",\"app_version\":{\"from\":\"0.9\",\"to\":\"1.10\"}")));
        assertTrue(filter.isRejected(offer(",\"app_version\":{\"from\":\"1.0.1\"}")));
        assertTrue(filter.isRejected(offer(",\"app_version\":{\"to\":\"0.99\"}")));
    }

    @Test
    public void nestedCampaignsLeaveAtTheirLimitsWhenBoughtOrForAnotherAudience() {
        EventCounterManager counters = counters();
        LtoManager offers = new LtoManager(app);
        // The handler shares the same counters, offer manager, session and general prefs, so
        // seeding any of them changes its decisions.
        CampaignUpdateHandler handler = new CampaignUpdateHandler(app, counters, offers, session, general);
        // Six nested products, each with its own limits or audience, give one case per way a
        // product can be dropped.
        Campaign shop = CampaignsTest.campaign("{\"name\":\"shop\",\"campaign_type\":\"inapp\",\"nested_campaigns\":["
                + "{\"name\":\"gems_small\",\"product_id\":\"gems_small\",\"type\":\"consumable_product_id\",\"global_purchase\":3,\"session_purchase\":1},"
                + "{\"name\":\"gems_big\",\"product_id\":\"gems_big\",\"type\":\"consumable_product_id\",\"global_purchase\":3,\"daily_purchase\":2},"
                + "{\"name\":\"gems_huge\",\"product_id\":\"gems_huge\",\"type\":\"consumable_product_id\",\"global_purchase\":2},"
                + "{\"name\":\"coins\",\"product_id\":\"coins\",\"type\":\"bonus_product_id\",\"activation_bonus\":1},"
                + "{\"name\":\"no_ads\",\"product_id\":\"no_ads\",\"type\":\"non_consumable_product_id\"},"
                + "{\"name\":\"vip_gems\",\"product_id\":\"vip_gems\",\"type\":\"consumable_product_id\",\"inapp_status\":\"paying_users\"}]}");
        // gems_small has used its session limit (1 of 1). gems_big is under both limits (global 2
        // of 3, daily 1 of 2) and stays. gems_huge has used its global limit (2 of 2). coins has
        // used its activation bonus (1 of 1). no_ads is owned and non-consumable, and vip_gems
        // needs paying users while nothing is stored, so only gems_big remains.
        prefs("sdk.counters.prefs").putInt("gems_small_session", 1).putInt("gems_big_global", 2).putInt("gems_big_daily", 1)
                .putInt("gems_huge_global", 2).putInt("coins_activation", 1).commit();
        prefs("sdk.general.prefs").putStringSet("purch_products", Set.of("no_ads")).commit();
        // The campaign and its impression are registered by name so the handler can find and
        // replace them.
        counters.campaigns.put("shop", shop);
        counters.impressions.put("shop", new CampaignImpression(shop, new ImpressionSource("store", ImpressionSource.SourceType.PLACEMENT), false, null));
        List<Object> published = new ArrayList<>();
        handler.getUpdatePublisher().getChanges().subscribe(published::add);

        // updateCampaigns works only on ids queued as pending, so shop is queued first.
        handler.getPendingCampaignIds().add("shop");
        handler.updateCampaigns();
        Campaign updated = ((CampaignImpression) counters.impressions.get("shop")).getCampaign();
        assertEquals(List.of("gems_big"), nestedNames(updated));
        // The by-type impression is also swapped for the updated campaign, and exactly one update
        // is published.
        assertEquals(updated, ((CampaignImpression) counters.impressionsByType.get(CampaignType.INAPP)).getCampaign());
        assertEquals(List.of(updated), published);

        // an offer whose campaign has no product left is completed
        Campaign sale = CampaignsTest.campaign("{\"name\":\"sale\",\"campaign_type\":\"limited_time_offer\",\"tag\":{\"name\":\"sale\"},"
                + "\"nested_campaigns\":[{\"name\":\"no_ads\",\"product_id\":\"no_ads\",\"type\":\"non_consumable_product_id\"}]}");
        // The sale's only product, no_ads, is already owned, so updating leaves the campaign with
        // none.
        long now = System.currentTimeMillis();
        // The end time is a minute away, so completion can only come from the update and not from
        // the offer expiring.
        offers.getActiveOffers().add(new LtoInfo("sale", "store", null, now, (ILtoCampaign) sale, now + 60_000, false, null));
        List<String> completed = new ArrayList<>();
        offers.getOfferCompleted().subscribe(info -> completed.add(info.getCampaignName()));
        counters.campaigns.put("sale", sale);
        counters.impressions.put("sale", new CampaignImpression(sale, new ImpressionSource("store", ImpressionSource.SourceType.PLACEMENT), false, null));
        handler.getPendingCampaignIds().add("sale");
        handler.updateCampaigns();
        // A single completion is emitted for the sale, and the offer leaves the active list.
        assertEquals(List.of("sale"), completed);
        assertTrue(offers.getActiveOffers().isEmpty());
    }

    @Test
    public void aTriggersParamsMatchTheEventsValues() {
        // One param per type and operation. The level param uses operation "//" with value 5, from
        // 10 and to 30.
        Trigger trigger = JsonUtils.fromJson(Trigger.class, "{\"id\":\"level_up\",\"is_priority_launch\":true,\"params\":["
                + "{\"name\":\"mode\",\"type\":\"string\",\"operation\":\"match\",\"value\":\"^hard\"},"
                + "{\"name\":\"level\",\"type\":\"int\",\"operation\":\"//\",\"value\":5,\"from\":10,\"to\":30},"
                + "{\"name\":\"chapter\",\"type\":\"int_counter\",\"operation\":\"in\",\"value\":\"1,3,x\"},"
                + "{\"name\":\"hero\",\"type\":\"choice\",\"operation\":\"notin\",\"value\":[\"knight\"]},"
                + "{\"name\":\"day\",\"type\":\"date\",\"operation\":\">=\",\"value\":\"2026-01-01\"},"
                + "{\"name\":\"boss\",\"type\":\"bool\",\"operation\":\"isnot\",\"value\":false}]}");
        List<EventParam> params = trigger.getParams();
        // Each value satisfies its param. "hardcore" matches ^hard, level 25 is accepted, chapter
        // 3 is in the list 1,3,x, mage is not knight, the day is later than the bound, and true is
        // not false.
        Map<String, Object> event = Map.of("mode", "hardcore", "level", 25, "chapter", 3, "hero", "mage", "day", "2026-05-01", "boss", true);
        for (EventParam param : params) assertTrue(param.getName(), EventParamKt.match(param, event));

        // Each value here fails its param, including level 12, chapter 2, an earlier day and boss
        // false.
        Map<String, Object> other = Map.of("mode", "easy", "level", 12, "chapter", 2, "hero", "knight", "day", "2025-12-31", "boss", false);
        for (EventParam param : params) assertFalse(param.getName(), EventParamKt.match(param, other));
        // the first position and the last one count, none past the end; a missing value never matches
        assertTrue(EventParamKt.match(params.get(1), Map.of("level", 10)));
        assertTrue(EventParamKt.match(params.get(1), Map.of("level", 30)));
        assertFalse(EventParamKt.match(params.get(1), Map.of("level", 35)));
        assertFalse(EventParamKt.match(params.get(0), Map.of("level", 25)));
        // isPriorityLaunch returns a boxed Boolean, so it is compared to Boolean.TRUE.
        assertEquals(Boolean.TRUE, trigger.isPriorityLaunch());
    }
}
