package com.jalnolix.gsservices.utils;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.settings.AdsSettings;

import app.support.HttpCallback;
import app.support.HttpRequest;

/**
 * Static request batching. Between beginBatch and endBatch, requests under AdsSettings.baseUrl are
 * collected and then sent as one "batch" request. State moves FREE to STARTING to FINALIZING and
 * back to FREE.
 */
public class GSHTTPBatching {
    private static final Object lock = new Object();
    private static BatchState state = BatchState.FREE;
    private static List<HttpRequest> requests = new LinkedList<HttpRequest>();

    /**
     * Acts only from STARTING. An empty batch returns straight to FREE without any network
     * request.
     */
    public static void endBatch() {
        synchronized (lock) {
            if (state != BatchState.STARTING) {
                GSLogger.debug("Trying to end batch with non-starting state: " + state);
                return;
            }

            state = BatchState.FINALIZING;
        }

        GSLogger.debug("Finalizing batch with requests: " + requests.size());
        if(requests.size() > 0)
            sendBatch();
        else {
            synchronized (lock) {
                state = BatchState.FREE;
            }
        }
    }

    /**
     * Acts only from FREE. A call while a batch is collecting or in flight is logged and ignored.
     */
    public static void beginBatch() {
        synchronized (lock) {
            if (state != BatchState.FREE) {
                GSLogger.debug("Trying to start batch with non-free state: " + state);
                return;
            }

            state = BatchState.STARTING;

            GSLogger.debug("Waiting for batched requests");
        }
    }

    /**
     * Returns false if no batch is collecting or the URL is not under baseUrl, meaning the request
     * was not taken into the batch.
     */
    public static boolean tryAddRequest(HttpRequest request) {
        synchronized (lock) {
            if (state != BatchState.STARTING)
                return false;

            if (!isBatchable(request.getUrl()))
                return false;

            requests.add(request);
            return true;
        }
    }

    /**
     * Matches a response entry to its request by the text after baseUrl, split at '?'. For
     * example, baseUrl + "user/get?id=5" gives func "user/get" and params "id=5". A URL with no
     * '?' matches only empty params. The first match wins.
     */
    private static HttpRequest findRequester(String func, String params) {
        for(HttpRequest r : requests) {
            String[] fp = r.getUrl().substring(AdsSettings.baseUrl.length()).split("\\?");
            if(fp.length == 2) {
                if(fp[0].equals(func) && fp[1].equals(params))
                    return r;
            }
            else {
                if(fp[0].equals(func) && params.equals(""))
                    return r;
            }
        }
        return null;
    }

    /**
     * Fails every collected request, then clears the list and frees the state.
     */
    private static void failBatch() {
        GSLogger.debug("Batch failed");
        for(HttpRequest r : requests) {
            r.notifyFailure("Failed batch");
        }
        synchronized (lock) {
            requests = new LinkedList<HttpRequest>();
            state = BatchState.FREE;
        }
    }

    private static boolean isBatchable(String url) {
        return url.startsWith(AdsSettings.baseUrl);
    }

    private static void sendBatch() {
        try {
            JSONObject batch = new JSONObject();
            JSONArray r = new JSONArray();
            for(HttpRequest request : requests) {
                JSONObject req = new JSONObject();
                // The same func/params split as findRequester, so the entries echoed back can be
                // matched to their requests.
                String reqData = request.getUrl().substring(AdsSettings.baseUrl.length());
                String[] fp = reqData.split("\\?");
                if(fp.length == 2) {
                    req.put("func", fp[0]);
                    req.put("params", fp[1]);
                }
                else {
                    req.put("func", reqData);
                    req.put("params", "");
                }

                r.put(req);
            }
            batch.put("requests", r);

            GSLogger.debug("Batch request: " + batch.toString());

            // The whole batch JSON is URL-encoded into the single q parameter.
            new HttpRequest(AdsSettings.baseUrl + "batch?q=" + URLEncoder.encode(batch.toString(), "UTF-8")).send(false, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject result = new JSONObject(response);
                        // The key must match the server response exactly as spelled here.
                        JSONArray reponses = result.getJSONArray("reponses");
                        for(int i=0;i<reponses.length();i++) {
                            JSONObject resp = reponses.getJSONObject(i);
                            String func = resp.getString("func");
                            String params = resp.getString("params");
                            JSONObject resultData = resp.getJSONObject("result");
                            int res = resultData.getInt("statusCode");

                            // Only status 200 completes the request with its body. Any other
                            // status fails just that request.
                            HttpRequest requester = findRequester(func, params);
                            requests.remove(requester);
                            if(requester == null)
                                GSLogger.debug("Failed to find requester: " + func + " / " + params);
                            else if(res == 200)
                                requester.deliverResponse(resultData.getString("body"));
                            else {
                                GSLogger.debug("Request failed with non-200: " + res);
                                requester.notifyFailure("Batch non-200");
                            }
                        }

                        synchronized (lock) {
                            requests = new LinkedList<HttpRequest>();
                            state = BatchState.FREE;
                        }
                    }
                    catch (Exception ex) {
                        GSLogger.debug("Failed to parse batch result: " + ex.getMessage());
                        failBatch();
                    }
                }

                @Override
                public void onError(String message) {
                    failBatch();
                }
            });
        }
        catch (Exception ex) {
            GSLogger.debug("Failed to prepare batch request: " + ex.getMessage());
            failBatch();
        }
    }

    private enum BatchState {
        FREE, STARTING, FINALIZING
    }
}
