/*
 * Connects the game's native layer to Google Play Games sign-in on Android through one shared
 * instance, which register() hooks into application and activity lifecycle callbacks and which is
 * handed to SWIG_game as the platform game service. Connect checks Play services, then reuses the
 * last signed-in account, tries a silent sign-in, or launches the sign-in activity with request
 * code 20001, whose result returns through the activity listener. Once an account is held,
 * requestPlayersClient fetches the current player, and a non-null player is what IsConnected
 * reports. Outcomes reach native code as OnConnected, OnConnectFailed or OnDisconnected through
 * NativeApplication.queueRunnable. A persisted flag makes Connect ignore implicit requests after a
 * cancelled sign-in or a disconnect.
 */
package app.googleplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.NativeApplication;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.games.AchievementsBridge;
import com.elravo.tribez3gp.swig.AndroidGameService;
import com.elravo.tribez3gp.swig.PlatformGameServiceInterface;
import com.elravo.tribez3gp.swig.SWIG_game;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The native-facing methods are synchronized on the instance, and the static helpers and callbacks
 * lock INSTANCE, so calls made through INSTANCE guard account, player and signInClient with the
 * same monitor.
 */
public class GooglePlayGameService extends AndroidGameService
{

    /**
     * Set by the activity-create callback; Connect, getServiceAvailability, requestPlayersClient
     * and the sign-in launch all dereference it, so an activity must have been created before
     * native code calls in.
     */
    private TheTribezActivity activity;
    /**
     * The instance given to SWIG_game and referenced by every static callback in this class.
     */
    private static final  GooglePlayGameService INSTANCE = new GooglePlayGameService();
    
    /**
     * Set when the current-player request succeeds and cleared when sign-out completes;
     * IsConnected depends on it alone.
     */
    private Player player;
    /**
     * Filled from the last signed-in account or a successful sign-in result, and read by
     * requestPlayersClient and the achievements screen.
     */
    private GoogleSignInAccount account;
    /**
     * Rebuilt by each Connect that passes the availability check; Disconnect does nothing while it
     * is null.
     */
    private GoogleSignInClient signInClient;
    
    /**
     * Null until the stored preference is read at application create or setRejectImplicitRequests
     * runs; volatile so a write made on one thread is seen by readers on another.
     */
    private static volatile Boolean shouldRejectImplicitRequests = null;

    private static final TheTribezApplicationListener applicationCallbacks = new TheTribezApplicationListener()
    {
        @Override
        public void onTheTribezApplicationCreate(final TheTribezApplication application)
        {
            final SharedPreferences sharedPreferences = application.getSharedPreferences("AndroidGooglePlayGameService", Context.MODE_PRIVATE);
            // A value set before the application existed could not be saved then, so it is written
            // now rather than being replaced by the stored one.
            if (shouldRejectImplicitRequests != null) {
                sharedPreferences.edit().putBoolean("shouldRejectImplicitRequests", shouldRejectImplicitRequests).apply();
            } else {
                // Defaults to false when nothing was stored, so implicit requests are accepted on
                // a first run.
                shouldRejectImplicitRequests = sharedPreferences.getBoolean("shouldRejectImplicitRequests", false);
            }
            SWIG_game.SetPlatformGameService(INSTANCE);
        }
    };

    public static void register()
    {
        TheTribezApplication.addModuleListener(applicationCallbacks);
        TheTribezActivity.addLifecycleListener(activityCallbacks);
    }

