package ads.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import ads.settings.AdsSettings;

import app.ads.PrerollCallback;
import app.analytics.StatsEvent;
import app.banner.BannerInstance;
import app.banner.BannerInstanceListener;
import app.banner.BannerListener;
import app.interstitial.InterstitialRequestCallback;
import app.support.Defaults;
import app.videoauction.AuctionCallback;
import app.vungle.VungleSdkWrapper;

import bidding.AdPlacement;
import bidding.AdsResult;

import com.elravo.tribez3gp.R;
import com.elravo.tribez3gp.swig.GIAdsImpl;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.google.android.gms.ads.AdView;
import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.HookManager;
import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsads.mediators.gs.GSInhouseActivity;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;
import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsservices.GSServices;

import interstitial.AdShowCallback;
import interstitial.InterstitialAd2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import services.AttributionData;

import start.LaunchedGame;

/**
 * The ads jobs (26-29) as the engine plays them on the GIAdsWrapper the program hands over, with
 * the settings from the game-server stand-in, and the rules they rest on.
 */
public class AdsTest extends LaunchedGame {
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private GIAdsImpl engineAds;
    private GSAds ads;

    /**
     * The game starts, its intro ends (game-thread work runs from then on) and the settings arrive
     * from the server. The services log, so a test can see what has no other trace.
     */
    private void start() throws Exception {
        ShadowSWIG_gameJNI.calls.clear();
        GSServices.setLogging(true);
        launch();
        endIntro();
        await(() -> GIAdsWrapper.getServices().isSettingsLoaded());
        engineAds = ShadowSWIG_gameJNI.handed("GIAdsImpl_SetAndroidInstance");
        for (AttributionData service : GIAdsWrapper.getServices().getServices()) {
            if (service instanceof GSAds) {
                ads = (GSAds) service;
            }
        }
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    private static void await(Condition condition) throws Exception {
        for (int i = 0; i < 3000 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the threads the ads started run for a moment. */
    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the engine got the call (a prefix of it), and answers all engine calls so far. */
    private static List<String> engineGot(String call) throws Exception {
        await(() -> ShadowSWIG_gameJNI.calls.toString().contains(call));
        List<String> ads = new ArrayList<>();
        synchronized (ShadowSWIG_gameJNI.calls) {
            for (String c : ShadowSWIG_gameJNI.calls) {
                if (c.startsWith("OnGIAds") || c.startsWith("OnInterstitial")) {
                    ads.add(c);
                }
            }
        }
        return ads;
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GSAds")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The in-house screen the program started for a result, and its answer handed back. */
    private GSInhouseActivity inhouseScreen(int mode) {
        Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(mode, shown.getIntExtra("gs_ad_mode", -1));
        return Robolectric.buildActivity(GSInhouseActivity.class, shown).setup().get();
    }

    private void answer(GSInhouseActivity screen) throws Exception {
        assertTrue(screen.isFinishing());
        shadowOf(activity).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /**
     * Job 26: the engine asks for a video; the auction among the active networks picks the one bid
     * (the others' bid servers give none), the winner loads, and the show reports its reward. A
     * show with nothing prepared fails, and so does a request no network bids for.
     */
    @Test
    public void rewardedVideoIsAuctionedLoadedAndShownWithItsReward() throws Exception {
        start();
        SWIG_gameJNI.SwigDirector_GIAdsImpl_RequestVideo(engineAds);
        assertEquals(Arrays.asList("OnGIAdsVideoReceived"), engineGot("OnGIAdsVideoReceived"));
        assertTrue(logged("Auction amount: 150 winner: FB"));

        SWIG_gameJNI.SwigDirector_GIAdsImpl_PresentVideo(engineAds, "shop");
        assertEquals(Arrays.asList("OnGIAdsVideoReceived", "OnGIAdsVideoShowed", "OnGIAdsVideoDidShow",
                "OnGIAdsVideoShowDismiss 0 "), engineGot("OnGIAdsVideoShowDismiss"));

        ShadowSWIG_gameJNI.calls.clear();
        SWIG_gameJNI.SwigDirector_GIAdsImpl_PresentVideo(engineAds, "shop");
        assertEquals(Arrays.asList("OnGIAdsVideoShowDismiss 1 Video is not prepared for displayer"),
                engineGot("OnGIAdsVideoShowDismiss"));

        String bidder = AdsSettings.bidderUrl;
        AdsSettings.bidderUrl = AdsSettings.baseUrl + "no-bid";
        try {
            SWIG_gameJNI.SwigDirector_GIAdsImpl_RequestVideo(engineAds);
            assertEquals("OnGIAdsVideoReceiveFail 1 There's no winner in auction",
                    engineGot("OnGIAdsVideoReceiveFail").get(1));
        } finally {
            AdsSettings.bidderUrl = bidder;
        }
    }

    /**
     * Job 27: the engine asks for an interstitial of a slot with an AdMob pool; it is auctioned,
     * loaded from the pool and shown. A native ad is auctioned and shown in the caller's views.
     */
    @Test
    public void interstitialAndNativeAdsAreAuctionedLoadedAndShown() throws Exception {
        start();
        SWIG_gameJNI.SwigDirector_GIAdsImpl_RequestInterstitial(engineAds, "level_end");
        engineGot("OnInterstitialReceived");
        SWIG_gameJNI.SwigDirector_GIAdsImpl_PresentInterstitial(engineAds, "level_end");
        assertEquals(Arrays.asList("OnInterstitialReceived level_end", "OnInterstitialStarted level_end",
                "OnInterstitialFinished level_end"), engineGot("OnInterstitialFinished"));
        assertTrue(logged("Showing admob interstitial from pool: level_end"));

        FrameLayout icon = new FrameLayout(activity), choices = new FrameLayout(activity), content = new FrameLayout(activity);
        ads.PrepareInterstitial(AdsSettings.defaultTag, new InterstitialRequestCallback() {
            @Override
            public void onReady(InterstitialAd2 displayer) {
                seen.add("ready " + displayer.getBidder().getBidderId());
                ads.ShowNative("shop", activity, displayer, showRecorder(), icon, choices, content, Collections.singletonList(new View(activity)));
            }

            @Override
            public void onFailed(String reason) {
                seen.add("failed " + reason);
            }
        }, AdsInterstitialType.NATIVE);
        await(() -> seen.contains("closed"));
        assertEquals(Arrays.asList("ready ADMOB-N", "shown", "closed"), seen);
        assertEquals(2, content.getChildCount());
        assertEquals(1, choices.getChildCount());
    }

    /** Records a native ad's show, close or failure in seen. */
    private AdShowCallback showRecorder() {
        return new AdShowCallback() {
            @Override
            public void onShown() {
                seen.add("shown");
            }

            @Override
            public void onClosed() {
                seen.add("closed");
            }

            @Override
            public void onFailed(String reason) {
                seen.add("failed " + reason);
            }
        };
    }

    /**
     * Job 28: the engine registers its placements with their waits, the saved shows are read
     * back, a show starts the next wait and is saved, and the slot's showing is reported.
     */
    @Test
    public void placementTimersKeepTheirCooldownsAndSaveThem() throws Exception {
        start();
        long now = System.currentTimeMillis() / 1000;
        File saved = new File(activity.getCacheDir(), "gsads_timers.txt");
        // An earlier session showed "chest" once, 10 s ago.
        Files.write(saved.toPath(), ("{\"placements\":[{\"id\":\"chest\",\"vc\":1,\"fw\":" + (now - 10) + ",\"lw\":" + (now - 10) + "}]}").getBytes());
        ShadowSWIG_gameJNI.timeSpanVectors.put(7L, new int[] {0, 60, 600});
        SWIG_gameJNI.SwigDirector_GIAdsImpl_RegisterPlacement(engineAds, "chest", 7L);
        SWIG_gameJNI.SwigDirector_GIAdsImpl_RegisterPlacement(engineAds, "level_end", 7L);
        SWIG_gameJNI.SwigDirector_GIAdsImpl_PlacementsRegistered(engineAds);

        assertFalse(SWIG_gameJNI.SwigDirector_GIAdsImpl_CanShowPlacement(engineAds, "chest"));
        float chestWait = SWIG_gameJNI.SwigDirector_GIAdsImpl_GetTimeToNext(engineAds, "chest");
        assertTrue(chestWait > 45 && chestWait <= 50);
        assertTrue(SWIG_gameJNI.SwigDirector_GIAdsImpl_CanShowPlacement(engineAds, "level_end"));
        assertEquals(0, SWIG_gameJNI.SwigDirector_GIAdsImpl_GetTimeToNext(engineAds, "level_end"), 0);

        SWIG_gameJNI.SwigDirector_GIAdsImpl_SendSlotShownEvent(engineAds, "level_end");
        assertTrue(logged("OnSlotOnScreen: level_end /  /  / true / true"));
        SWIG_gameJNI.SwigDirector_GIAdsImpl_RequestInterstitial(engineAds, "level_end");
        engineGot("OnInterstitialReceived");
        SWIG_gameJNI.SwigDirector_GIAdsImpl_PresentInterstitial(engineAds, "level_end");
        engineGot("OnInterstitialStarted");

        assertFalse(SWIG_gameJNI.SwigDirector_GIAdsImpl_CanShowPlacement(engineAds, "level_end"));
        assertEquals(60, SWIG_gameJNI.SwigDirector_GIAdsImpl_GetTimeToNext(engineAds, "level_end"), 1);
        String file = new String(Files.readAllBytes(saved.toPath()));
        assertTrue(file, file.contains("{\"id\":\"level_end\",\"vc\":1,"));
        assertTrue(file, file.contains("{\"id\":\"chest\",\"vc\":1,\"fw\":" + (now - 10)));

        // The settings show "chest_bonus" only above level 4, which the engine's player reaches.
        SWIG_gameJNI.SwigDirector_GIAdsImpl_RegisterPlacement(engineAds, "chest_bonus", 7L);
        assertFalse(SWIG_gameJNI.SwigDirector_GIAdsImpl_CanShowPlacement(engineAds, "chest_bonus"));
        for (StatisticsListener listener : ShadowSWIG_gameJNI.statisticsListeners) {
            SWIG_gameJNI.SwigDirector_StatisticsListener_UserLevelIncreased(listener, 7);
        }
        assertTrue(SWIG_gameJNI.SwigDirector_GIAdsImpl_CanShowPlacement(engineAds, "chest_bonus"));
    }

    /**
     * The waits step through the placement's list by shows in the day; once all are used the
     * placement waits for the day's window (24 h from its first show) to end, then starts over.
     */
    @Test
    public void cooldownsFollowTheStepsThenTheDayWindow() throws Exception {
        start();
        long now = System.currentTimeMillis() / 1000;
        String shows = "";
        String[][] placements = {{"once", "1", "10"}, {"twice", "2", "10"}, {"done", "3", "3600"}, {"yesterday", "3", "86401"}};
        for (String[] p : placements) {
            long first = now - Long.parseLong(p[2]);
            shows += ",{\"id\":\"" + p[0] + "\",\"vc\":" + p[1] + ",\"fw\":" + first + ",\"lw\":" + (now - 10) + "}";
        }
        Files.write(new File(activity.getCacheDir(), "gsads_timers.txt").toPath(),
                ("{\"placements\":[" + shows.substring(1) + "]}").getBytes());
        ShadowSWIG_gameJNI.timeSpanVectors.put(8L, new int[] {0, 60, 600});
        for (String[] p : placements) {
            SWIG_gameJNI.SwigDirector_GIAdsImpl_RegisterPlacement(engineAds, p[0], 8L);
        }
        SWIG_gameJNI.SwigDirector_GIAdsImpl_PlacementsRegistered(engineAds);

        assertEquals(50, SWIG_gameJNI.SwigDirector_GIAdsImpl_GetTimeToNext(engineAds, "once"), 1);
        assertEquals(590, SWIG_gameJNI.SwigDirector_GIAdsImpl_GetTimeToNext(engineAds, "twice"), 1);
        assertEquals(86400 - 3600, SWIG_gameJNI.SwigDirector_GIAdsImpl_GetTimeToNext(engineAds, "done"), 1);
        assertTrue(SWIG_gameJNI.SwigDirector_GIAdsImpl_CanShowPlacement(engineAds, "yesterday"));
    }

    /**
     * Job 29, banners: a banner of the configured provider (AdMob) is prepared, attached at the
     * bottom of the screen, and hidden again.
     */
    @Test
    public void bannerIsAttachedToTheScreenAndHidden() throws Exception {
        start();
        BannerInstance[] banner = new BannerInstance[1];
        ads.PrepareBanner("main", new BannerInstanceListener() {
            @Override
            public void onReady(BannerInstance instance) {
                banner[0] = instance;
                ads.ShowBanner(instance, new BannerListener() {
                    @Override
                    public void onLoaded() {
                        seen.add("loaded");
                    }

                    @Override
                    public void onFailed(String reason) {
                        seen.add("failed " + reason);
                    }

                    @Override
                    public void onClosed() {
                        seen.add("closed");
                    }
                });
            }

            @Override
            public void onError(String reason) {
                seen.add("error " + reason);
            }
        });
        await(() -> seen.contains("loaded"));
        assertEquals(Arrays.asList("loaded"), seen);
        View content = activity.findViewById(android.R.id.content);
        AdView shown = findAdView(content);
        assertNotNull(shown);
        assertEquals("admob-banner", shown.getAdUnitId());
        assertEquals(android.view.Gravity.BOTTOM, ((FrameLayout.LayoutParams) ((View) shown.getParent()).getLayoutParams()).gravity);

        ads.HideBanner(banner[0]);
        settle();
        assertNull(findAdView(content));
    }

    private static AdView findAdView(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdView found = findAdView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Job 29, preroll: the video the settings name is downloaded into the cache and shown full
     * screen; its end is reported.
     */
    @Test
    public void prerollIsDownloadedAndShown() throws Exception {
        start();
        assertFalse(ads.IsPrerollAvailable());
        ads.PrerollEnded();
        await(() -> ads.IsPrerollAvailable());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/preroll.mp4").toPath()),
                Files.readAllBytes(new File(ads.GetPrerollPath()).toPath()));

        ads.ShowPreroll(activity, new PrerollCallback() {
            @Override
            public void onStarted() {
                seen.add("started");
            }

            @Override
            public void onCompleted() {
                seen.add("completed");
            }

            @Override
            public void onFailed() {
                seen.add("failed");
            }
        });
        GSInhouseActivity screen = inhouseScreen(1);
        assertEquals(ads.GetPrerollPath(), screen.getIntent().getStringExtra("gs_video_url"));
        shadowOf((VideoView) screen.findViewById(R.id.gs_inhouse_video)).getOnCompletionListener().onCompletion(null);
        answer(screen);
        assertEquals(Arrays.asList("started", "completed"), seen);
        assertTrue(logged("OnPrerollPlayed: preroll.mp4"));
    }

    /**
     * Job 29, preroll: when the cached video has gone (the system clears cache files), the next
     * check downloads it again and keeps it.
     */
    @Test
    public void aPrerollGoneFromTheCacheIsDownloadedAgainAndKept() throws Exception {
        start();
        ads.PrerollEnded();
        await(() -> ads.IsPrerollAvailable());
        assertTrue(new File(ads.GetPrerollPath()).delete());
        ads.PrerollEnded();
        await(() -> timesLogged("Written preroll cache file") == 2);
        assertTrue(ads.IsPrerollAvailable());
    }

    private static int timesLogged(String text) {
        int times = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GSAds")) {
            if (item.msg.contains(text)) {
                times++;
            }
        }
        return times;
    }

    /**
     * Job 27: a Facebook native ad, once shown, is loaded and shown again on the next request.
     */
    @Test
    public void aFacebookNativeAdIsLoadedAndShownAgain() throws Exception {
        start();
        ads.SetWinner("FB-N");
        for (int round = 0; round < 2; round++) {
            seen.clear();
            InterstitialAd2[] ready = new InterstitialAd2[1];
            ads.PrepareInterstitial(AdsSettings.defaultTag, new InterstitialRequestCallback() {
                @Override
                public void onReady(InterstitialAd2 displayer) {
                    ready[0] = displayer;
                    seen.add("ready " + displayer.getBidder().getBidderId());
                }

                @Override
                public void onFailed(String reason) {
                    seen.add("failed " + reason);
                }
            }, AdsInterstitialType.NATIVE);
            await(() -> !seen.isEmpty());
            assertEquals(Arrays.asList("ready FB-N"), seen);

            FrameLayout content = new FrameLayout(activity);
            View button = new View(activity);
            content.addView(button);
            ads.ShowNative("shop", activity, ready[0], showRecorder(), new FrameLayout(activity), new FrameLayout(activity), content, Collections.singletonList(button));
            await(() -> seen.contains("closed"));
            assertEquals(Arrays.asList("ready FB-N", "shown", "closed"), seen);
        }
    }

    /**
     * Job 29, incentive hooks and impression confirm: a game event that matches a hook of the
     * settings shows its offer page; when it ends, the impression is confirmed to the server.
     */
    @Test
    public void anIncentiveHookFiresOnItsEventAndItsImpressionIsConfirmed() throws Exception {
        start();
        boolean callback = AdsSettings.useServerCallback;
        // The server asks for confirmed impressions.
        AdsSettings.useServerCallback = true;
        try {
            for (StatisticsListener listener : ShadowSWIG_gameJNI.statisticsListeners) {
                SWIG_gameJNI.SwigDirector_StatisticsListener_BankSessionClosed(listener, "gold", false, "opened");
            }
            settle();
            assertNull(shadowOf(activity).getNextStartedActivityForResult());

            for (StatisticsListener listener : ShadowSWIG_gameJNI.statisticsListeners) {
                SWIG_gameJNI.SwigDirector_StatisticsListener_BankSessionClosed(listener, "gold", false, "closed");
            }
            await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            GSInhouseActivity screen = inhouseScreen(2);
            WebView page = screen.findViewById(R.id.gs_inhouse_web);
            assertEquals(AdsSettings.baseUrl + "offer.html", shadowOf(page).getLastLoadedUrl());
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            screen.onBackPressed();
            answer(screen);

            await(() -> logged("Impression url: " + AdsSettings.confirmUrl));
            assertTrue(logged("Impression url: " + AdsSettings.confirmUrl + "app=" + activity.getString(R.string.gs_project_id)));

            // The hook's daily limit of 1 is used: the same event shows it no more.
            for (StatisticsListener listener : ShadowSWIG_gameJNI.statisticsListeners) {
                SWIG_gameJNI.SwigDirector_StatisticsListener_BankSessionClosed(listener, "gold", false, "closed");
            }
            settle();
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        } finally {
            AdsSettings.useServerCallback = callback;
        }
    }

    /** Job 26: a Vungle network whose placements the SDK lists as invalid ends as no fill. */
    @Test
    public void vungleWithNoValidPlacementEndsAsNoFill() throws Exception {
        start();
        VungleSdkWrapper vungle = new VungleSdkWrapper(ads, activity, "vungle-app", "");
        settle();
        assertEquals(LoadState.NO_FILL, vungle.getLoadState());
    }

    /**
     * A hook needs each of its attributes equal, and each of its metrics equal (within 0.1),
     * higher or lower as it says; a metric the event lacks fails it.
     */
    @Test
    public void hooksMatchAttributesAndMetrics() {
        HookManager.Hook hook = new HookManager(null).new Hook();
        hook.requiredParams = Arrays.asList(new StatsEvent.Attribute("bank_type", "gold"));
        hook.requiredValues = Arrays.asList(new StatsEvent.Metric("level", 5), new StatsEvent.Metric("coins", 100),
                new StatsEvent.Metric("gems", 3));
        hook.comparisons = Arrays.asList(0, 1, -1);

        assertTrue(hook.matches(event("gold", 5.05, 101, 2)));
        assertFalse(hook.matches(event("silver", 5, 101, 2)));
        assertFalse(hook.matches(event("gold", 5.2, 101, 2)));
        assertFalse(hook.matches(event("gold", 5, 100, 2)));
        assertFalse(hook.matches(event("gold", 5, 101, 3)));
        assertFalse(hook.matches(new StatsEvent("Bank_hud").addAttribute("bank_type", "gold").addDoubleMetric("level", 5)));
    }

    private static StatsEvent event(String bank, double level, int coins, int gems) {
        return new StatsEvent("Bank_hud").addAttribute("bank_type", bank).addDoubleMetric("level", level)
                .addIntMetric("coins", coins).addIntMetric("gems", gems);
    }

    /** A bidder that answers the auction with a price, or not at all (null). */
    private class PricedBidder implements RewardedBidder {
        private final String name;
        private final Integer price;

        PricedBidder(String name, Integer price) {
            this.name = name;
            this.price = price;
        }

        @Override
        public void startBidding(RewardedAuction auction) {
            if (price != null) {
                auction.onBidResult(this, price, name);
            }
        }

        @Override
        public AdsResult placeBid(Bid bid) {
            return null;
        }

        @Override
        public void notifyWinner() {
            seen.add(name + " won");
        }

        @Override
        public void notifyLoser(BidFailureReason reason) {
            seen.add(name + " lost " + reason);
        }

        @Override
        public String getId() {
            return "";
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void bindToRequest(AdPlacement placement) {
        }
    }

    private Bid runAuction(RewardedBidder... bidders) throws Exception {
        AdPlacement placement = new AdPlacement(ads, "game");
        for (RewardedBidder bidder : bidders) {
            placement.addBidder(bidder);
        }
        Bid[] winner = new Bid[1];
        AuctionCallback done = (auction, bid) -> {
            winner[0] = bid;
            seen.add("finished");
        };
        // A later auction of the session: no first-auction extra wait.
        new RewardedAuction(ads, ads.GetStats(), ads.GetUser(), placement, done, 1).startAuction();
        await(() -> seen.contains("finished"));
        return winner[0];
    }

    /**
     * The highest price wins; of equal prices the first bid; the others learn why they lost. A
     * bidder silent until the timeout loses by timeout, and the auction ends with the bids it has.
     */
    @Test
    public void theHighestFirstBidWinsAndSilentBiddersTimeOut() throws Exception {
        start();
        Bid winner = runAuction(new PricedBidder("zero", 0), new PricedBidder("first", 5), new PricedBidder("second", 5));
        assertEquals("first", winner.data);
        assertEquals(Arrays.asList("zero lost NO_BID", "first won", "second lost NOT_HIGHEST_BID", "finished"), seen);

        seen.clear();
        int timeout = Defaults.timeoutMillis;
        Defaults.timeoutMillis = 300;
        try {
            winner = runAuction(new PricedBidder("silent", null), new PricedBidder("bidder", 2));
        } finally {
            Defaults.timeoutMillis = timeout;
        }
        assertEquals("bidder", winner.data);
        assertEquals(Arrays.asList("silent lost BID_TIMEOUT", "bidder won", "finished"), seen);
    }
}
