/*
 * Parses one conversion rule from JSON and tests stats events against it: a rule names an output
 * event and holds a list of constraints, and it matches only when every constraint holds. create
 * is the entry point and returns null for rules that fail to parse or use an unknown constraint
 * type, so callers never hold a partly built rule. StatsFilter dispatches an extra event, named by
 * the rule, for each rule that matches.
 */
package app.analytics;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatsConversion {
    /**
     * False when parsing stopped early; create discards such objects and returns null instead.
     */
    private final boolean valid;
    public List<ConversionConstraint> constraints;
    public String event;

    private StatsConversion(JSONObject params) {
        this.constraints = new LinkedList<>();

        boolean valid = false;

        // The label lets an unknown constraint type break out of the try, which skips the valid =
        // true step below.
        parsing:
        try {
            this.event = params.getString("event");

            JSONArray constraintsArr = params.getJSONArray("constraints");

            for (int i = 0; i < constraintsArr.length(); i++) {
                JSONObject conParams = constraintsArr.getJSONObject(i);

                // The first key present decides the type, in the order event_type, attribute,
                // metric, since_install; an object with both attribute and metric becomes an
                // attribute constraint.
                if (conParams.has("event_type")) {
                    this.constraints.add(new EventTypeConstraint(conParams.getString("event_type")));
                } else if (conParams.has("attribute")) {
                    this.constraints.add(new EventAttributeConstraint(conParams.getString("attribute"), conParams.getString("value")));
                } else if (conParams.has("metric")) {
                    // The target is read as an int, while EventMetricConstraint compares it with
                    // the event's metric value using a tolerance.
                    this.constraints.add(new EventMetricConstraint(conParams.getString("metric"), conParams.getInt("value")));
                } else if (conParams.has("since_install")) {
                    this.constraints.add(new SinceInstallConstraint(conParams.getInt("since_install")));
                } else {
                    GSLogger.warning("StatsEventConversion: constructor: " +
                            "during conversion creation found an unknown constrain type: " + conParams.toString());
                    break parsing;
                }
            }

            valid = true;
        } catch (Exception ex) {
            GSLogger.warning("StatsEventConversion: constructor: Failed to load conversion: " + ex.getMessage());
        }

        this.valid = valid;

        GSLogger.info("StatsEventConversion: constructor: conversion creation is valid: " + valid);
    }

    static StatsConversion create(JSONObject params) {

        StatsConversion result = null;

        try {
            result = new StatsConversion(params);
        } catch (Exception ex) {
            GSLogger.warning("StatsEventConversion: Create: failed to load conversion: " + ex.getMessage());
            result = null;
        }

        // Both a constructor exception and an invalid parse end here, so callers only need a null
        // check.
        if (result == null || !result.valid) {
            GSLogger.info("StatsEventConversion: Create: conversion is either null or invalid, returning null");
            return null;
        }

        GSLogger.info("StatsEventConversion: Create: conversion is non null and valid, returning it");

        return result;
    }

    public boolean matches(StatsEvent event) {
        boolean shouldSend = true;

        // Constraints are ANDed and checking stops at the first one that fails; a rule with an
        // empty constraints array matches every event.
        for (ConversionConstraint constraint : this.constraints) {
            shouldSend = shouldSend && constraint.matches(event);

            if (!shouldSend) break;
        }

        return shouldSend;
    }

    public interface ConversionConstraint {
        boolean matches(StatsEvent event);
    }

    public class EventTypeConstraint implements ConversionConstraint {
        protected String eventType;

        public EventTypeConstraint(String eventType) {
            this.eventType = eventType;
        }

        @Override
        public boolean matches(StatsEvent event) {
            // Exact, case-sensitive comparison with the event's name.
            boolean isOK = this.eventType.equals(event.name);

            GSLogger.info("StatsEventConversion: ConstrainEventType: IsOK: event's '" + event.name + "' and '" + this.eventType + "' = " + isOK);

            return isOK;
        }
    }

    public class EventAttributeConstraint implements ConversionConstraint {
        protected String attributeName;
        protected String attributeValue;

        public EventAttributeConstraint(String attrName, String attrValue) {
            this.attributeName = attrName;
            this.attributeValue = attrValue;
        }

        @Override
        public boolean matches(StatsEvent event) {

            // Name and value must match on the same attribute; a matching name on one attribute
            // and a matching value on another does not count.
            for (StatsEvent.Attribute attr : event.attributes) {
                boolean isOK = attr.name.equals(this.attributeName) && attr.value.equals(this.attributeValue);

                GSLogger.info("StatsEventConversion: ConstrainEventAttribute: IsOK: event's '" + attr.name + "' and '" + this.attributeName + "' = " + isOK);
                GSLogger.info("StatsEventConversion: ConstrainEventAttribute: IsOK: event's '" + attr.value + "' and '" + this.attributeValue + "' = " + isOK);

                if (isOK) return true;
            }

            return false;
        }
    }

    public class EventMetricConstraint implements ConversionConstraint {
        protected String metricName;
        protected int metricValue;

        public EventMetricConstraint(String metricName, int metricValue) {
            this.metricName = metricName;
            this.metricValue = metricValue;
        }

        @Override
        public boolean matches(StatsEvent event) {
            for (StatsEvent.Metric metric : event.metrics) {
                // Tolerance of 0.1 around the integer target: with target 5, a metric of 4.95
                // matches and 5.2 does not; an event without a metric of that name fails.
                boolean isOK = metric.name.equals(this.metricName) && (Math.abs(metric.value - this.metricValue) < 0.1);

                GSLogger.info("StatsEventConversion: ConstrainEventMetric: IsOK: event's '" + metric.name + "' and '" + this.metricName + "' = " + isOK);
                GSLogger.info("StatsEventConversion: ConstrainEventMetric: IsOK: event's '" + metric.value + "' and '" + this.metricValue + "' = " + isOK);

                if (isOK) return true;
            }

            return false;
        }
    }

    public class SinceInstallConstraint implements ConversionConstraint {
        protected final int sinceInstallMinutes;

        public SinceInstallConstraint(int sinceInstall) {
            this.sinceInstallMinutes = sinceInstall;
        }

        @Override
        public boolean matches(StatsEvent event) {
            GSServices gsServices = GSServices.getInstance();

            // Minutes are converted to seconds, so 30 becomes isRecentInstall(1800); with no
            // GSServices instance the constraint always fails.
            final boolean isOK = gsServices != null && gsServices.isRecentInstall(sinceInstallMinutes * 60);

            GSLogger.info("StatsEventConversion: ConstrainSinceInstall: IsOK: event's '" + event.name + "' and '" + this.sinceInstallMinutes + "' = " + isOK);

            return isOK;
        }
    }
}