    private static final TheTribezActivityListener activityCallbacks = new TheTribezActivityListener()
    {
        @Override
        public void onTheTribezActivityCreate(final TheTribezActivity activity, final Bundle savedInstanceState)
        {
            super.onTheTribezActivityCreate(activity, savedInstanceState);
            // Replaced on every activity create, so later calls use the newest activity.
            INSTANCE.activity = activity;
        }

        @Override
        public void onTheTribezActivityResult(final TheTribezActivity activity, final int requestCode, final int resultCode, final Intent data)
        {
            FirebaseCrashlytics.getInstance().log("GMS onTheTribezActivityResult requestCode" + requestCode + ", result code: " + resultCode);
            Log2.fatal("AndroidGooglePlayGameService", "onTheTribezActivityResult requestCode" + requestCode + ", result code: " + resultCode);
            // 20001 is the request code Connect passes when it launches the explicit sign-in
            // activity.
            if (requestCode == 20001) {
                if (resultCode == Activity.RESULT_OK) {
                    final Task<GoogleSignInAccount> googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data);

                    // Stores the account only when the result holds one; a failed result leaves
                    // account as it was.
                    handleSignInResult(googleSignInAccount);

                    // Continues with requestPlayersClient if an account is now held, or queues
                    // OnConnectFailed if not.
                    resumeSignIn();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // After a cancelled sign-in, implicit Connect calls return early until a later
                    // successful sign-in clears the flag.
                    setRejectImplicitRequests(true);
                    NativeApplication.queueRunnable(new Runnable() {
                        @Override
                        public void run() {
                            INSTANCE.OnConnectFailed();
                        }
                    });
                }
            } else if (resultCode == 10001) {
                // A result code of 10001 under any request code signs the player out through
                // Disconnect.
                INSTANCE.Disconnect();
            }
        }
    };

    /**
     * Package-level entry point that continues the connection flow after the explicit sign-in
     * result has been handled.
     */
    static void resumeSignIn()
    {
        checkSignedAccount();
    }

    private static void checkSignedAccount()
    {
        FirebaseCrashlytics.getInstance().log("GMS checkSignedAccount");
        synchronized (INSTANCE)
        {
            // Reading account under the INSTANCE lock keeps it consistent with the sign-out
            // callback, which clears it under the same lock.
            if (INSTANCE.account == null) {
                NativeApplication.queueRunnable(new Runnable() {
                    @Override
                    public void run() {
                        INSTANCE.OnConnectFailed();
                    }
                });
            } else {
                INSTANCE.requestPlayersClient();
            }
        }
    }
    
    private int getServiceAvailability()
    {
        boolean isServiceAvailable = false;
        try {
            // A missing package leaves this false, just like a disabled one.
            isServiceAvailable = activity.getPackageManager().getApplicationInfo("com.google.android.gms", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log2.info("AndroidGooglePlayGameService", "appStatus isServiceAvailable " + isServiceAvailable);

        int isGoogleServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // For example, if the package is installed but disabled, enabled is false and
        // SERVICE_DISABLED is returned whatever isGooglePlayServicesAvailable said; if it is
        // enabled, that call's code is returned unchanged, with SUCCESS meaning usable.
        if (isServiceAvailable == false) {
            isGoogleServicesAvailable = ConnectionResult.SERVICE_DISABLED;
        }
        
        return isGoogleServicesAvailable;
    }

    private static void handleSignInResult(Task<GoogleSignInAccount> completedTask)
    {
        FirebaseCrashlytics.getInstance().log("GMS handleSignInResult");
        try {
            // getResult rethrows a failed sign-in as ApiException, caught below, so account is
            // replaced only on success.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            FirebaseCrashlytics.getInstance().log("GMS account != null");
            if (account != null) {
                INSTANCE.account = account;
                // A successful sign-in lifts the implicit-request block that a cancel or
                // disconnect set.
                setRejectImplicitRequests(false);
            }
            Log2.fatal("AndroidGooglePlayGameService", "signInResult:successfully ");

        } catch (ApiException e) {
            Log2.fatal("AndroidGooglePlayGameService", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void requestPlayersClient()
    {
        try {
            Log2.fatal("AndroidGooglePlayGameService", "requestPlayersClient");
            FirebaseCrashlytics.getInstance().log("GMS getPlayersClient");
            // Depends on account having been set first; an exception here is recorded to
            // Crashlytics, and no native callback is queued for it.
            final PlayersClient playersClient = Games.getPlayersClient(activity, account);
            // request the current player
            FirebaseCrashlytics.getInstance().log("GMS addOnCompleteListener");
            // Tying the listener to the activity removes it when that activity stops, so a result
            // arriving after that is not delivered.
            playersClient.getCurrentPlayer().addOnCompleteListener(activity,
                new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(@NonNull Task<Player> task) {
                        FirebaseCrashlytics.getInstance().log("GMS requestPlayersClient completion listener success = " + task.isSuccessful());
                        if (task.isSuccessful()) {
                            // Setting player is what turns IsConnected true.
                            player = task.getResult();
                            
                            FirebaseCrashlytics.getInstance().log("GMS tryRestoreAchieves");
                            // The achievement restore is started before OnConnected is queued.
                            AchievementsBridge.getInstance().restoreAchievements();
                            
                            NativeApplication.queueRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    Log2.fatal("AndroidGooglePlayGameService", "Connected");
                                    GooglePlayGameService.this.OnConnected();
                                }
                            });
                        } else {
                            NativeApplication.queueRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed current-player request leaves player unchanged and
                                    // reports failure to native code.
                                    GooglePlayGameService.this.OnConnectFailed();
                                }
                            });
                        }
                    }
                }
            );
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    
    /**
     * The in-memory flag is updated first so it takes effect even before an application exists;
     * the preference is written only once an application instance is available, and otherwise
     * onTheTribezApplicationCreate saves the pending value later.
     */
    public static void setRejectImplicitRequests(final boolean value)
    {
        shouldRejectImplicitRequests = value;
        
        final TheTribezApplication application = TheTribezApplication.getInstance();
        if (application != null) {
            final SharedPreferences sharedPreferences = application.getSharedPreferences("AndroidGooglePlayGameService",
                Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("shouldRejectImplicitRequests", value).apply();
        }
    }
    
    private static boolean shouldRejectImplicitRequests()
    {
        if (shouldRejectImplicitRequests != null) {
            return shouldRejectImplicitRequests;
        } else {
            // this shouldn't happen, since preference are getting restored in onTheTribezApplicationCreate
            return false;
        }
    }
    
    //---------------------------------------- PlatformGameServiceInterface implementation.

    @Override
    public synchronized void Connect(final PlatformGameServiceInterface.EConnectionRequestType connectionRequestType)
    {
        // Each path ends in a queued native callback except two: a rejected implicit request, and
        // the explicit sign-in activity, whose outcome is handled in onTheTribezActivityResult.
        FirebaseCrashlytics.getInstance().log("GMS connect");
        Log2.info("AndroidGooglePlayGameService", "Connect GoogleSignInAccount");
        
        // A rejected implicit request returns with no native callback at all, neither OnConnected
        // nor OnConnectFailed.
        if (connectionRequestType == PlatformGameServiceInterface.EConnectionRequestType.Implicit && shouldRejectImplicitRequests()) {
            Log2.info("AndroidGooglePlayGameService", "rejected");
            FirebaseCrashlytics.getInstance().log("GMS implicit request rejected");
            return;
        }

        final int isServiceAvailable = getServiceAvailability();
        FirebaseCrashlytics.getInstance().log("GMS isServiceAvailable = " + isServiceAvailable);
        Log2.info("AndroidGooglePlayGameService", "isServiceAvailable " + isServiceAvailable);

        if (isServiceAvailable != ConnectionResult.SUCCESS) {
            FirebaseCrashlytics.getInstance().log("AndroidGooglePlayGameService connectionRequestType = " + connectionRequestType);
            // Only a player-initiated request shows the Google Play services error dialog; the
            // other request types fail without any UI, and every type gets OnConnectFailed.
            if (connectionRequestType == PlatformGameServiceInterface.EConnectionRequestType.AuthorizedByPlayer) {
                // Dialogs have to be shown from the UI thread, hence runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // let the user resolve the Google Play services problem
                        FirebaseCrashlytics.getInstance().log("GMS GoogleApiAvailability.getInstance().getErrorDialog");
                        // 20002 is passed as the request code for any resolution activity the
                        // dialog starts.
                        GoogleApiAvailability.getInstance().getErrorDialog(activity, isServiceAvailable,
                            20002
                        ).show();
                    }
                });
            }
            NativeApplication.queueRunnable(new Runnable() {
                @Override
                public void run() {
                    INSTANCE.OnConnectFailed();
                }
            });
            FirebaseCrashlytics.getInstance().log("GMS Google play services are not available");
            Log2.verbose("AndroidGooglePlayGameService", "Google play services are not available");
            return;
        } 
        
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();

        FirebaseCrashlytics.getInstance().log("GMS GoogleSignIn.getClient");
        // A fresh client is built on every Connect that reaches here; Disconnect signs out through
        // whichever client is current.
        signInClient = GoogleSignIn.getClient(activity,gso);

        FirebaseCrashlytics.getInstance().log("GMS getLastSignedInAccount");
        // A cached account from an earlier sign-in skips both silent and explicit sign-in.
        final GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity);

        if (googleSignInAccount != null)
        {
            account = googleSignInAccount;

            FirebaseCrashlytics.getInstance().log("GMS requestPlayersClient");
            TheTribezApplication.getInstance().postToActivity(new Runnable()
            {
                @Override
                public void run()
                {
                    requestPlayersClient();
                }
            });
            Log2.info("AndroidGooglePlayGameService", "GoogleSignInAccount not null");
        } else {
            FirebaseCrashlytics.getInstance().log("GMS try to signin to Google silently");
            // try to sign in silently first, explicitly if that fails
            Log2.info("AndroidGooglePlayGameService", "try to signin to Google silently");
            
            TheTribezApplication.getInstance().postToActivity(new Runnable()
            {
                @Override
                public void run()
                {
                    FirebaseCrashlytics.getInstance().log("GMS silentSignIn");
                    // Silent sign-in needs no UI. When it fails and no account is held, the
                    // explicit sign-in activity is launched with request code 20001 instead.
                    signInClient.silentSignIn()
                        .addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                            @Override
                            public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                                FirebaseCrashlytics.getInstance().log("GMS silentSignIn completion listener");
                                handleSignInResult(task);
                                // The account check and the next step run under the INSTANCE lock,
                                // the same one the sign-out callback uses.
                                synchronized (INSTANCE) {
                                    if (INSTANCE.account != null) {
                                        INSTANCE.requestPlayersClient();
                                    } else {
                                        Log2.info("AndroidGooglePlayGameService", "try to signin to Google explicitly");
                                        Intent signInIntent = signInClient.getSignInIntent();
                                        activity.startActivityForResult(signInIntent, 20001);
                                    }
                                }
                            }
                        });
                }
            });
        }
    }

    @Override
    public synchronized void Disconnect()
    {
        FirebaseCrashlytics.getInstance().log("GMS Disconnect");
        // With no client, which happens when Connect never got past the availability check,
        // nothing is signed out and OnDisconnected is not queued.
        if (signInClient != null) {
            // Implicit reconnects are blocked at once, before the sign-out completes.
            setRejectImplicitRequests(true);

            final GoogleSignInClient signingOutClient = signInClient;
            signInClient.signOut()
                .addOnCompleteListener(activity, 
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Log2.info("AndroidGooglePlayGameService", "Disconnected");
                            // State is cleared only in the completion callback, whether or not
                            // sign-out succeeded; IsConnected stays true until then. A client
                            // that a later Connect built stays.
                            synchronized (INSTANCE) {
                                player = null;
                                account = null;
                                if (signInClient == signingOutClient) {
                                    signInClient = null;
                                }
                            }
                            NativeApplication.queueRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    INSTANCE.OnDisconnected();
                                }
                            });
                        }
                    });
        }
    }
    
    @Override
    public synchronized String GetPlayerId()
    {
        // An empty string is returned when no player is held; a held player that reports a null id
        // makes this return null.
        String playerId = "";
        if (player != null) {
            playerId = player.getPlayerId();
            Log2.info("AndroidGooglePlayGameService", "GetPlayerId " + playerId);
            if (playerId == null) {
                Log2.info("AndroidGooglePlayGameService", "Player is not null but GetPlayerId is NULL");
            }
        }
        return playerId;
    }
    
    @Override
    public synchronized String GetPlayerIdType()
    {
        Log2.info("AndroidGooglePlayGameService", "GetPlayerIdType");
        // The same constant tag is returned whatever the connection state.
        return "gpgsid";
    }

    @Override
    public synchronized String GetPlayerName()
    {
        // As with GetPlayerId, the result is empty when there is no player and null when the held
        // player has no display name.
        String name = "";
        if (player != null) {
            name = player.getDisplayName();
            if (name == null) {
                Log2.info("AndroidGooglePlayGameService", "Player is not null but GetPlayerName is NULL");
            }
        }
        Log2.info("AndroidGooglePlayGameService", "getDisplayName " + name);
        return name;
    }


    @Override
    public synchronized boolean IsConnected()
    {
        Log2.info("AndroidGooglePlayGameService", "IsConnected " + (this.player != null));

        // Becomes true when the current-player request succeeds and false when a sign-out
        // completes.
        return this.player != null;
    }

    @Override
    public void OpenAchievementsUI() 
    {
        final int isServiceAvailable = getServiceAvailability();
        
        Log2.info("AndroidGooglePlayGameService", " OpenAchievementsUI isServiceAvailable " + isServiceAvailable);
        // When services are unavailable, the error dialog is shown to every caller and no connect
        // is attempted.
        if (isServiceAvailable != ConnectionResult.SUCCESS) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GoogleApiAvailability.getInstance().getErrorDialog(activity, isServiceAvailable,
                        20002
                    ).show();
                }
            });
        } else if (this.player != null && this.account != null) {
            // Both player and account are required, and the account is passed on to open the
            // achievements screen.
            AchievementsBridge.getInstance().showAchievements(this.account, activity);
        } else {
            // Otherwise a player-authorized Connect runs, which bypasses the implicit-request
            // block and may show sign-in UI; this method does not open the achievements screen
            // afterwards.
            Connect(PlatformGameServiceInterface.EConnectionRequestType.AuthorizedByPlayer);
        }
    }
}
