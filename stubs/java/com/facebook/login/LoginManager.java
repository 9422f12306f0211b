// Stand-in for the Facebook SDK's LoginManager (not served here): the login screen's OK result logs in a local user, its id made once and kept.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Logging in runs as in the SDK: the login screen is started for a result, and that result, handed
 * to a CallbackManager, reaches the callback registered with it: OK logs in, cancel cancels, any
 * other result is an error.
 */
public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 30001;
    private static final LoginManager instance = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();
    private String userId;

    public static LoginManager getInstance() {
        return instance;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        SharedPreferences prefs = activity.getSharedPreferences("facebook_stand_in", Context.MODE_PRIVATE);
        synchronized (this) {
            if (!prefs.contains("user_id"))
                prefs.edit().putString("user_id", UUID.randomUUID().toString()).commit();
            userId = prefs.getString("user_id", null);
        }
        activity.startActivityForResult(new Intent("com.facebook.login.LOGIN"), LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /** Called by the CallbackManager with each activity result; true when it was the login screen's. */
    public boolean onActivityResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent data) {
        FacebookCallback<LoginResult> callback;
        String loginUserId;
        synchronized (this) {
            callback = callbacks.get(callbackManager);
            loginUserId = userId;
        }
        if (requestCode != LOGIN_REQUEST_CODE || callback == null)
            return false;
        if (resultCode == Activity.RESULT_OK && loginUserId != null)
            callback.onSuccess(new LoginResult(new AccessToken(loginUserId)));
        else if (resultCode == Activity.RESULT_CANCELED)
            callback.onCancel();
        else
            callback.onError(new FacebookException("login screen gave result " + resultCode));
        return true;
    }
}
