/*
 * Gameplay service that plugs bonus and payment handling into the shared GIService callbacks. The
 * constructor builds a BonusManager, a PaymentManager and a BonusHandler, each given this service.
 * Init later stores the game id and activity. Pause, resume, connectivity, settings and user-id
 * callbacks go to the PaymentManager, and bonus callbacks go to the BonusHandler after any '#'
 * suffix is trimmed; the remaining callbacks fall back to GIServiceDefaults. Prize timing compares
 * the remote-config values 'prize_end' and 'prize_scale' against server time, and OnNewIntent
 * reports launch URLs as 'launch.reason' events.
 */
package com.elravo.gigameplay;

import android.app.Activity;
import android.content.Intent;

import com.elravo.giservices.GIServices;
import com.elravo.giservices.utils.GILogger;

import java.util.Map;

import org.json.JSONObject;

import bonushandling.BonusHandler;
import bonuses.BonusManager;
import payments.PaymentManager;

import servicebase.GIService;
import servicebase.GIServiceDefaults;

import events.Event;

public class GIGameplay implements GIService {
    protected GIServices services;
    protected BonusManager bonusManager;
    protected PaymentManager paymentManager;
    protected BonusHandler bonusHandler;
    protected String gameId;
    /**
     * Null until Init runs; GetActivity returns whatever Init stored.
     */
    protected Activity activity;

    public GIGameplay(GIServices services)
    {
        GILogger.debug("Created gameplay service");
        this.services = services;
        bonusManager = new BonusManager(this);
        paymentManager = new PaymentManager(this);
        bonusHandler = new BonusHandler(this);
    }

    public Activity GetActivity() { return activity; }

    public BonusManager GetBonusManager() { return bonusManager; }

    public PaymentManager GetPaymentManager() { return paymentManager; }

    /**
     * Read from remote config on every call. It defaults to 0 when the key is absent, which makes
     * GetPrizeLeftTime report nothing left whenever the server time is positive.
     */
    public int GetPrizeEndTime() {
        return services.getRemoteConfig().getInt("prize_end", 0);
    }

    /**
     * Returns the gap between the prize end and the server time, floored at zero. With prize_end
     * 1000 and server time 900 it returns 100; with server time 1100 it returns 0.
     */
    public int GetPrizeLeftTime() {
        int t = GetPrizeEndTime();
        if(t < services.getServerTime())
            return 0;

        return (int)(t - services.getServerTime());
    }

    /**
     * Treats prize_scale as a percentage and clamps the result to the range 0.5 to 5.0 while a
     * prize is running; otherwise it returns 1.0. For example, 250 gives 2.5, 30 gives 0.3 raised
     * to 0.5, 600 gives 6.0 lowered to 5.0, and the default 100 gives 1.0.
     */
    public float GetPrizeScale() {
        if(GetPrizeLeftTime() <= 0)
            return 1.0f;

        int val = services.getRemoteConfig().getInt("prize_scale", 100);
        float res = val/100.0f;
        if(res < 0.5f)
            res = 0.5f;
        if(res >= 5.0f)
            res = 5.0f;
        return res;
    }

    public GIServices GetServices() { return services; }

    @Override
    public void IncomingEvent(Event event) {
        GIServiceDefaults.incomingEvent(this, event); 
    }
    public void  Init(final String gameId, final Activity activity) {
        this.gameId = gameId;
        this.activity = activity;
    }
    public void  LoadingEnabled(boolean val) {
        GIServiceDefaults.loadingEnabled(this, val); 
    }
    @Override
    public void  OnActivityResult(int requestCode, int resultCode, Intent data) {
        GIServiceDefaults.onActivityResult(this, requestCode, resultCode, data); 
    }
    /**
     * Only the text before the first '#' is used as the bonus id, so 'gold#extra' gives 'gold'. A
     * string with no '#' is used whole.
     */
    public void  OnBonusGiven(String bonusData) {
        String bonusId = bonusData.split("#")[0];
        bonusHandler.giveBonus(bonusId);
    }
    /**
     * Applies the same '#' trimming as OnBonusGiven before the bonus is withheld.
     */
    public void  OnBonusWontGive(String bonusId) {
        bonusId = bonusId.split("#")[0];
        bonusHandler.withholdBonus(bonusId);
    }
    @Override
    public void  OnConversionFailed(String err) {
        GIServiceDefaults.onConversionFailed(this, err); 
    }
    @Override
    public void  OnConversionLoaded(Map data) {
        GIServiceDefaults.onConversionLoaded(this, data); 
    }
    @Override
    public void  OnEventSent(String name, Event event) {
        GIServiceDefaults.onEventSent(this, name, event); 
    }
    @Override
    public void  OnIncomingBonus(String type, String bonus) {
        bonusHandler.incomingBonus(type, bonus);
    }
    @Override
    public void  OnInsentive(JSONObject result) {
        GIServiceDefaults.onInsentive(this, result); 
    }
    @Override
    public void  OnIntegrationActive(String serviceName, JSONObject status) {
        GIServiceDefaults.onIntegrationActive(this, serviceName, status); 
    }
    @Override
    public void  OnInternetAvailable() {
        paymentManager.onInternetAvailable();
    }
    public void  OnNewIntent(Intent intent) {
        GILogger.debug("OnNewIntent");

        if(intent != null) {
            // toUri(0) serialises the intent as a URI string, and everything from the first '#'
            // onward is dropped. An intent whose string starts with '#' yields an empty URL, so no
            // event is sent.
            String url = intent.toUri(0).split("#")[0];
            GILogger.debug("URL: " + url);
            if(url == null || url.isEmpty())
                return;
            services.getEventManager().sendEvent(new Event("launch.reason").addParameter("intent", url));
        }
    }
    @Override
    public void  OnNewSession() {
        GIServiceDefaults.onNewSession(this); 
    }
    /**
     * Pause and resume go only to the payment manager, using the activity passed with the callback
     * rather than the one stored by Init.
     */
    @Override
    public void  OnPause(Activity activity) {
        paymentManager.pause(activity);
    }
    @Override
    public void  OnPrerollEnabled(String placement) {
        GIServiceDefaults.onPrerollEnabled(this, placement); 
    }
    @Override
    public void  OnResume(Activity activity) {
        paymentManager.resume(activity);
    }
    @Override
    public void  OnSettingsFailed(String reason) {
        GIServiceDefaults.onSettingsFailed(this, reason); 
    }
    @Override
    public void  OnSettingsUpdated() {
        paymentManager.onSettingsUpdated();
    }
    @Override
    public void  OnUserUpdated() {
        GIServiceDefaults.onUserUpdated(this); 
    }
    @Override
    public void  SetAFID(String afid) {
        GIServiceDefaults.setAFID(this, afid); 
    }
    @Override
    public void  SetDaysSinceInstall(int val) {
        GIServiceDefaults.setDaysSinceInstall(this, val); 
    }
    @Override
    public void  SetUserCountry(String country) {
        GIServiceDefaults.setUserCountry(this, country); 
    }
    @Override
    public void  SetUserID(String userId) {
        paymentManager.setUserId(userId);
    }
    @Override
    public void  SetUserIap(boolean iap) {
        GIServiceDefaults.setUserIap(this, iap); 
    }
    @Override
    public void  SetUserOrganic(boolean organic) {
        GIServiceDefaults.setUserOrganic(this, organic); 
    }
}
