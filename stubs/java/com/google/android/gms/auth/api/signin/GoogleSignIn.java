// Stand-in for Google sign-in (not served here): the sign-in screen's result signs in a local account, kept in memory.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Signing in runs as in the library: a silent sign-in succeeds only once an account is signed in,
 * else the client's sign-in intent is started for a result, and an OK result handed to
 * getSignedInAccountFromIntent signs in the local account. Signing out clears it.
 */
public final class GoogleSignIn {
    /** The library's status for a sign-in screen that gave no result data. */
    private static final int SIGN_IN_FAILED = 12500;

    static volatile GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null)
            return Tasks.forException(new ApiException(SIGN_IN_FAILED));
        signedInAccount = new GoogleSignInAccount();
        return Tasks.forResult(signedInAccount);
    }
}
