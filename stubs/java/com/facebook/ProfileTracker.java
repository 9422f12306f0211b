// Stand-in for the Facebook SDK's ProfileTracker (not served here): told of every change of the current profile.
package com.facebook;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ProfileTracker {
    private static final Set<ProfileTracker> trackers = new CopyOnWriteArraySet<>();

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        trackers.add(this);
    }

    static void notifyTrackers(Profile oldProfile, Profile currentProfile) {
        for (ProfileTracker tracker : trackers)
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
    }
}
