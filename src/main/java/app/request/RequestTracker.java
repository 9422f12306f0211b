/*
 * Tracks image load requests and begins, pauses, clears or restarts them as a group. Requests sit
 * in a weak set, so ones no longer referenced elsewhere drop out. The pendingRequests list holds
 * strong references to those stopped during a pause until restartRequests begins them again and
 * empties it.
 */
package app.request;

import android.util.Log;

import androidx.annotation.NonNull;

import app.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    private final Set<com.bumptech.glide.request.Request> requests =
            Collections.newSetFromMap(new WeakHashMap<com.bumptech.glide.request.Request, Boolean>());

    private final List<com.bumptech.glide.request.Request> pendingRequests = new ArrayList<>();

    private boolean isPaused;

    public boolean removeRequest(com.bumptech.glide.request.Request request) {
        if (request == null) {
            return true;
        }

        boolean isOwnedByUs = requests.remove(request);

        // pendingRequests.remove sits before the || so it still runs when the set already held the
        // request. The request is cleared only if either collection owned it, and a null request
        // counts as removed.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    public void clearRequests() {
        // Loops over Util.getSnapshot instead of the set, since removeRequest removes from the set
        // during the loop.
        for (com.bumptech.glide.request.Request request : Util.getSnapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    public void pauseAllRequests() {
        isPaused = true;
        for (com.bumptech.glide.request.Request request : Util.getSnapshot(requests)) {
            // Unlike pauseRequests, this also clears completed requests and queues them to begin
            // again on restart.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    public void pauseRequests() {
        isPaused = true;
        for (com.bumptech.glide.request.Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void resumeRequests() {
        for (com.bumptech.glide.request.Request request : Util.getSnapshot(requests)) {
            // Resume leaves isPaused unchanged, so while paused each unfinished request is cleared
            // and queued instead of begun.
            if (request.isComplete() || request.isCleared()) {
                continue;
            }

            request.clear();

            if (!isPaused) {
                request.begin();
            } else {
                pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        isPaused = false;
        for (com.bumptech.glide.request.Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    public void runRequest(@NonNull com.bumptech.glide.request.Request request) {
        requests.add(request);
        // While paused, the request is still tracked, but it is cleared and held for
        // restartRequests.
        if (!isPaused) {
            request.begin();
        } else {
            request.clear();
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
