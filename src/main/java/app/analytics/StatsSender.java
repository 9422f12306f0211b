package app.analytics;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.stats.AdsRequestPersonalizedEnum;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.SettingsCache;
import services.AttributionData;

import org.json.JSONObject;

/**
 * Base class for analytics senders: subclasses implement the event hooks and dispatchEvent, while
 * sendEvent adds optional filtering, listener notification and debug mirroring on top. initialize
 * must run before any event is reported as sent, because that path reads services.
 */
public abstract class StatsSender {
    /**
     * Null until initialize succeeds or setFilter is called; while null, sendEvent passes every
     * event straight to dispatchEvent.
     */
    protected StatsFilter filter;
    protected GSServices services;
    protected String senderName;

    /**
     * Only updateDebugMirrorFlag sets this, and it returns early once the flag is true, so after
     * it turns on it never turns off for this object.
     */
    private boolean debugMirrorEnabled = false;

    public StatsSender(String name)
    {
        this.senderName = name;
    }

    public abstract void flush();
    public abstract void onResume(int level);
    public abstract void onSlotOnScreen(String tracker, int flags, String install_referrer, String campaignId, String utmTerm, boolean isGameServicesEnabled, boolean isInfoCustomized, boolean isConfigRequestApproved);
    public abstract void onPrerollPlayed(String id, int progress, String tracker);
    public abstract void onPurchase(String currentTracker, String previousTracker, String apptrackTracker, String currentActivityName, String prevActivityName, String previousEntryPoints, int i5, boolean wereEntryPointsChanged, boolean a);
    public abstract void onIncentiveShown(String id, int level, String subscriptions, String tracker);
    public abstract void onItemUsed(String id, int delta, String tracker);
    public abstract void onAuctionCompleted(String id, int value, String currency, String a4, String tracker, String extra, float a7);
    public abstract void onInitAds(int stateId, String stage);
    public abstract void onVideoFinished(String id, int type, String sub_type1, String sub_type2, String sub_type3, boolean b, boolean b2, String tracker, String val, String val2, String val3);
    public abstract void onImpressionConfirm(String id, int progress_type, String level, String world, String episode, String tracker, int score);
    public abstract void onVideoStarted(String id, int income, String a3, String a4, String a5, String a7, String a6, String tracker);
    public abstract void onAuctionStarted(String id, int position, String a3, String a4, String tracker);
    public abstract void onAuctionTimedout(String id, int position, String a3, String a4, String tracker);
    public abstract void onBidderFailed(String id, int completionStatus, String a3, String a4, String tracker);
    public abstract void onAfIdSet(String id, String tracker);
    public abstract void onLogGIResult(int s0, int s1, int s2, int s3, int s4, int s5, int s6);
    public abstract void onAuctionFailed(String id, int position, String a3, String a4, String tracker);
    public abstract void onInit(String category, String id, int timing, String tracker);
    public abstract void onUserIdSet(String id, String value);
    public abstract void onRequestVideo(String id, int size, String screen, String ad_provider, AdsRequestPersonalizedEnum personalized_status);
    public abstract void onRequestVideoCompleted(String id ,int size,String ad_provider, String ad_type, String screen, String ad_revenue_currency, AdsRequestPersonalizedEnum personalized_status);
    public abstract void onRequestVideoFailed(String id, int size, String item, String ad_provider, String ad_type, String screen, String auction_id, AdsRequestPersonalizedEnum personalized_status);
    public abstract void onPause(int level);
    /**
     * Unfiltered delivery. sendEvent calls it when there is no filter, and the mirror calls it on
     * the debug sender so that sender's own filter is bypassed.
     */
    public abstract void dispatchEvent(String name, StatsEvent event);

