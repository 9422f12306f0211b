package nativeengine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The engine's side of a Facebook request's answer (robolectric.properties registers it): the
 * result type is recorded in ShadowSWIG_gameJNI.calls and the result object kept in results.
 */
@Implements(className = "com.elravo.tribez3gp.fb.FacebookAsyncRequest", isInAndroidSdk = false)
public class ShadowFacebookAsyncRequest {
    public static final List<Object> results = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected void onFinished(Object resultObject, String resultTypeName) {
        results.add(resultObject);
        ShadowSWIG_gameJNI.record("FacebookAsyncRequest_onFinished", resultTypeName);
    }
}
