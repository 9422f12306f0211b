// Stand-in for Google sign-in's account (not served here): the local account that a sign-in gives.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    GoogleSignInAccount() {}
}
