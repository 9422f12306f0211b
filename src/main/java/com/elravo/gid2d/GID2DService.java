/*
 * Adapts the D2D feature to the shared GIService callback interface. The constructor only keeps
 * the GIServices reference. Init then builds the D2DManager and registers it with the services'
 * event manager, so events reach it from that point on. Every callback except OnUserUpdated passes
 * this service and its arguments to the matching GIServiceDefaults helper, keeping that behaviour
 * common with other services. OnUserUpdated uses the manager directly, so Init has to run before
 * user updates are delivered.
 */
package com.elravo.gid2d;

import android.app.Activity;
import android.content.Intent;

import com.elravo.giservices.GIServices;
import com.elravo.giservices.utils.GILogger;

import java.util.Map;

import d2d.D2DManager;

import org.json.JSONObject;

import servicebase.GIService;
import servicebase.GIServiceDefaults;

import events.Event;

public class GID2DService implements GIService {
    protected GIServices services;
    /**
     * Null until Init runs; afterwards it is the manager that OnUserUpdated forwards to.
     */
    protected D2DManager manager;

    public GID2DService(GIServices services)
    {
        GILogger.debug("Created GID2DService");
        this.services = services;
    }

    public GIServices GetServices() { return services; }

    @Override
    public void IncomingEvent(Event event) {
        // Incoming events get no D2D-specific handling here and go to the shared default handling.
        GIServiceDefaults.incomingEvent(this, event); 
    }
    /**
     * The manager is built with this service as its owner and then registered, so the event
     * manager can route events to it. Calling Init again builds and registers another manager and
     * replaces the field.
     */
    public void  Init(String appName, String appToken) {
        GILogger.debug("Initing D2D service: " + appName);
        manager = new D2DManager(this, appName, appToken);
        services.getEventManager().register(manager);
    }
    public void  LoadingEnabled(boolean val) {
        GIServiceDefaults.loadingEnabled(this, val); 
    }
    @Override
    public void  OnActivityResult(int requestCode, int resultCode, Intent data) {
        GIServiceDefaults.onActivityResult(this, requestCode, resultCode, data); 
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
        GIServiceDefaults.onIncomingBonus(this, type, bonus); 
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
        GIServiceDefaults.onInternetAvailable(this); 
    }
    @Override
    public void  OnNewSession() {
        GIServiceDefaults.onNewSession(this); 
    }
    @Override
    public void  OnPause(Activity activity) {
        GIServiceDefaults.onPause(this, activity); 
    }
    @Override
    public void  OnPrerollEnabled(String placement) {
        GIServiceDefaults.onPrerollEnabled(this, placement); 
    }
    @Override
    public void  OnResume(Activity activity) {
        GIServiceDefaults.onResume(this, activity); 
    }
    @Override
    public void  OnSettingsFailed(String reason) {
        GIServiceDefaults.onSettingsFailed(this, reason); 
    }
    @Override
    public void  OnSettingsUpdated() {
        GIServiceDefaults.onSettingsUpdated(this); 
    }
    @Override
    public void  OnUserUpdated() {
        // This is the only callback with D2D-specific behaviour: a user change triggers the
        // manager's user update instead of the default handling.
        manager.updateUser();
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
        GIServiceDefaults.setUserID(this, userId); 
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
