package services;

import android.app.Activity;
import android.content.Intent;

import app.analytics.StatsEvent;

import java.util.Map;

import org.json.JSONObject;

/**
 * A module of the services SDK (ads, traffic, gameplay, consent …). GSServices hands every module
 * the events, lifecycle, settings and user callbacks; a module overrides the ones it uses, the
 * rest do nothing. A module that keeps no start-up state counts as initialized.
 */
public interface AttributionData {
    default boolean IsInitialized() { return true; }

    default void IncomingEvent(StatsEvent event) {}

    default void LoadingEnabled(boolean isEnabled) {}

    default void OnActivityResult(int requestCode, int resultCode, Intent data) {}

    default void OnConversionFailed(String error) {}

    default void OnConversionLoaded(Map<String, String> data) {}

    default void OnEventSent(String sender, StatsEvent event) {}

    default void OnIncomingBonus(String bonus, String data) {}

    default void OnInsentive(JSONObject data) {}

    default void OnIntegrationActive(String id, JSONObject data) {}

    default void OnInternetAvailable() {}

    default void OnNewSession() {}

    default void OnPause(Activity activity) {}

    default void OnPrerollEnabled(String preroll) {}

    default void OnResume(Activity activity) {}

    default void OnSettingsFailed(String error) {}

    default void OnSettingsUpdated() {}

    default void OnUserUpdated() {}

    default void SetAFID(String afid) {}

    default void SetDaysSinceInstall(int days) {}

    default void SetUserCountry(String country) {}

    default void SetUserID(String id) {}

    default void SetUserIap(boolean iap) {}

    default void SetUserOrganic(boolean organic) {}
}
