/*
 * Builds one analytics event as lists of named numeric metrics and string attributes, tagged with
 * a random id and an optional prefix. The main constructor stamps the id as an "event_id"
 * attribute. Unless defaults are skipped, it also appends debug, orientation and Android TV
 * metrics according to AdsSettings switches. Each add method appends its entry, re-runs
 * fitsConstraints to log limit warnings, and returns the event so calls can be chained. The check
 * never blocks or trims anything.
 */
package app.analytics;

import androidx.annotation.NonNull;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class StatsEvent {
    /**
     * A name is flagged at 48 characters or more, while an attribute value passes up to and
     * including 200 characters.
     */
    private static int nameLimit = 48;
    private static int valueLimit = 200;
    public final String name;
    public final UUID eventId;
    public boolean withIpAddress;
    public boolean withAdvertisingId;
    public boolean withDeviceId;
    /**
     * Empty by default; StatsTracker.track raises an alert when it is still empty at send time.
     */
    public String prefix;
    public List<Metric> metrics;
    public List<Attribute> attributes;
    public boolean skipDefaults;

    /**
     * The lists must exist before the add calls below run, because each add appends and then walks
     * both lists in fitsConstraints.
     */
    public StatsEvent(String name, boolean skipDefaults) {
        withIpAddress = false;
        withAdvertisingId = false;
        withDeviceId = false;
        this.skipDefaults = false;
        this.name = name;
        prefix = "";
        attributes = new LinkedList<Attribute>();
        metrics = new LinkedList<Metric>();
        eventId = StatsEvent.generateUuid();
        this.skipDefaults = skipDefaults;
        // Every event therefore starts with one parameter counted toward the 40-parameter limit,
        // plus up to three default metrics below.
        addAttribute(StatsEvent.getIdKey(), eventId.toString());
        if (!this.skipDefaults) {
            if (AdsSettings.eventsDebugMode == 1) {
                addIntMetric("debug_mode", 1);
            }
            if (AdsSettings.eventsOrientationMode == 1) {
                // Falls back to 0 when no GSServices instance exists.
                addIntMetric("orientation", GSServices.getInstance() != null ?
                    GSServices.getInstance().getOrientation() : 0);
            }
            if (AdsSettings.eventsAndroidTvMode == 1) {
                // The value 2 means unknown. It stays 2 when there is no GSServices instance or
                // isAndroidTV returns null; otherwise it becomes 1 for TV and 0 for not.
                int isAtv = 2;
                if (GSServices.getInstance() != null) {
                    Boolean atv = GSServices.getInstance().isAndroidTV();
                    if (atv != null) {
                        isAtv = atv ? 1 : 0;
                    }
                }
                addIntMetric("atv", isAtv);
            }
        }
    }

    public static UUID generateUuid() {
        return UUID.randomUUID();
    }

    private boolean isValueWithinLimit(@NonNull String value) {
        return value.length() <= valueLimit;
    }

    /**
     * Only logs and reports; the add methods in this class ignore the result. Limits traced: 39
     * parameters pass and 40 fail, a 47-character name passes and a 48-character one fails, and a
     * 200-character value passes while 201 fails. Any exception during the checks is logged and
     * leaves the result false.
     */
    public boolean fitsConstraints() {
        boolean result = false;
        try {
            boolean fits = true;
            String tag = "AdsEvent: CheckIfFitsConstraints: ";
            if ((attributes.size() + metrics.size()) >= 40) {
                GSLogger.warning(tag + "params amount (attributes + metrics) exceeds 40, event may not be delivered to AWS!");
                fits = false;
            }
            for (Metric metric : metrics) {
                if (metric.name != null && metric.name.length() >= nameLimit) {
                    GSLogger.warning(tag + "metric's name '" + metric.name + "' exceeds " + nameLimit + ", it would be truncated while sending to AWS!");
                    fits = false;
                }
            }
            for (Attribute attribute : attributes) {
                if (attribute.name != null && attribute.name.length() >= nameLimit) {
                    GSLogger.warning(tag + "attribute's name '" + attribute.name + "' exceeds " + nameLimit + ", it would be truncated while sending to AWS!");
                    fits = false;
                }
                if (!isValueWithinLimit(attribute.value)) {
                    GSLogger.warning(tag + "attribute's value '" + attribute.value + "' exceeds " +  valueLimit + ", it would be truncated while sending to AWS!");
                    fits = false;
                }
            }
            result = fits;
        } catch (Exception e) {
            GSLogger.error("AdsEvent: CheckIfFitsConstraints: exception: " + e.toString() + ", " + e.getMessage());
        }
        if (result) {
            GSLogger.info("AdsEvent: CheckIfFitsConstraints: event '" + name + "', result: " + "true");
        } else {
            GSLogger.info("AdsEvent: CheckIfFitsConstraints: event '" + name + "', result: " + "false");
        }
        return result;
    }

    /**
     * Returns the first metric with a matching name, or 0 when none matches, so a missing metric
     * looks the same as a zero value.
     */
    public double getMetric(String name) {
        for (Metric metric : metrics) {
            if (metric.name.equals(name)) {
                return metric.value;
            }
        }
        return 0;
    }

    public static String getIdKey() {
        return "event_id";
    }

    public StatsEvent setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public StatsEvent addDoubleMetric(String name, double value) {
        metrics.add(new Metric(name, value));
        fitsConstraints();
        return this;
    }

    public StatsEvent addIntMetric(String name, int value) {
        metrics.add(new Metric(name, value));
        fitsConstraints();
        return this;
    }

    public StatsEvent addAttribute(String name, String value) {
        attributes.add(new Attribute(name, value));
        fitsConstraints();
        return this;
    }

    /**
     * When permitted and the value is over valueLimit, it is cut into 200-character chunks named
     * name_0, name_1 and so on; otherwise it is added whole. Example: a 450-character value yields
     * name_0 (0-200), name_1 (200-400) and name_2 (400-450), then 600 is not below 450 and the
     * loop stops.
     */
    public StatsEvent addSplitAttribute(String name, String value, boolean permitted) {
        if (permitted && !isValueWithinLimit(value)) {
            for (int i = 0; valueLimit * i < value.length(); ++i) {
                addAttribute(name + "_" + i, value.substring(valueLimit * i, Math.min(value.length(), valueLimit * (i + 1))));
            }
        } else {
            addAttribute(name, value);
        }
        return this;
    }

    /**
     * Stores the boolean as the string "true" or "false".
     */
    public StatsEvent addBooleanAttribute(String name, boolean value) {
        attributes.add(new Attribute(name, value ? "true" : "false"));
        fitsConstraints();
        return this;
    }

    public StatsEvent(String name) {
        this(name, false /*skipDefaults*/);
    }

    /**
     * this(newName) first gives the new event its own id and default metrics. The source's prefix,
     * attributes and metrics are then appended after them, with every metric re-added through
     * addDoubleMetric.
     */
    public StatsEvent(StatsEvent copy, String newName) {
        this(newName);
        prefix = copy.prefix;
        for (Attribute a : copy.attributes) {
            addAttribute(a.name, a.value);
        }
        for (Metric m : copy.metrics) {
            addDoubleMetric(m.name, m.value);
        }
    }

    /**
     * The value is a double, so int metrics are widened when stored.
     */
    public static class Metric {
        public String name;
        public double value;

        public Metric(String name, double value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * A null name skips the name-length check in fitsConstraints.
     */
    public static class Attribute {
        public String name;
        public String value;

        public Attribute(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
