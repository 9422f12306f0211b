// Stand-in for Google sign-in's options (not served here): the stand-in signs in the same way for any options.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {}

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
