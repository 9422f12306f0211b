/*
 * Collects HTTP requests aimed at the server base URL into a single 'batch' call, then splits the
 * reply back onto them. Callers open a window with beginBatch, offer requests through
 * tryAddRequest while it is open, and close it with endBatch. endBatch sends the batch, or frees
 * the state if nothing was collected. State moves from FREE to STARTING to FINALIZING, and returns
 * to FREE once the response has been distributed or the batch fails. The state and the request
 * list are static, so only one batch can be in progress in the process.
 */
package com.elravo.giservices.utils;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import config.ServerUrls;

import net.HttpRequest;
import net.RequestCallback;

public class GIHTTPBatching {
    private static BatchState state = BatchState.FREE;
    private static List<HttpRequest> requests = new LinkedList<HttpRequest>();

    public static void endBatch() {
        synchronized (GIHTTPBatching.class) {
            // Ending is valid only right after beginBatch, so a second endBatch while the batch is
            // finalizing is ignored and the batch is sent once.
            if (state != BatchState.STARTING) {
                GILogger.debug("Trying to end batch with non-starting state: " + state);
                return;
            }

            // Once the state is FINALIZING, tryAddRequest refuses new requests, so the list being
            // sent stops growing.
            state = BatchState.FINALIZING;
        }

        GILogger.debug("Finalizing batch with requests: " + requests.size());
        if(requests.size() > 0)
            sendBatch();
        else {
            synchronized (GIHTTPBatching.class) {
                state = BatchState.FREE;
            }
        }
    }

    public static void beginBatch() {
        synchronized (GIHTTPBatching.class) {
            if (state != BatchState.FREE) {
                GILogger.debug("Trying to start batch with non-free state: " + state);
                return;
            }

            state = BatchState.STARTING;

            GILogger.debug("Waiting for batched requests");
        }
    }

    /**
     * Returns true when the request is kept for the batch. It returns false while no batch is open
     * or when the URL is outside the base URL, leaving the request with the caller.
     */
    public static boolean tryAddRequest(HttpRequest request) {
        synchronized (GIHTTPBatching.class) {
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
     * '?' matches only empty params. The first match wins and is removed from the list, so each
     * request is matched once.
     */
    private static HttpRequest findRequester(String func, String params) {
        for(HttpRequest r : requests) {
            String[] fp = r.getUrl().substring(ServerUrls.baseUrl.length()).split("\\?");
            if(fp.length == 2) {
                if(fp[0].equals(func) && fp[1].equals(params)) {
                    requests.remove(r);
                    return r;
                }
            }
            else {
                if(fp[0].equals(func) && params.equals("")) {
                    requests.remove(r);
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Each collected request gets a 'Failed batch' failure before the list is replaced and the
     * state returns to FREE.
     */
    private static void failBatch() {
        GILogger.debug("Batch failed");
        for(HttpRequest r : requests) {
            r.fail("Failed batch");
        }
        synchronized (GIHTTPBatching.class) {
            requests = new LinkedList<HttpRequest>();
            state = BatchState.FREE;
        }
    }

    private static boolean isBatchable(String url) {
        return url.startsWith(ServerUrls.baseUrl);
    }

    private static void sendBatch() {
        try {
            JSONObject batch = new JSONObject();
            JSONArray r = new JSONArray();
            for(HttpRequest request : requests) {
                JSONObject req = new JSONObject();
                // Each entry carries the URL part after the base URL, split at '?'. For example,
                // 'user/get?id=5' becomes func 'user/get' with params 'id=5', and 'user/list'
                // becomes func 'user/list' with empty params. These are the same values
                // findRequester compares against.
                String reqData = request.getUrl().substring(ServerUrls.baseUrl.length());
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

            GILogger.debug("Batch request: " + batch.toString());

            // The whole JSON document is URL-encoded into the q parameter of one request to the
            // batch endpoint.
            new HttpRequest(ServerUrls.baseUrl + "batch?q=" + URLEncoder.encode(batch.toString())).send(false, new RequestCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject result = new JSONObject(response);
                        // Each response entry echoes back the func and params it was sent with,
                        // and these are used to find the request it belongs to.
                        JSONArray reponses = result.getJSONArray("reponses");
                        for(int i=0;i<reponses.length();i++) {
                            JSONObject resp = reponses.getJSONObject(i);
                            String func = resp.getString("func");
                            String params = resp.getString("params");
                            JSONObject resultData = resp.getJSONObject("result");
                            int res = resultData.getInt("statusCode");

                            // Status 200 completes the matching request with the entry's body; any
                            // other status fails it with 'Batch non-200'.
                            if(res == 200) {
                                String resBody = resultData.getString("body");

                                HttpRequest requester = findRequester(func, params);
                                if(requester != null)
                                    requester.complete(resBody);
                                else
                                    GILogger.debug("Failed to find requester: " + func + " / " + params);
                            }
                            else {
                                GILogger.debug("Request failed with non-200: " + res);
                                HttpRequest requester = findRequester(func, params);
                                if(requester != null)
                                    requester.fail("Batch non-200");
                                else
                                    GILogger.debug("Failed to find requester: " + func + " / " + params);
                            }
                        }

                        // The list is replaced and the state returned to FREE only after every
                        // entry has been dispatched. A parse error partway through goes to
                        // failBatch, which fails the requests not yet matched.
                        synchronized (GIHTTPBatching.class) {
                            requests = new LinkedList<HttpRequest>();
                            state = BatchState.FREE;
                        }
                    }
                    catch (Exception ex) {
                        GILogger.debug("Failed to parse batch result: " + ex.getMessage());
                        failBatch();
                    }
                }

                @Override
                public void onError(String message) {
                    // A transport error fails all collected requests through the same path as a
                    // parse error.
                    onBatchError();
                }
            });
        }
        catch (Exception ex) {
            GILogger.debug("Failed to prepare batch request: " + ex.getMessage());
            failBatch();
        }
    }

    static void onBatchError() {
        failBatch();
    }

    private enum BatchState {
        FREE, STARTING, FINALIZING
    }
}
