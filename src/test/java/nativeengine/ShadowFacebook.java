package nativeengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The engine's side of Facebook's login natives (robolectric.properties registers it): each call
 * is recorded in ShadowSWIG_gameJNI.calls.
 */
@Implements(className = "com.elravo.tribez3gp.fb.Facebook", isInAndroidSdk = false)
public class ShadowFacebook {
    @Implementation
    protected static void onLoggedIntoFacebook() {
        ShadowSWIG_gameJNI.record("Facebook_onLoggedIntoFacebook");
    }

    @Implementation
    protected static void onLoggedOutOfFacebook() {
        ShadowSWIG_gameJNI.record("Facebook_onLoggedOutOfFacebook");
    }
}
