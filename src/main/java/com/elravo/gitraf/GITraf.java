/*
 * Sets up traffic attribution on top of a shared GIServices instance. Init checks the given user
 * ID against the event manager's user, then registers an AppsFlyerListener and a GIFacebook
 * processor with the event manager; problems are reported through a dialog. The class also keeps a
 * purchase-validation flag that Init turns off when the listener says validation is forbidden, and
 * the setter will not turn it back on in that case. Each overridden GIService callback is passed
 * straight to GIServiceHelper together with this instance. Init must run before
 * SetAppsFlyerPurchaseValidation, because the setter reads the listener that Init creates.
 */
package com.elravo.gitraf;

import android.app.Activity;
import android.content.Intent;

import com.elravo.giservices.GIServices;
import com.elravo.giservices.utils.GILogger;

import java.util.Map;

import org.json.JSONObject;

import event.Event;

import service.GIService;
import service.GIServiceHelper;

import traf.AppsFlyerListener;
import traf.GIFacebook;

public class GITraf implements GIService {

    /**
     * Stays null until Init runs, so calling SetAppsFlyerPurchaseValidation before Init throws a
     * NullPointerException.
     */
    AppsFlyerListener appsFlyerListener = null;
    /**
     * Starts true and changes only through SetAppsFlyerPurchaseValidation, including the automatic
     * call at the end of Init.
     */
    private boolean appsFlyerPurchaseValidation = true;
    GIServices services;
    public GITraf(GIServices gis){
        GILogger.debug("Created traf service");
        services = gis;
    }

    public boolean GetAppsFlyerPurchaseValidation() { return appsFlyerPurchaseValidation; }
    public GIServices GetServices(){ return services; }

    @Override
    public void IncomingEvent(Event e) { GIServiceHelper.IncomingEvent(this, e); }
    public void Init(String appsFlyer, String userId) {
        GILogger.debug("Initing traf with AppsFlyerID "+appsFlyer+" / (customer user ID) "+userId);
        String beaconUser = services.getEventManager().getUserId();
        // An empty event-manager user with a non-empty userId only logs a warning. Any other
        // mismatch raises a dialog, for example "u1" against "u2", or "u1" against an empty
        // userId. When both are empty, compareTo returns 0 and nothing is reported.
        if(beaconUser.isEmpty() && !userId.isEmpty()) {
            GILogger.warning("GITraf: initializing with UserID '"+userId+"' while there was no call to GIServices.WithUser(id)");
        } else if (beaconUser.compareTo(userId)!=0 ){
            services.reportDlg("GITraf: initializing with UserID '"+userId+"' which differs from main one '"+beaconUser+"' (settled through GIServices.WithUser(id))", "gitraf_check_user_id_differss");
        }

        // The listener is built and registered before the Facebook processor, so AppsFlyer
        // tracking is still in place even if GIFacebook fails.
        appsFlyerListener = new AppsFlyerListener(this, appsFlyer, userId);
        services.getEventManager().addProcessor(appsFlyerListener);

        // processor1 stays null if the GIFacebook constructor throws. The check below therefore
        // reports both a failed construction and an instance that was built but is not
        // initialized.
        GIFacebook processor1 = null;
        try {
            processor1 = new GIFacebook(this);
            services.getEventManager().addProcessor(processor1);
        } catch(Exception e){
            GILogger.error("Initing traf: Can't init GIFacebook: "+e.getMessage()+" (cause: "+(e.getCause() != null? e.getCause().toString(): "unknown")+")");
        }
        if(processor1 == null || !processor1.isInitialized()){
            services.reportDlg("GITraf: GIFacebook wasn't initialized, please recheck ID", "gitraf_fb_check_initialized_error_dialog");
        }

        // A false argument never reaches the dialog branch of the setter, so this call always
        // lowers the flag and logs the change.
        if(appsFlyerListener.isValidationForbidden()) {
            GILogger.debug("GITraf: As validation is forbidden of platform make auto call to forbid purchase validation");
            SetAppsFlyerPurchaseValidation(false);
        }
    }

    public void LoadingEnabled(boolean isEnabled) {
        GIServiceHelper.LoadingEnabled(this, isEnabled);
    }

    public void SetAppsFlyerPurchaseValidation(boolean validate){
        // Only enabling is checked against the platform restriction. A rejected request leaves the
        // flag as it was, while disabling is always accepted.
        if(validate && appsFlyerListener.isValidationForbidden()){
            services.reportDlg("GITraf: SetAppsFlyerPurchaseValidation: trying to enable validation for non Google Play platform", "gitraf_validation_non_gp");
        } else {
            GILogger.debug("GITraf: SetAppsFlyerPurchaseValidation: "+appsFlyerPurchaseValidation+" -> "+validate);
            appsFlyerPurchaseValidation = validate;
        }
    }

    /**
     * These overrides and the ones below keep no state of their own; each one hands its arguments
     * to the matching GIServiceHelper method with this instance, so the real behaviour lives
     * there.
     */
    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) { GIServiceHelper.OnActivityResult(this, requestCode, resultCode,data); }
    @Override
    public void OnConversionFailed(String error) {
        GIServiceHelper.OnConversionFailed(this, error);
    }

    @Override
    public void OnConversionLoaded(Map data) {
        GIServiceHelper.OnConversionLoaded(this, data);
    }

    @Override
    public void OnEventSent(String code, Event e) {
        GIServiceHelper.OnEventSent(this, code,e);
    }

    @Override
    public void OnIncomingBonus(String name, String value) {
        GIServiceHelper.OnIncomingBonus(this, name, value);
    }

    @Override
    public void OnInsentive(JSONObject data) {
        GIServiceHelper.OnInsentive(this, data);
    }

    @Override
    public void OnIntegrationActive(String network, JSONObject track) {
        GIServiceHelper.OnIntegrationActive(this, network, track);
    }

    @Override
    public void OnInternetAvailable() {
        GIServiceHelper.OnInternetAvailable(this);
    }

    @Override
    public void OnNewSession() {
        GIServiceHelper.OnNewSession(this);
    }

    @Override
    public void OnPause(Activity current) {
        GIServiceHelper.OnPause(this, current);
    }

    @Override
    public void OnPrerollEnabled(String placement) {
        GIServiceHelper.OnPrerollEnabled(this, placement);
    }

    @Override
    public void OnResume(Activity current) {
        GIServiceHelper.OnResume(this, current);
    }

    @Override
    public void OnSettingsFailed(String error) {
        GIServiceHelper.OnSettingsFailed(this, error);
    }

    @Override
    public void OnSettingsUpdated() {
        GIServiceHelper.OnSettingsUpdated(this);
    }

    @Override
    public void OnUserUpdated() {
        GIServiceHelper.OnUserUpdated(this);
    }

    @Override
    public void SetAFID(String value) {
        GIServiceHelper.SetAFID(this, value);
    }

    @Override
    public void SetDaysSinceInstall(int days) {
        GIServiceHelper.SetDaysSinceInstall(this, days);
    }

    @Override
    public void SetUserCountry(String value) {
        GIServiceHelper.SetUserCountry(this, value);
    }

    @Override
    public void SetUserID(String value) { GIServiceHelper.SetUserID(this, value); }

    @Override
    public void SetUserIap(boolean value) {
        GIServiceHelper.SetUserIap(this, value);
    }

    @Override
    public void SetUserOrganic(boolean value) {
        GIServiceHelper.SetUserOrganic(this, value);
    }

}
