// Stand-in for Google sign-in's client (not served here): silent sign-in, the sign-in intent and sign-out on the local account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    /** The library's status for a silent sign-in that needs the user. */
    private static final int SIGN_IN_REQUIRED = 4;

    GoogleSignInClient() {}

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.signedInAccount;
        if (account == null)
            return Tasks.forException(new ApiException(SIGN_IN_REQUIRED));
        return Tasks.forResult(account);
    }

    /** The intent of the sign-in screen; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedInAccount = null;
        return Tasks.forResult(null);
    }
}
