// Stand-in for the Facebook SDK's AccessToken (not served here): the local user's token, and the current one in memory.
package com.facebook;

public final class AccessToken {
    private static volatile AccessToken currentAccessToken;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
