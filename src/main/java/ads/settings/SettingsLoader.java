package ads.settings;

import app.support.HttpCallback;
import app.support.HttpRequest;
import app.support.MainThreadRunner;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the settings document from the game's server (AdsSettings.configUrl), keeps it in the
 * SettingsCache, applies AdsSettings.loadOverrides and hands each part on to GSServices:
 * "country" and "conversion" to setServerData, "services" (id → parameters) to onServiceActive
 * and handleEvent (which turns on the analytics senders "AMA" and "FIREBASE" before the ads start
 * reporting), "integrations" (network → parameters) to onIntegrationActive, "preroll" to
 * onPrerollEnabled, "incentives" to onIncentive and "bonuses" (bonus → data) to onIncomingBonus.
 * The answer is applied on the main thread.
 */
public class SettingsLoader {
    private final GSServices services;
    private final String projectId;
    private final boolean debug;

    public SettingsLoader(GSServices services, String projectId, boolean debug) {
        this.services = services;
        this.projectId = projectId;
        this.debug = debug;
    }

    /**
     * A load while another one is under way is skipped unless forced.
     */
    public void load(boolean force, final SettingsListener listener) {
        if (SettingsCache.settingsRequested && !force) {
            GSLogger.info("SettingsLoader: Load: settings are already requested");
            return;
        }
        SettingsCache.settingsRequested = true;
        new HttpRequest(AdsSettings.configUrl + "app=" + projectId).send(false, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                new MainThreadRunner(() -> apply(data, listener));
            }

            @Override
            public void onError(String status) {
                new MainThreadRunner(() -> fail("settings request failed: " + status, listener));
            }
        });
    }

    private void apply(String raw, SettingsListener listener) {
        JSONObject settings;
        try {
            settings = new JSONObject(raw);
        } catch (JSONException e) {
            fail("settings can't be read: " + e.getMessage(), listener);
            return;
        }
        SettingsCache.settingsRequested = false;
        SettingsCache.settingsReceived = true;
        SettingsCache.lastSettingsRaw = raw;
        if (debug) GSLogger.info("SettingsLoader: settings: " + raw);

        services.getConfig().setSettings(settings);
        AdsSettings.loadOverrides(settings);
        if (settings.has("country")) {
            services.setServerData(settings.optString("country"), settings.optString("conversion"));
        }

        services.onReconfigured();
        JSONObject modules = settings.optJSONObject("services");
        for (String id : keys(modules)) {
            services.onServiceActive(id, modules.optJSONObject(id));
            try {
                services.handleEvent(id, modules.optJSONObject(id));
            } catch (JSONException e) {
                GSLogger.warning("SettingsLoader: service " + id + " not started: " + e.getMessage());
            }
        }
        JSONObject integrations = settings.optJSONObject("integrations");
        for (String id : keys(integrations)) {
            services.onIntegrationActive(id, integrations.optJSONObject(id));
        }
        if (settings.has("preroll")) {
            services.onPrerollEnabled(settings.optString("preroll"));
        }
        JSONObject incentives = settings.optJSONObject("incentives");
        if (incentives != null) {
            services.onIncentive(incentives);
        }
        JSONObject bonuses = settings.optJSONObject("bonuses");
        for (String bonus : keys(bonuses)) {
            services.onIncomingBonus(bonus, bonuses.optString(bonus));
        }

        services.onSettingsUpdated();
        if (listener != null) listener.OnSettingsUpdated();
    }

    private void fail(String error, SettingsListener listener) {
        SettingsCache.settingsRequested = false;
        GSLogger.warning("SettingsLoader: " + error);
        services.onSettingsFailed(error);
        if (listener != null) listener.OnSettingsFailed(error);
    }

    private static Iterable<String> keys(JSONObject object) {
        return object == null ? Collections.<String>emptyList() : object::keys;
    }
}
