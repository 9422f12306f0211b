/*
 * Static entry point to Facebook login, logout, user id and friend or profile requests, all
 * delegated to one shared FacebookConnection. Each call catches any Throwable, logs it through
 * Env.error and returns a neutral value instead: an empty id, false, or null. initializeModule
 * registers a listener that sets the SDK application id from a string resource once the
 * application is created. A login that completes is reported first to every registered
 * FacebookListener and then to native code; logout always reports to native code after trying to
 * log out.
 */
package com.elravo.tribez3gp.fb;

import com.facebook.FacebookSdk;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.Env;
import com.elravo.tribez3gp.R;
import com.elravo.tribez3gp.TheTribezApplication;

import java.util.HashSet;
import java.util.Set;

public final class Facebook
{
    private static final String TAG = Facebook.class.getSimpleName();

    /**
     * Held strongly in a HashSet: a listener stays until removeListener is called, and adding the
     * same one twice keeps a single entry.
     */
    private static final Set<FacebookListener> LISTENERS = new HashSet<>();
    /**
     * One connection serves every request made through this class, so they all share its queue.
     */
    private static final FacebookConnection FACEBOOK_CONNECTION = new FacebookConnection();

    private static final TheTribezApplicationListener APP_LISTENER = new TheTribezApplicationListener()
    {
        @Override public void onTheTribezApplicationCreate(TheTribezApplication application)
        {
            try
            {
                FacebookSdk.setApplicationId(application.getString(R.string.facebook_app_id));
            }
            catch (Throwable t)
            {
                Env.error("unexpected throwable", t);
            }
        }
    };

    private Facebook()
    {
        TheTribezApplication.addModuleListener(APP_LISTENER);
    }

    public static void addListener(FacebookListener listener)
    {
        if (listener != null)
            LISTENERS.add(listener);
    }

    /**
     * Never returns null: a missing profile id and a thrown error both become an empty string.
     */
    public static String getUserId()
    {
        String userId;
        try
        {
            userId = FACEBOOK_CONNECTION.getUserId();
        }
        catch (Throwable t)
        {
            Env.error("getUserId exception", t);
            userId = null;
        }
        return userId == null ? "" : userId;
    }

    public static void initializeModule() { TheTribezApplication.addModuleListener(APP_LISTENER); }

    public static boolean isLoggedIn()
    {
        try
        {
            return FACEBOOK_CONNECTION.isConnected();
        }
        catch (Throwable t)
        {
            Env.error("isLoggedIn exception", t);
            return false;
        }
    }

    /**
     * When the connection throws or returns null, null is returned and no listener is attached, so
     * no one is notified.
     */
    public static FacebookAsyncRequest login(boolean withUI)
    {
        FacebookAsyncRequest facebookAsyncRequest = null;
        try
        {
            facebookAsyncRequest = FACEBOOK_CONNECTION.login(withUI);
        }
        catch (Throwable t)
        {
            Env.error("login exception", t);
        }

        if (facebookAsyncRequest != null)
        {
            facebookAsyncRequest.addListener(new FacebookAsyncRequest.Listener()
            {
                @Override public void onFacebookAsyncRequestFinished(FacebookAsyncRequest request)
                {
                    // Only a completed login notifies; a faulted or canceled request finishes
                    // without any call here.
                    if (request.isCompleted())
                    {
                        for (FacebookListener listener : LISTENERS)
                            listener.onLoggedIntoFacebook();
                        onLoggedIntoFacebook();
                    }
                }
            });
        }

        return facebookAsyncRequest;
    }

    public static FacebookAsyncRequest logout(boolean withUI)
    {
        try
        {
            FACEBOOK_CONNECTION.logout(withUI);
        }
        catch (Throwable t)
        {
            Env.error("logout exception", t);
        }

        // Runs even if the logout call threw, and without waiting for the queued logout request to
        // run.
        onLoggedOutOfFacebook();

        return null;
    }

    public static void removeListener(FacebookListener listener) { LISTENERS.remove(listener); }

    public static FacebookAsyncRequest requestForMe()
    {
        try
        {
            return FACEBOOK_CONNECTION.requestUserInfo();
        }
        catch (Throwable t)
        {
            Env.error("requestForMe exception", t);
            return null;
        }
    }

    public static FacebookAsyncRequest requestFriends(boolean withUI)
    {
        try
        {
            return FACEBOOK_CONNECTION.requestFriends(withUI);
        }
        catch (Throwable t)
        {
            Env.error("requestFriends exception", t);
            return null;
        }
    }

    /**
     * Implemented natively; called from the finish listener above, and only after a completed
     * login.
     */
    private native static void onLoggedIntoFacebook();

    private native static void onLoggedOutOfFacebook();
}
