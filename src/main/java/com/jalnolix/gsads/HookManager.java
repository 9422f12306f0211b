/*
 * Fires incentive displays in reaction to analytics events. loadHooks rebuilds hooksByEvent from
 * the "hooks" settings array, grouping hook rules by event name. triggerHooks looks up that
 * event's list and skips rewarded hooks when rewards can't be shown, as well as hooks whose limits
 * are used up. It then hands the first hook whose attribute and metric conditions match to the
 * show listener. Both setListener and setInhouse must have been called, or triggerHooks does
 * nothing; the inhouse integration supplies the show counters and the displayers.
 */
package com.jalnolix.gsads;

import app.ads.ReadyCallback;

import app.analytics.StatsEvent;

import com.jalnolix.gsservices.utils.GSLogger;

import inhouse.InhouseBaseDisplayer;
import inhouse.InhouseIntegration;
import inhouse.InhouseUrlDisplayer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import bidding.AdsResult;

public class HookManager {

    private GSAds ads;

    /**
     * Keyed by event name. Each list keeps the order in which hooks appear in the settings, and
     * that order decides which hook wins when several match.
     */
    public Map<String, LinkedList<Hook>> hooksByEvent;
    private ReadyCallback showListener;
    private InhouseIntegration inhouse;

    public enum HookType {
        HT_REWARDED,
        HT_WEBVIEW
    }

    public class Hook {
        public String event;
        public HookType type;
        public String data; //type specific data
        public String id; //id by which we keep track of limits
        public int dailyLimit, totalLimit;
        public List<StatsEvent.Attribute> requiredParams;
        /**
         * Filled in step with comparisons, so index i of both lists describes one metric
         * condition.
         */
        public List<StatsEvent.Metric> requiredValues;
        public List<Integer> comparisons; //0 for equal, 1 for higher, -1 for lower


        /**
         * Every condition must hold, and a null list adds no condition. For each required
         * attribute only the first event attribute with the same name is checked, so a later
         * attribute with that name and the right value is never seen. A missing name fails.
         */
        public boolean matches(StatsEvent q) {
            if (requiredParams != null) {
                for (int i=0; i<requiredParams.size(); ++i) {
                    boolean found = false;
                    for (int j=0; j<q.attributes.size(); ++j) {
                        if (q.attributes.get(j).name.equals(requiredParams.get(i).name)) {
                            if (q.attributes.get(j).value.equals(requiredParams.get(i).value)) {
                                found = true;
                            }
                            break;
                        }
                    }
                    if (!found) return false;
                }
            }

            // Metrics use the same lookup, with the comparison at the same index. Equality allows
            // a gap below 0.1, while higher and lower are strict. Example: required 5 with "h"
            // rejects an event value of 5 and accepts 6.
            if (requiredValues != null) {
                for (int i=0; i<requiredValues.size(); ++i) {
                    boolean found = false;
                    for (int j=0; j<q.metrics.size(); ++j) {
                        if (!q.metrics.get(j).name.equals(requiredValues.get(i).name)) continue;
                        int comp = comparisons.get(i);
                        boolean good = false;
                        if (comp == 0 && Math.abs(q.metrics.get(j).value - requiredValues.get(i).value) < 0.1) good = true;
                        if (comp == 1 && q.metrics.get(j).value > requiredValues.get(i).value) {
                            good = true;
                        }
                        if (comp == -1 && q.metrics.get(j).value < requiredValues.get(i).value) {
                            good = true;
                        }
                        found = good;
                        break;
                    }
                    if (!found) return false;
                }
            }

            return true;
        }
    }

    public HookManager(GSAds ads_) {
        ads = ads_;
        hooksByEvent = new HashMap<String, LinkedList<Hook>>();
        inhouse = null;
    }


    public AdsResult createRequest(String placement) {
        return new InhouseUrlDisplayer(inhouse, placement);
    }


    public void setListener(ReadyCallback r) {
        showListener = r;
    }


