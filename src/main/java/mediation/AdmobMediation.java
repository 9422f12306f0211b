package mediation;

import android.app.Activity;

import com.jalnolix.gsservices.utils.GSLogger;

import lifecycle.ActivityLifecycleListener;

/**
 * AdMob's mediation of other networks, started by AdmobIntegration.initMediations: it follows the
 * activity's pauses and resumes, and InitVungleMediation (found by name) takes Vungle's app id.
 * The networks' adapters come with their SDKs; with the stand-ins there are none, so it logs.
 */
public class AdmobMediation implements ActivityLifecycleListener
{
    public AdmobMediation()
    {
    }

    public static void InitVungleMediation(String appId)
    {
        GSLogger.info("AdmobMediation: Vungle mediation for " + appId);
    }

    @Override
    public void OnPause(Activity activity)
    {
        GSLogger.info("AdmobMediation: OnPause");
    }

    @Override
    public void OnResume(Activity activity)
    {
        GSLogger.info("AdmobMediation: OnResume");
    }
}
