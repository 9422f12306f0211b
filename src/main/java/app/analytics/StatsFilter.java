/*
 * Decides, per analytics sender, which stats events reach that sender's dispatchEvent and when the
 * sender is flushed, using rules parsed from JSON. applyFilter reads allowed and forbidden event
 * names, flush triggers, conversion rules and a fresh-install flush window into the filter's sets.
 * sendEvent applies the allow and forbid check, dispatches an extra event for each matching
 * conversion, and calls flush when something was sent and either the event is a flush trigger or
 * the install is recent.
 */
package app.analytics;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatsFilter {
    public String name;
    public List<StatsConversion> conversions;
    protected StatsSender sender;
    protected Set<String> allowedEvents;
    protected Set<String> forbiddenEvents;
    protected Set<String> flushEvents;
    protected long freshInstallThreshold;
    protected Set<String> freshInstallExcludes;

    public StatsFilter(StatsSender sender, String name, JSONObject params) {
        this.sender = sender;
        this.name = name;
        this.allowedEvents = new HashSet<>();
        this.forbiddenEvents = new HashSet<>();
        this.flushEvents = new HashSet<>();
        this.conversions = new LinkedList<>();
        this.freshInstallThreshold = 0;
        this.freshInstallExcludes = new HashSet<>();

        this.applyFilter(params);
    }

    private boolean isFreshInstall() {
        GSServices servicesInstance = GSServices.getInstance();
        // False when there is no GSServices instance; otherwise the answer comes from
        // isRecentInstall with the threshold read from fresh_install.seconds_threshold.
        return servicesInstance != null && servicesInstance.isRecentInstall(this.freshInstallThreshold);
    }

    /**
     * Clears every rule but keeps name and sender; applyFilter only adds to the existing sets, so
     * call this first to replace the rules rather than merge them.
     */
    public void reset() {
        this.allowedEvents = new HashSet<>();
        this.forbiddenEvents = new HashSet<>();
        this.flushEvents = new HashSet<>();
        this.conversions = new LinkedList<>();
        this.freshInstallThreshold = 0;
        this.freshInstallExcludes = new HashSet<>();
    }

    public void applyFilter(JSONObject params) {
        GSLogger.info("StatsFilter: ApplyFilter: " + this.name + ": " + ((params != null) ? params.toString() : "null"));

        // Each section has its own try, so a missing key skips only that section; with null params
        // every section fails, and the filter stays empty and sends nothing.
        try {
            JSONArray allowed = params.getJSONArray("allowed_events");

            for (int i = 0; i < allowed.length(); i++)
                this.allowedEvents.add(allowed.getString(i));
        } catch (Exception ex) {
            GSLogger.info("StatsFilter: ApplyFilter: Can't find allowed events: " + ex.getMessage());
        }

        try {
            JSONArray forbidden = params.getJSONArray("forbidden_events");

            for (int i = 0; i < forbidden.length(); i++)
                this.forbiddenEvents.add(forbidden.getString(i));
        } catch (Exception ex) {
            GSLogger.info("StatsFilter: ApplyFilter: Can't find forbidden events: " + ex.getMessage());
        }

        try {
            JSONArray flush = params.getJSONArray("flush_after");

            for (int i = 0; i < flush.length(); i++)
                this.flushEvents.add(flush.getString(i));
        } catch (Exception ex) {
            GSLogger.info("StatsFilter: ApplyFilter: Can't find flush events: " + ex.getMessage());
        }

        try {
            JSONArray conversion = params.getJSONArray("conversion");

            for (int i = 0; i < conversion.length(); i++) {
                StatsConversion conversionObj = StatsConversion.create(conversion.getJSONObject(i));

                if (conversionObj != null) {
                    GSLogger.info("StatsFilter: ApplyFilter: conversion created and added: " + conversionObj.event);
                    this.conversions.add(conversionObj);
                } else {
                    GSLogger.warning("StatsFilter: ApplyFilter: conversion wasn't created for params: " + conversion.getJSONObject(i).toString());
                }
            }
        } catch (Exception ex) {
            GSLogger.info("StatsFilter: ApplyFilter: Can't find conversion events: " + ex.getMessage());
        }

        try {
            // Timed conversions go into the same list as plain ones, and sendEvent treats both
            // kinds the same way.
            JSONArray conversion = params.getJSONArray("timed_conversion");

            for (int i = 0; i < conversion.length(); i++) {
                StatsConversion conversionObj = StatsConversion.create(conversion.getJSONObject(i));

                if (conversionObj != null) {
                    GSLogger.info("StatsFilter: ApplyFilter: timed conversion created and added: " + conversionObj.event);
                    this.conversions.add(conversionObj);
                } else {
                    GSLogger.warning("StatsFilter: ApplyFilter: timed conversion wasn't created for params: " + conversion.getJSONObject(i).toString());
                }
            }
        } catch (Exception ex) {
            GSLogger.info("StatsFilter: ApplyFilter: Can't find timed conversion events: " + ex.getMessage());
        }

        try {
            JSONObject freshInstall = params.getJSONObject("fresh_install");

            // The threshold is stored before the excludes are read, so a fresh_install object
            // without flush_all_excludes still sets the window, just with no exclusions.
            this.freshInstallThreshold = freshInstall.getLong("seconds_threshold");

            JSONArray excludes = freshInstall.getJSONArray("flush_all_excludes");

            for (int i = 0; i < excludes.length(); i++)
                this.freshInstallExcludes.add(excludes.getString(i));

            GSLogger.info("StatsFilter: ApplyFilter: For sender '" + this.name + "' fresh install threshold is: " + this.freshInstallThreshold);

            if (this.freshInstallThreshold != 0) {
                GSLogger.info("For sender '" + this.name + "' fresh install excludes are: " + this.freshInstallExcludes.toString());
            }
        } catch (Exception ex) {
            GSLogger.info("StatsFilter: ApplyFilter: Can't find fresh install flush all excludes: " + ex.getMessage());
        }
    }

    public boolean sendEvent(String sid, StatsEvent event) {
        // Only events listed in the allowed events (or "*") may be sent

        boolean shouldSend = this.allowedEvents.size() > 0
                && (this.allowedEvents.contains("*") || this.allowedEvents.contains(event.name)); // Is allowed to send

        // Forbidden overrides allowed: "*" here blocks every event, otherwise only the listed
        // names are blocked. With allowed {"*"} and forbidden {"ad_click"}, every event except
        // ad_click is dispatched.
        if (shouldSend && this.forbiddenEvents.size() > 0) {
            shouldSend = !this.forbiddenEvents.contains("*") && !this.forbiddenEvents.contains(event.name); // Is forbidden to send
        }

        if (shouldSend) {
            this.sender.dispatchEvent(sid, event);
        } else {
            GSLogger.info("StatsFilter: SendEvent: Event wouldn't be send to '" + this.name + "' because it's not allowed: " + event.name);
        }

        boolean wasSent = shouldSend;

        // We need to process conversion cause there is possibility that only conversions are present for event

        for (StatsConversion conversion : this.conversions) {
            // Conversions run whether or not the event itself passed, so a blocked event can still
            // produce its remapped event, and each matching rule dispatches one.
            GSLogger.info("StatsFilter: SendEvent: Check conversion '" + conversion.event + "' for event '" + event.name + "'");

            if (conversion.matches(event)) {
                // A new StatsEvent is built from the rule's event name rather than forwarding the
                // original event.
                this.sender.dispatchEvent(sid, new StatsEvent(conversion.event));

                wasSent = true;

                GSLogger.info("StatsFilter: SendEvent: Sent remapped event to '" + this.name + "': " + conversion.event);
            }
        }

        // Here it's known if event was sent or not to this filter
        // If it was sent (wasSent flag for given filter) then we need to check if it's the one that should flush

        boolean shouldFlush = false;

        // Flush triggers are checked against the original event name, even when only a conversion
        // was sent; "*" flushes after every event that was sent.
        if (wasSent && (this.flushEvents.size() > 0 &&
                (this.flushEvents.contains("*") || this.flushEvents.contains(event.name)))) {
            shouldFlush = true;
        }

        // Inside the fresh-install window, every event that was sent flushes the sender unless its
        // name is in freshInstallExcludes.
        if (wasSent && !shouldFlush && this.isFreshInstall() && !this.freshInstallExcludes.contains(event.name)) {
            shouldFlush = true;
        }

        if (shouldFlush) {
            this.sender.flush();
        }

        // True when the event itself or any of its conversions reached the sender.
        return wasSent;
    }
}