    // normal event
    public void sendEvent(String name, StatsEvent event)
    {
        // With a filter set, the filter's boolean result alone decides whether notification and
        // mirroring happen below.
        boolean sent = false;
        if (filter!=null)
        {
            // send only if passed by filter
            sent = filter.sendEvent(name, event);
        }
        else
        {
            sent = true;
            dispatchEvent(name, event);
        }

        // An event the filter rejects reaches neither the AttributionData listeners nor the debug
        // mirror.
        if (sent)
        {
            // notify about new event sent
            for (AttributionData data: services.getServices())
                data.OnEventSent(senderName, event);
            // mirror to the debug sender if enabled for this sender or forced through trafficFlagE
            if (debugMirrorEnabled || SettingsCache.trafficFlagE)
            {
                // The debug sender is looked up on every mirrored event; if no DEBUG_LOG sender is
                // registered, mirroring is skipped without any log.
                StatsSender debugSender = services.getAnalytics().findSender(StatsType.DEBUG_LOG);
                if (debugSender!=null)
                {
                    // Without this check, the debug sender would dispatch a second, mirrored copy
                    // of each of its own events.
                    if (debugSender!=this)
                    {
                        // prepare new mirrored event
                        StatsEvent debugEvent = new StatsEvent(event, "debug_mirror");
                        // store original sender
                        debugEvent.addAttribute("sender", senderName);
                        // store original event name
                        debugEvent.addAttribute("name_original", event.name);
                        // send directly, bypassing the debug sender's filter
                        debugSender.dispatchEvent(name, debugEvent);
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier filter; passing null restores unfiltered direct dispatch.
     */
    public void setFilter(StatsFilter filter)
    {
        this.filter = filter;
    }

    // read filtering config and create filters according to them
    public void initialize(GSServices services, String filterName)
    {
        // Stored before any parsing, so services is available to sendEvent and the mirror check
        // even when filter creation fails.
        this.services = services;

        // For example, filterName "main" reads the asset "gsgs/main.json". The local text is
        // parsed before the server settings are read. If it fails to parse, control jumps to the
        // catch, and no filter is built even when server settings exist.
        String localConfig = services.readAssetFile("gsgs/"+filterName+".json");
        try {
            JSONObject localSettings = new JSONObject(localConfig);

            // Server JSON replaces the local settings as a whole; the two are not merged.
            JSONObject serverSettings = services.getConfig().getSettingJSON(filterName);
            if (serverSettings!=null)
            {
                GSLogger.debug("Using for filter " + filterName + " server-side config");
                localSettings = serverSettings;
            }
            else
            {
                GSLogger.debug("Using for filter " + filterName + " client-side config");
            }

            // The filter gets a reference back to this sender along with the settings it filters
            // by.
            StatsFilter filter = new StatsFilter(this, filterName, localSettings);
            setFilter(filter);
        }
        catch (Exception e)
        {
            // On failure, the filter field keeps its earlier value (null on a first call), so
            // sendEvent then dispatches every event.
            GSLogger.debug("Failed to create filter: "+e.getMessage());
        }

        // Called outside the try, so the mirror flag is evaluated whether or not the filter was
        // created.
        updateDebugMirrorFlag();
    }

    public String getSenderName()
    {
        return senderName;
    }

    /**
     * There are three gates. senderName must appear in debug_mirror_senders. Then either the user
     * id must appear in checklist_users, or a loaded advertising id must appear in
     * checklist_adids. Every match is a substring check with String.contains.
     */
    private void updateDebugMirrorFlag() {
        // once enabled, the flag is kept on
        if (debugMirrorEnabled) {
            GSLogger.debug("StatsSender: UpdateDebugMirrorFlag: flag is already enabled (whether through cheat client call or through settings/ADID update, so skip further checks and attempts to toggle it");
            return;
        }

        try {
            // only if there is form of configs at all
            if (services!=null && services.getConfig()!=null)
            {
                // look only if mirroring was requested for this sender
                String allowedSenders = services.getConfig().getSettingString("debug_mirror_senders", "");
                GSLogger.debug("StatsSender: UpdateDebugMirrorFlag: debug_mirror_senders (current sender: "+senderName+") : \'"+allowedSenders+"\'");
                // This is a substring test, not a list lookup. With debug_mirror_senders
                // "main,ads", senders named "ads", "ad" and "main" all pass.
                if (allowedSenders.contains(senderName))
                {
                    // look up for ids list
                    String allowedList = services.getConfig().getSettingString("checklist_users", "");
                    // look at current user id
                    String userId = services.getServerSettings().getUserId();
                    GSLogger.debug("StatsSender: UpdateDebugMirrorFlag: checklist users (our user id - "+userId+"): \'"+allowedList+"\'");
                    // next state is on if userid is not empty and it is present in check list
                    boolean nextState = !userId.isEmpty() && allowedList.contains(userId);
                    // override
                    boolean prevState = debugMirrorEnabled;
                    // The flag was false on entry (the true case returned above), so this can only
                    // switch it on.
                    debugMirrorEnabled = nextState;

                    // try to turn on if not yet on
                    if (!debugMirrorEnabled) {
                        // If the provider reports the id as not loaded, the flag stays off for
                        // now. A later refreshDebugMirrorFlag or onSettingsUpdated call retries
                        // the check.
                        boolean requested = services.getAdvertisingIdProvider().isLoaded();
                        GSLogger.debug("StatsSender: UpdateDebugMirrorFlag: ADID request result: "+requested);
                        // if the request failed, do not touch current value at all
                        if (requested) {
                            String adid = services.getAdvertisingIdProvider().getAdvertisingId();
                            // as it loaded - look at list of ADIDs to update
                            String allowedADIDs = services.getConfig().getSettingString("checklist_adids", "");
                            GSLogger.debug("StatsSender: UpdateDebugMirrorFlag: ADIDs users (our ADID - "+adid+"): \'"+allowedADIDs+"\'");
                            // Same empty-id guard as for the user id, applied to the advertising
                            // id.
                            if (!adid.isEmpty() && allowedADIDs.contains(adid)) {
                                debugMirrorEnabled = true;
                            }
                        }
                    }

                    GSLogger.debug("StatsSender: UpdateDebugMirrorFlag: "+prevState+" -> "+debugMirrorEnabled);
                }
            }
            else {
                GSLogger.debug("StatsSender: UpdateDebugMirrorFlag: no service/settings, skip processing, flag would remain in OFF state");
            }

        }
        catch (Exception e)
        {
            // Exceptions are logged and swallowed. The flag keeps whatever value it reached before
            // the failure.
            GSLogger.warning("StatsSender: UpdateDebugMirrorFlag: something gone wrong: "+e.getMessage());
        }
    }

    /**
     * Public entry point for re-running the mirror check, for example once the advertising id has
     * loaded.
     */
    public void refreshDebugMirrorFlag() {
        updateDebugMirrorFlag();
    }

    public void onSettingsUpdated() {
        try {
            // A sender whose initialize failed has no filter, and none is created here; only an
            // existing filter is updated.
            if (filter != null) {
                JSONObject serverSettings = services.getConfig().getSettingJSON(filter.name);
                if (serverSettings!=null)
                {
                    // Reset before apply, so the server JSON fully replaces the current rules
                    // rather than adding to them. When no server JSON exists for filter.name, the
                    // current rules stay as they are.
                    filter.reset();
                    filter.applyFilter(serverSettings);
                    GSLogger.debug("Updated filter from server-side settings");
                }
            }

            // re-check the debug mirror flag against the updated settings
            updateDebugMirrorFlag();
        }
        catch (Exception e)
        {
            // The filter update and the mirror check share this try, so an exception while
            // applying the filter also skips updateDebugMirrorFlag for this call.
            GSLogger.error("OnSettingsUpdated: "+e.getMessage());
        }

    }
}
