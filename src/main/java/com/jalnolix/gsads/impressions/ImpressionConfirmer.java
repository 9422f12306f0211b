/*
 * Sends impression confirmations to a server one at a time, in order. confirm announces each
 * impression to the app as unconfirmed and queues it. sendNext sends the head of the queue and
 * leaves it there until the server answers OK; it then reports the impression as confirmed, drops
 * it and moves on. A failure keeps the head and retries after a growing delay on a new thread.
 * state keeps at most one send or retry in flight, while enabled and loadingEnabled pause the
 * chain, and their setters restart it when idle.
 */
package com.jalnolix.gsads.impressions;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsservices.utils.GSLogger;

import app.model.NamedStrings;
import app.support.Codec;
import app.support.HttpCallback;
import app.support.HttpRequest;

import ads.settings.AdsSettings;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class ImpressionConfirmer {

    enum ConfirmState {
        CS_IDLE,
        CS_SENDING,
        CS_WAITING
    }

    public GSAds app;
    public List<NamedStrings> queue;
    /**
     * Retry wait in seconds. It grows after each failure and is reset to confirmTimeout after a
     * success.
     */
    public int retryDelay = AdsSettings.confirmTimeout;
    public ConfirmState state;
    public boolean enabled;
    public boolean loadingEnabled;

    /**
     * Multiplies the delay by confirmInc and caps it at five times confirmTimeout. Example with
     * confirmTimeout 10 and confirmInc 2: waits of 20, 40, 50, 50. If the confirmer was disabled
     * in the meantime, the retry ends in CS_IDLE instead of sending.
     */
    public void scheduleRetry() {
        retryDelay *= AdsSettings.confirmInc;
        int mx = AdsSettings.confirmTimeout * 5;
        if (retryDelay > mx) retryDelay = mx;

        GSLogger.info("Will retry in " + retryDelay);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(retryDelay*1000);
                } catch (Exception e) {
                }
                if (enabled) sendNext();
                else state = ConfirmState.CS_IDLE;
            }
        }).start();
    }

    public void sendNext() {
        if (!loadingEnabled) {
            GSLogger.info("Can't send right now - can't load");
            state = ConfirmState.CS_IDLE;
            return;
        }


        // The head is only read here. It is removed in onSuccess, so a failed send retries the
        // same impression.
        NamedStrings n;
        synchronized (queue) {
            if (queue.size() <= 0) {
                GSLogger.info("Confirm queue empty");
                return;
            }
            n = queue.get(0);
        }

        state = ConfirmState.CS_SENDING;
        String imp = AdsSettings.confirmUrl;
        imp += "app=" + app.GetProjectID();
        imp += "&user=" + app.GetUser().getUserId();

        // Only the first three values become c0, c1 and c2. If building the JSON fails, the
        // request still goes out without the q parameter.
        try {
            JSONObject q = new JSONObject();
            q.put("id", n.name);
            q.put("user", app.GetUser().getUserId());
            JSONObject c = new JSONObject();
            if (n.values.size() > 0) c.put("c0", n.values.get(0));
            if (n.values.size() > 1) c.put("c1", n.values.get(1));
            if (n.values.size() > 2) c.put("c2", n.values.get(2));
            q.put("custom", c);
            imp += "&q="+ Codec.encodePayload(q.toString());
        } catch (Exception e) {
            GSLogger.info("Failed to prepare confirm json");
        }

        GSLogger.info("Impression url: "+imp);

        HttpRequest req = new HttpRequest(imp);
        req.send(true, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                // The reply may be JSON with a status field or plain text. If parsing fails, the
                // whole body is taken as the status.
                String status = content;
                try {
                    JSONObject p = new JSONObject(content);
                    status = p.getString("status");
                } catch (Exception e) {}

                if (!status.equals("OK")) {
                    GSLogger.info("Impression failed: " + status);
                    state = ConfirmState.CS_WAITING;
                    scheduleRetry();
                } else {
                    GSLogger.info("Impression recorded");

                    //Finished impression
                    boolean more;
                    synchronized (queue) {
                        NamedStrings n = queue.get(0);
                        app.OnImpressionConfirm(n.name, n.values.size() > 0 ? n.values.get(0) : "",
                                n.values.size() > 1 ? n.values.get(1) : "",
                                n.values.size() > 2 ? n.values.get(2) : "", 1);

                        // Removal and the idle decision share one lock with confirm. A new
                        // impression queued at this point either sees CS_IDLE and starts sending,
                        // or is picked up by the next sendNext here.
                        queue.remove(0);
                        more = enabled && queue.size() > 0;
                        if (!more) state = ConfirmState.CS_IDLE;
                    }

                    //Auto send next
                    retryDelay = AdsSettings.confirmTimeout;
                    if (more) sendNext();
                }
            }

            @Override
            public void onError(String error) {
                GSLogger.info("Got error while impression: " + error);
                state = ConfirmState.CS_WAITING;
                scheduleRetry();
            }
        });

    }


    public ImpressionConfirmer(GSAds app_) {
        app = app_;
        queue = new LinkedList<NamedStrings>();
        state = ConfirmState.CS_IDLE;
        enabled = true;
        loadingEnabled = true;
    }


    public void disable() {
        enabled = false;
    }


    /**
     * values are the shown slot names; null (an incentive, or a video shown without names) means
     * none.
     */
    public void confirm(String id, List<String> values) {
        GSLogger.info("New Impression: "+id);
        if (values == null) values = new LinkedList<String>();

        //Not yet confirmed!
        app.OnImpressionConfirm(id, values.size() > 0 ? values.get(0) : "", values.size() > 1 ? values.get(1) : "", values.size() > 2 ? values.get(2) : "", 0);

        boolean start;

        synchronized (queue) {
            if (queue.size() >= AdsSettings.confirmMaxQueue) {
                GSLogger.info("Confirm max queue reached");
                return;
            }

            queue.add(new NamedStrings(id, values));
            // Claiming CS_SENDING inside the lock stops two callers from both starting a send
            // chain.
            start = enabled && state == ConfirmState.CS_IDLE;
            if (start) state = ConfirmState.CS_SENDING;
        }
        if (start) sendNext();
    }

    public void setLoadingEnabled(boolean val) {
        loadingEnabled = val;
        if (loadingEnabled) {
            if (state == ConfirmState.CS_IDLE) sendNext();
        }
    }

    public void enable() {
        enabled = true;
        if (state == ConfirmState.CS_IDLE) sendNext();
    }
}
