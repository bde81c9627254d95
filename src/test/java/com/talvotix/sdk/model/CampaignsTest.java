/*
 * Robolectric tests against a local backend covering campaigns and limited-time offers. One checks
 * that the served context's campaigns are parsed into typed Campaign objects and stored. Others
 * check that LtoManager saves active offers, restores them in a new client and completes them at
 * their end time, and that a running offer is replaced when a new context changes its campaign.
 * The last loads a badge image from the server into an ImageView. Each test starts a new backend
 * and game and stops the backend afterward, and inner objects are reached with Host.member.
 */
package com.talvotix.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.TalvotixServer;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prilarex.talvotix.TalvotixAnalytics;
import com.talvotix.sdk.model.internal.BadgeCreative;
import com.talvotix.sdk.presenter.LtoBadgePresenter;
import com.telberex.uflm.MainActivity;

import host.Host;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CampaignsStore;
import unnamed.JsonUtils;
import unnamed.LtoManager;

@RunWith(RobolectricTestRunner.class)
public class CampaignsTest {
    private TalvotixServer server;
    private MainActivity game;

    @Before
    public void startGame() throws Exception {
        server = Host.startBackend();
        game = Host.startGame();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** A new bridge's client, as the engine makes one on each start of the app. */
    private Object initialize() throws Exception {
        // Two calls in one test give two clients over the same stored preferences and cache, which
        // the restore tests depend on.
        return Host.member(Host.startTalvotix(game, false), "instance");
    }

    /**
     * Campaigns arrive asynchronously after initialize, so this waits until the store is non-empty
     * before returning its list.
     */
    private static List<Campaign> stored(Object client) throws Exception {
        CampaignsStore store = (CampaignsStore) Host.member(client, "campaignsStore");
        Host.await(() -> !store.getCampaigns().isEmpty(), 5000);
        return store.getCampaigns();
    }

    /** A campaign as the server would send it. */
    static Campaign campaign(String json) {
        // Package-visible so CampaignRulesTest can build campaigns the same way.
        return Campaign.Companion.createFrom(JsonUtils.fromJson(CampaignModel.class, json), "player");
    }

    @Test
    public void theServedContextsCampaignsAreParsedAndStoredWithTheirTypes() throws Exception {
        List<Campaign> campaigns = stored(initialize());
        // The served context yields two campaigns in this order: gem_store, an in-app campaign,
        // then weekend_sale, a limited-time in-app campaign.
        assertEquals(2, campaigns.size());
        assertEquals("gem_store", campaigns.get(0).getName());
        assertEquals(CampaignType.INAPP, campaigns.get(0).getType());
        assertEquals(List.of("store"), campaigns.get(0).getInfo().getPlacements());
        assertEquals("weekend_sale", campaigns.get(1).getName());
        assertEquals(CampaignType.LTO_INAPP, campaigns.get(1).getType());
        LtoContext lto = ((ILtoCampaign) campaigns.get(1)).getLtoContext();
        // The duration is kept in ms, 120 × 60,000 = 7,200,000.
        assertEquals(120 * 60_000L, lto.getDuration());
        assertEquals("weekend", lto.getTag().getName());
        // Badge URLs are resolved against the test server's base URL.
        assertEquals(server.baseUrl() + "files/badge.png", lto.getBadge().getImageUrl());
        assertTrue(lto.getCanBeUpdatedWhileActive());
    }

    @Test
    public void aSavedOfferIsRestoredAfterARestartAndCompletedAtItsEnd() throws Exception {
        LtoManager first = (LtoManager) Host.member(initialize(), "ltoManager");
        long start = System.currentTimeMillis();
        ILtoCampaign flash = (ILtoCampaign) campaign("{\"name\":\"flash_sale\",\"campaign_type\":\"limited_time_offer\","
                + "\"tag\":{\"name\":\"flash\"},\"duration\":30}");
        // The end time is 6,000 ms after start. save() persists it so the next client can read it.
        first.getActiveOffers().add(new LtoInfo("flash_sale", "store", null, start, flash, start + 6000, false, null));
        first.save();

        LtoManager restarted = (LtoManager) Host.member(initialize(), "ltoManager");
        List<String> completed = new ArrayList<>();
        // The subscription is made before the wait so the completion at the end time is not
        // missed.
        restarted.getOfferCompleted().subscribe(info -> completed.add(info.getCampaignName()));
        assertEquals(1, restarted.getActiveOffers().size());
        LtoInfo restored = restarted.getActiveOffers().get(0);
        assertEquals("flash_sale", restored.getCampaignName());
        assertEquals(start + 6000, restored.getEndTimeMillis());

        // The 9,000 ms wait is longer than the 6,000 ms offer, and the time check below proves
        // completion did not come early.
        Host.await(() -> !completed.isEmpty(), 9000);
        assertTrue(System.currentTimeMillis() >= start + 6000);
        assertEquals(List.of("flash_sale"), completed);
        assertTrue(restarted.getActiveOffers().isEmpty());
        // After completion, the persisted cache holds no offer state.
        LtoCacheModel saved = JsonUtils.fromJson(LtoCacheModel.class, restarted.getCache().read());
        assertTrue(saved.getLtoState().isEmpty());
    }

    @Test
    public void aRunningOfferIsUpdatedWhenTheNextContextChangesItsCampaign() throws Exception {
        LtoManager offers = (LtoManager) Host.member(initialize(), "ltoManager");
        long start = System.currentTimeMillis();
        ILtoCampaign before = (ILtoCampaign) campaign("{\"name\":\"weekend_sale\",\"campaign_type\":\"limited_time_offer\","
                + "\"tag\":{\"name\":\"weekend\"},\"duration\":30,\"is_cached\":false}");
        // A null end time and a 30 duration mark this as the version the next context should
        // replace.
        offers.getActiveOffers().add(new LtoInfo("weekend_sale", "store", null, start, before, null, false, null));
        List<LtoInfo> changed = new ArrayList<>();
        offers.getOfferChanged().subscribe(changed::add);

        // The background and foreground cycle fetches a new context whose weekend_sale lasts 120
        // minutes. The end becomes start + 7,200,000, and the badge now points at the server.
        Host.game.pause().stop();
        Host.game.restart().resume();
        Host.await(() -> !changed.isEmpty(), 5000);
        LtoInfo updated = changed.get(0);
        assertEquals(start + 120 * 60_000L, updated.getEndTimeMillis());
        assertEquals(server.baseUrl() + "files/badge.png", updated.getBadgeCreative().getResource().getUrl());
        // The active list holds only the updated info, and the cache is rewritten with the new
        // end.
        assertEquals(List.of(updated), offers.getActiveOffers());
        LtoCacheModel saved = JsonUtils.fromJson(LtoCacheModel.class, offers.getCache().read());
        assertEquals(start + 120 * 60_000L, saved.getLtoState().get(0).getEndTimeMillis());
    }

    @Test
    public void anOffersBadgeIsLoadedFromTheServerIntoItsView() throws Exception {
        // A blank 8×8 PNG is served as badge.png so the load has real image bytes.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server.putFile("badge.png", png.toByteArray());
        // Index 1 is weekend_sale, the stored campaign that carries a badge.
        ILtoCampaign sale = (ILtoCampaign) stored(initialize()).get(1);
        BadgeCreative badge = new LtoInfo("weekend_sale", "store", null, System.currentTimeMillis(), sale, null, false, null)
                .getBadgeCreative();

        ImageView view = new ImageView(game);
        // The 16×16 layout params give the view a size to load into.
        view.setLayoutParams(new ViewGroup.LayoutParams(16, 16));
        LtoBadgePresenter.Companion.presentBadgeImage(game, view, badge.getResource().getUrl(), badge.getPlaceholder());
        Host.await(() -> view.getDrawable() != null, 5000);
        // The server records each file request as name then status, so this confirms a successful
        // fetch.
        assertTrue(server.fileRequests().contains("badge.png 200"));
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }
}
