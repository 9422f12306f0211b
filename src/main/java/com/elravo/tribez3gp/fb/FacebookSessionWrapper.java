/*
 * Adapts Facebook SDK calls to FacebookSessionRequestListener callbacks for login, logout, the
 * friends list and the current user's info. Login state and user id come from the SDK's current
 * Profile rather than from the access token. Each instance creates a CallbackManager and records
 * it weakly in a static list; once initializeModule registers the activity listener, every
 * activity result is forwarded to the live managers, which is how the login flow's outcome reaches
 * the callback registered in login. Logout and user info report synchronously, login and friends
 * asynchronously.
 */
package com.elravo.tribez3gp.fb;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.elravo.tribez3gp.Env;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.TheTribezApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookSessionWrapper
{
    private final static String TAG = "FacebookSessionWrapper";

    /**
     * Weak references, so this list does not keep a manager alive; cleared entries are removed on
     * the next activity result.
     */
    private static final List<WeakReference<CallbackManager>> CALLBACK_MANAGERS = new ArrayList<>();
    private static final TheTribezActivityListener ACTIVITY_LISTENER = new TheTribezActivityListener()
    {
        @Override public void onTheTribezActivityResult(TheTribezActivity activity, int requestCode, int resultCode, Intent data)
        {
            try
            {
                // An explicit iterator lets itr.remove drop cleared references during the loop.
                Iterator<WeakReference<CallbackManager>> itr = CALLBACK_MANAGERS.iterator();
                while (itr.hasNext())
                {
                    CallbackManager callbackManager = itr.next().get();
                    if (callbackManager != null)
                        callbackManager.onActivityResult(requestCode, resultCode, data);
                    else
                        itr.remove();
                }
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
        }
    };

    /**
     * Set when login succeeds before a profile is loaded; each such login replaces the previous
     * tracker.
     */
    private volatile ProfileTracker profileTracker;

    private final CallbackManager callbackManager;

    public FacebookSessionWrapper()
    {
        // The single connection held by Facebook creates one wrapper, hence one manager.
        callbackManager = CallbackManager.Factory.create();

        CALLBACK_MANAGERS.add(new WeakReference<>(callbackManager));
    }

    public static void initializeModule() { TheTribezActivity.addLifecycleListener(ACTIVITY_LISTENER); }

    /**
     * Null when no profile is loaded; Facebook.getUserId turns that into an empty string.
     */
    public String getUserId()
    {
        if (Profile.getCurrentProfile() != null)
            return Profile.getCurrentProfile().getId();
        return null;
    }

    /**
     * Right after a successful login the profile may still be loading, so this can return false
     * for a while.
     */
    public boolean isLoggedIn()
    {
        return Profile.getCurrentProfile() != null;
    }

    /**
     * Work is posted to the activity; if the SDK is not initialized when it runs, the listener is
     * never called and the request stays queued until a cleanup finds it 30 s old.
     */
    public void login(final FacebookSessionRequestListener listener)
    {
        TheTribezApplication.getInstance().postToActivity( new Runnable()
        {
            @Override public void run()
            {
                if (FacebookSdk.isInitialized())
                {
                    // Callback registration
                    LoginManager.getInstance().
                            registerCallback(callbackManager, new FacebookCallback<LoginResult>()
                            {
                                @Override public void onCancel()
                                {
                                    if (listener != null)
                                        listener.onFaulted();
                                }

                                @Override public void onError(FacebookException exception)
                                {
                                    if (listener != null)
                                        listener.onFaulted();
                                }

                                @Override public void onSuccess(LoginResult loginResult)
                                {
                                    // Stores the new token first, since the profile fetch that
                                    // follows works from the current token.
                                    AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                                    Profile.fetchProfileForCurrentAccessToken(); // works asynchronously

                                    // The asynchronous fetch may not have finished yet, so success
                                    // waits for the tracker. Later profile changes call onSucceded
                                    // again, which FacebookAsyncRequest ignores once finished.
                                    if (Profile.getCurrentProfile() == null)
                                    { // on success login and we don't have current Profile:
                                        profileTracker = new ProfileTracker()
                                        {
                                            @Override protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile)
                                            {
                                                if (listener != null)
                                                    listener.onSucceded();
                                            }
                                        };
                                        profileTracker.startTracking();
                                    }
                                    else
                                    { // on success login and we have current Profile, so - set it up:
                                        if (listener != null)
                                            listener.onSucceded();
                                    }
                                }
                            });

                    // Opens the login flow on the current activity asking for publish_actions; its
                    // result comes back through onActivityResult, ACTIVITY_LISTENER and
                    // callbackManager to the callback above.
                    LoginManager.getInstance().
                            logInWithPublishPermissions(TheTribezApplication.getInstance().getActivity(), Collections.singletonList("publish_actions"));
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and reports success straight after logOut; with the SDK
     * uninitialized the listener is not called.
     */
    public void logout(final FacebookSessionRequestListener listener)
    {
        try
        {
            if (FacebookSdk.isInitialized())
            {
                LoginManager.getInstance().logOut();
                if (listener != null)
                    listener.onSucceded();
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    /**
     * The listener must be non-null here, since the completion callback calls it without a check.
     */
    public void requestFriends(final FacebookSessionRequestListener listener)
    {
        try
        {
            if (FacebookSdk.isInitialized())
            {
                GraphRequest request = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(),
                        new GraphRequest.GraphJSONArrayCallback()
                        {
                            @Override public void onCompleted(JSONArray array, GraphResponse response)
                            {
                                // A null array is reported as a fault.
                                if (array == null)
                                {
                                    Env.warn(TAG, "requestFriends.onCompleted: json array is null");
                                    listener.onFaulted();
                                    return;
                                }
                                // One MyGraphUser per array element; optString yields an empty
                                // string for a missing field, so absent names do not cause a
                                // fault.
                                final MyGraphUser[] users = new MyGraphUser[array.length()];
                                try
                                {
                                    for (int i = 0; i<array.length(); ++i)
                                    {
                                        JSONObject jsonObject = array.getJSONObject(i);

                                        String id = jsonObject.optString("id");
                                        String name = jsonObject.optString("name");
                                        String firstName = jsonObject.optString("first_name");
                                        String lastName = jsonObject.optString("last_name");
                                        String middleName = jsonObject.optString("middle_name");

                                        users[i] = new MyGraphUser(id, name, name, firstName, middleName, lastName);
                                    }

                                }
                                catch (JSONException e)
                                {
                                    // One malformed element faults the whole request, and the
                                    // partly filled array is discarded.
                                    Env.warn(TAG, "requestFriends.onCompleted: malformed json result: %s" + array.toString());
                                    listener.onFaulted();
                                    return;
                                }
                                listener.onSucceded(users, FacebookRequestResultType.GRAPH_USER_ARRAY);
                            }
                        });
                Bundle params = new Bundle();
                // Asks for these five fields and up to 1000 entries in the single request made
                // here.
                params.putString("fields", "id, name, first_name, middle_name, last_name");
                params.putString("limit", "1000");
                request.setParameters(params);
                request.executeAsync();
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    /**
     * Synchronous: reports the current profile as GRAPH_USER, a fault when none is loaded, and
     * nothing when the listener is null or the SDK is uninitialized.
     */
    public void requestUserInfo(final FacebookSessionRequestListener listener)
    {
        try
        {
            if (FacebookSdk.isInitialized())
            {
                if (listener != null)
                {
                    Profile profile = Profile.getCurrentProfile();
                    if (profile != null)
                        listener.onSucceded(new MyGraphUser(profile), FacebookRequestResultType.GRAPH_USER);
                    else
                        listener.onFaulted();
                }
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

}
