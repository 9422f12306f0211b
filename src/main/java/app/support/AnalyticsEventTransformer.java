package app.support;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.internal.core.AnalyticsContext;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.internal.core.util.JSONBuilder;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.internal.event.ClientContext;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.internal.event.InternalEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.internal.event.adapter.JSONEventAdapter;
import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.Locale;

import ads.settings.AdsSettings;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transforms Amazon events into the Kinesis format.
 */

public class AnalyticsEventTransformer {

    private final String appId;
    private final String cognitoPoolId;
    private final String cognitoId;
    private final long timeOffset;
    public  long arrivalTimestamp;
    private final String country;
    private final String language;

    private final String sdkName;
    private final String sdkVersion;

    private final com.amazonaws.mobileconnectors.amazonmobileanalytics.internal.core.AnalyticsContext analyticsContext;

    /**
     * Creates a new transformer which will transform Amazon events into the
     * Kinesis format.
     *
     * @param appId              the app ID
     * @param cognitoPoolId      the Cognito ID pool
     * @param analyticsContext   the analytics context from which to read the global properties
     */
    public AnalyticsEventTransformer(final String appId, final String cognitoPoolId, final com.amazonaws.mobileconnectors.amazonmobileanalytics.internal.core.AnalyticsContext analyticsContext) {
        this.appId = appId;
        this.cognitoPoolId = cognitoPoolId;
        this.analyticsContext = analyticsContext;

        // only attempt to access Amazon credentials provider if MobileAnalyticsManager is initialized properly
        MobileAnalyticsManager mobileAnalyticsManager = MobileAnalyticsManager.d(this.appId);
        if ((mobileAnalyticsManager != null) && (mobileAnalyticsManager.d != null)) {

            // everything is ok, we can fetch Cognito user id
            this.cognitoId = mobileAnalyticsManager.d.f();
        }
        else { this.cognitoId = new String(); }

        // shift by the configured server time zone (in hours)
        long utcOffset = -(AdsSettings.awsServerTimeUtcZone * 60L * 60L);

        // timestamp on the server encoded with UTC values
        long at = System.currentTimeMillis() / 1000;
        if (GSServices.getInstance() != null) { at = GSServices.getInstance().getServerTime(); }

        // timestamp on the device
        long et = System.currentTimeMillis() / 1000;

        // UTC offset applied to server time difference - values are in sec
        arrivalTimestamp = (at + utcOffset) * 1000;
        timeOffset = (utcOffset + (GSServices.getInstance() != null ? GSServices.getInstance().getServerTimeDiff() : (et - at))) * 1000;

        // language of the country according to the device
        Locale locale = Locale.getDefault();
        country = locale.getCountry();
        language = locale.getLanguage();

        // sdk name
        sdkName = "gsads-sdk-android";
        sdkVersion = GSServices.getInstance() != null ? GSServices.getInstance().getSdkVersion() : new String();
    }

    /**
     * Transforms a JSONEventAdapter event into a Kinesis event.
     */
    public JSONObject transform(final JSONObject eventJSON, final JSONEventAdapter eventAdapter) {
        if (eventJSON == null) {
            GSLogger.error("GSKinesisEventAdapter: The Event provided was null");
            return null;
        }

        // store our event
        InternalEvent event = null;

        // transform current event into the JSON values
        try {

            // parse event using amazon adapter to JSON
            event = eventAdapter.b(eventJSON);
        } catch (JSONException e) { GSLogger.error("GSKinesisEventAdapter: Stored event was invalid JSON: " + e);
            return null;
        }

        // process various already parsed values
        ClientContext eventClientContext = event.c(analyticsContext.c());

        JSONObject jsonEvent = new JSONObject();

        // get the kinesis data
        try {

            jsonEvent.accumulate("event_type", event.c());
            jsonEvent.accumulate("event_timestamp", event.e() + timeOffset);
            jsonEvent.accumulate("arrival_timestamp", arrivalTimestamp);
            jsonEvent.accumulate("event_version", "4.0");

            // application
            JSONObject jsonApplication = new JSONObject();
            jsonApplication.accumulate("app_id", appId);
            jsonApplication.accumulate("package_name", eventClientContext.a());
            jsonApplication.accumulate("version_name", eventClientContext.h());
            jsonApplication.accumulate("version_code", eventClientContext.f());
            jsonApplication.accumulate("title", eventClientContext.d());
            jsonApplication.accumulate("cognito_identity_pool_id", cognitoPoolId);

            // SDK info
            JSONObject jsonSDK = new JSONObject();
            jsonSDK.accumulate("name", sdkName);
            jsonSDK.accumulate("version", sdkVersion);
            jsonApplication.accumulate("sdk", jsonSDK);
            jsonEvent.accumulate("application", jsonApplication);

            // client
            JSONObject jsonClient = new JSONObject();
            jsonClient.accumulate("client_id", event.a().c());
            jsonClient.accumulate("cognito_id", cognitoId);
            jsonEvent.accumulate("client", jsonClient);

            // device
            JSONObject jsonDevice = new JSONObject();
            jsonDevice.accumulate("model", eventClientContext.n());
            jsonDevice.accumulate("make", eventClientContext.l());

            // platform
            JSONObject jsonPlatform = new JSONObject();
            jsonPlatform.accumulate("name", eventClientContext.p());
            jsonPlatform.accumulate("version", eventClientContext.r());

            // update device section
            jsonDevice.accumulate("platform", jsonPlatform);

            // locale
            JSONObject jsonLocale = new JSONObject();
            jsonLocale.accumulate("code", eventClientContext.j());
            jsonLocale.accumulate("language", language);
            jsonLocale.accumulate("country", country);

            // update device section
            jsonDevice.accumulate("locale", jsonLocale);
            jsonEvent.accumulate("device", jsonDevice);

            // session
            JSONObject jsonSession = new JSONObject();
            jsonSession.accumulate("session_id", event.b());
            jsonSession.accumulate("start_timestamp", event.g() + timeOffset);

            // stop session timestamp, only if present
            Long stopTimestamp = event.f();
            if (stopTimestamp != 0) { jsonSession.accumulate("stop_timestamp", stopTimestamp + timeOffset); }

            // final steps to complete session
            jsonEvent.accumulate("session", jsonSession);
            JSONObject jsonAttributes = eventJSON.optJSONObject("attributes");

            // in case attributes is null - create new empty object
            if (jsonAttributes == null) { jsonAttributes = new JSONObject(); }
            jsonEvent.accumulate("attributes", jsonAttributes);

            jsonEvent.accumulate("metrics", eventJSON.optJSONObject("metrics"));

        } catch (Exception e) {

            GSLogger.warning("GSKinesisEventAdapter: exception during transformation: " + e);
            jsonEvent = null;
        }

        // return final object
        return jsonEvent;
    }

    @Override
    public String toString() {
        return new JSONBuilder(this).toString();
    }
}
