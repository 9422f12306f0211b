/*
 * Checks how the fb_filter settings shape what reaches the sender that logs under the
 * AppEventsLogger tag: which events pass, which conversion events are added, and when the sender
 * is flushed. Each test builds its own GSServices, sets the filter settings, starts the traffic
 * senders with initTraf, tracks events, then compares the logged lines in the order they were
 * written.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jalnolix.gsservices.GSServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies the plain Application that each test hands to GSServices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsFilterTest {
    @Test
    public void eventsReachTheSenderAsItsFilterAllowsForbidsAndConverts() throws Exception {
        GSServices services = new GSServices(RuntimeEnvironment.getApplication(), "project");
        services.getConfig().setSettings(new JSONObject("{fb_filter: {"
                + "allowed_events: ['Levelup', 'Tutorial_start'], forbidden_events: ['Tutorial_start'],"
                + "conversion: [{event: 'Level_ten', constraints: [{event_type: 'Levelup'}, {metric: 'level', value: 10}]}]}}"));
        // initTraf runs only after the filter settings are in place.
        services.initTraf("af-key", "");

        services.trackEventA(new StatsEvent("Levelup").addIntMetric("level", 10));
        services.trackEventA(new StatsEvent("Levelup").addIntMetric("level", 3));
        services.trackEventA(new StatsEvent("Tutorial_start"));
        services.trackEventA(new StatsEvent("Install"));

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            // Each line starts with the method name, so the second word is the event name.
            logged.add(item.msg.split(" ")[1]);
        }
        // Level 10 gives Levelup followed by its Level_ten conversion; level 3 gives only Levelup;
        // Tutorial_start is dropped because being forbidden outweighs being allowed; Install is
        // dropped because it is not allowed.
        assertEquals(Arrays.asList("Levelup", "Level_ten", "Levelup"), logged);
    }

    /**
     * A conversion matches an attribute's value; one with a constraint of unknown type is dropped
     * whole; an event listed in flush_after flushes the sender once it was sent.
     */
    @Test
    public void conversionsMatchAttributesAndFlushAfterFlushesTheSender() throws Exception {
        GSServices services = new GSServices(RuntimeEnvironment.getApplication(), "project");
        services.getConfig().setSettings(new JSONObject("{fb_filter: {allowed_events: ['Bank_hud'], flush_after: ['Bank_hud'],"
                + "conversion: [{event: 'Bank_bought', constraints: [{event_type: 'Bank_hud'}, {attribute: 'result', value: 'bought'}]},"
                + "{event: 'Bank_any', constraints: [{event_type: 'Bank_hud'}, {since: 'ever'}]}]}}"));
        services.initTraf("af-key", "");

        services.trackEventC(new StatsEvent("Bank_hud").addAttribute("result", "bought"));
        services.trackEventC(new StatsEvent("Bank_hud").addAttribute("result", "closed"));

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            // Keeping the first two words shows the number logged with each flush.
            logged.add(item.msg.split(" ")[0] + " " + item.msg.split(" ")[1]);
        }
        // The bought Bank_hud adds Bank_bought and is followed by flush 2; the closed one matches
        // no conversion, so only Bank_hud is sent and then flush 1.
        assertEquals(Arrays.asList("logEvent Bank_hud", "logEvent Bank_bought", "flush 2",
                "logEvent Bank_hud", "flush 1"), logged);
    }
}
