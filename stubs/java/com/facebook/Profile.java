// Stand-in for the Facebook SDK's Profile (not served here): the local user's profile, fetched for the current token.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public final class Profile {
    private static Profile currentProfile;

    private final String id;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String name;

    Profile(String id, String firstName, String middleName, String lastName, String name) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
    }

    public static synchronized Profile getCurrentProfile() {
        return currentProfile;
    }

    /** Profile trackers hear of each change. */
    public static void setCurrentProfile(Profile profile) {
        Profile oldProfile;
        synchronized (Profile.class) {
            oldProfile = currentProfile;
            currentProfile = profile;
        }
        if (oldProfile != profile)
            ProfileTracker.notifyTrackers(oldProfile, profile);
    }

    /** As in the SDK the profile arrives later, on the main thread; no token, no profile. */
    public static void fetchProfileForCurrentAccessToken() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken token = AccessToken.getCurrentAccessToken();
                setCurrentProfile(token == null ? null : new Profile(token.getUserId(), "Local", "", "User", "Local User"));
            }
        });
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }
}
