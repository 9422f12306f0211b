/*
 * Exposes methods to JavaScript running in a web view, so a page can ask whether an app or a URL
 * scheme can be opened on the device and then open it through the given activity. Exceptions in
 * the two open methods are caught and ignored, so the page gets no signal when nothing launches.
 */
package inhouse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.jalnolix.gsservices.utils.GSLogger;

public class JsAppBridge {
    protected Activity activity;

    public JsAppBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public boolean IsAppSupported(String packageName)
    {
        GSLogger.debug("IsAppSupported: " + packageName);

        PackageManager manager = activity.getPackageManager();
        try {
            manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            //we found the package
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            //we didn't find the package
            return false;
        }
    }

    @JavascriptInterface
    public boolean IsSchemeSupported(String scheme)
    {
        GSLogger.debug("IsSchemeSupported: " + scheme);

        boolean retVal = false;
        try
        {
            Intent msgIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ActivityInfo info = null;
            // resolveActivityInfo returns null when no activity handles the URI, and the exception
            // that follows leaves the result false; a resolved activity counts only if it is
            // exported.
            info = msgIntent.resolveActivityInfo(activity.getPackageManager(), 0);
            retVal = info.exported;

        }
        catch(Exception ex){}

        return retVal;
    }

    @JavascriptInterface
    public void PerformApp(String packageName)
    {
        GSLogger.debug("PerformApp: " + packageName);

        try {
            Intent LaunchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null for a package without a launch entry, and the
            // resulting exception is caught, so nothing opens.
            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(LaunchIntent);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void PerformScheme(String scheme)
    {
        GSLogger.debug("PerformScheme: " + scheme);

        try {
            Intent msgIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            // NEW_TASK opens the target in its own task, and a scheme that no activity handles
            // throws, which is ignored.
            msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(msgIntent);
        } catch(Exception ex) {

        }
    }
}