    /**
     * Shows at most one incentive per event, because the loop stops at the first hook that passes
     * every check.
     */
    public void triggerHooks(StatsEvent event) {
        boolean canReward;
        // Computed once per event. Rewarded hooks are skipped unless the inhouse integration exists
        // and its cache is loaded and enabled.
        canReward = canShowReward();

        if (showListener == null) return;
        if (inhouse == null) return;

        if (hooksByEvent.containsKey(event.name)) {
            List<Hook> q = hooksByEvent.get(event.name);
            for (int i=0; i<q.size(); ++i) {
                Hook h = q.get(i);

                //If hook is for reward, check rewards availability
                if (h.type == HookType.HT_REWARDED) {
                    if (!canReward) continue;
                }

                //Check limits
                if (h.id != null && !h.id.isEmpty()) {
                    int shown = inhouse.getShowCount(h.id);
                    int total = inhouse.getGlobalShowCount(h.id);
                    if (shown >= h.dailyLimit || total >= h.totalLimit) {
                        continue;
                    }
                }

                if (h.matches(event)) {
                    GSLogger.info("!!!! Hook triggered, starting to show insentive");

                    // Webview hooks pass their settings data to the displayer and record no show
                    // here. Rewarded hooks count the show first and then request an inhouse
                    // display, using the hook id as the placement.
                    if (h.type == HookType.HT_WEBVIEW) {
                        showListener.handle(new InhouseBaseDisplayer(inhouse, h.data,null, null, h.id));
                    } else {
                        if (h.id != null && !h.id.isEmpty()) {
                            inhouse.recordShow(h.id);
                        }

                        showListener.handle(createRequest(h.id));
                    }

                    break;
                }
            }
        }
    }

    /**
     * Reads the list from the "hooks" setting of the services config. Any malformed entry throws
     * and is caught below, so loading stops there and only the hooks before it stay registered.
     */
    public void loadHooks(JSONObject from) {
        GSLogger.info("Loading hooks");
        // Each settings update brings the whole list, so it replaces the hooks loaded before.
        hooksByEvent.clear();
        try {
            JSONArray list = ads.GetServices().getConfig().getSettingJSONArray("hooks");
            for (int i=0; i<list.length(); ++i) {
                JSONObject h0 = list.getJSONObject(i);
                Hook h = new Hook();
                h.event = h0.getString("event");

                if (h0.has("type")) {
                    // The type is an index into HookType: 0 is rewarded and 1 is webview, and any
                    // other number throws. A typed hook must also carry "data".
                    h.type = HookType.values()[h0.getInt("type")];
                    h.data = h0.getString("data");
                } else {
                    h.type = HookType.HT_REWARDED;
                    h.data = "";
                }

                // An id requires "daily" and "total" as well. Without an id both limits stay 0 but
                // are never checked.
                if (h0.has("id")) {
                    h.id = h0.getString("id");
                    h.dailyLimit = h0.getInt("daily");
                    h.totalLimit = h0.getInt("total");
                }

                if (h0.has("a")) {
                    JSONArray a = h0.getJSONArray("a");
                    h.requiredParams = new LinkedList<StatsEvent.Attribute>();
                    for (int j=0; j<a.length(); ++j) {
                        StatsEvent.Attribute at = new StatsEvent.Attribute(a.getJSONObject(j).getString("n"), a.getJSONObject(j).getString("v"));
                        h.requiredParams.add(at);
                    }
                }

                // Metric targets are read as integers. The optional "e" picks the comparison: "h"
                // for higher, "l" for lower, and anything else, or no "e", for equal.
                if (h0.has("m")) {
                    JSONArray a = h0.getJSONArray("m");
                    h.requiredValues = new LinkedList<StatsEvent.Metric>();
                    h.comparisons = new LinkedList<Integer>();
                    for (int j=0; j<a.length(); ++j) {
                        StatsEvent.Metric m = new StatsEvent.Metric(a.getJSONObject(j).getString("n"), a.getJSONObject(j).getInt("v"));
                        h.requiredValues.add(m);

                        if (a.getJSONObject(j).has("e")) {
                            String eq = a.getJSONObject(j).getString("e");
                            if (eq.equals("h")) h.comparisons.add(1);
                            else if (eq.equals("l")) h.comparisons.add(-1);
                            else h.comparisons.add(0);
                        } else h.comparisons.add(0);
                    }
                }

                if (hooksByEvent.containsKey(h.event)) {
                    hooksByEvent.get(h.event).add(h);
                }
                else {
                    LinkedList<Hook> s = new LinkedList<Hook>();
                    s.add(h);
                    hooksByEvent.put(h.event, s);
                }

                GSLogger.info("Hook at " + h.event);
            }

        } catch (Exception e) {
            GSLogger.info("Failed to load hooks: " + e.getMessage());
        }
    }

    public void setInhouse(InhouseIntegration ad) {
        inhouse = ad;
    }

    /**
     * True only with an inhouse integration whose cache is both ready and enabled.
     */
    public boolean canShowReward() {
        boolean canReward;
        if (inhouse == null || !inhouse.getCache().isReady() || !inhouse.getCache().isEnabled()) canReward = false;
        else canReward = true;
        return canReward;
    }
}
