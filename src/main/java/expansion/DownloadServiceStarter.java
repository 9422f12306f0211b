package expansion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;

import obb.ObbHelper;

/**
 * Starts the expansion downloader service when the main expansion file of the installed version is
 * not on the device yet, handing on the extras of the intent that asked.
 */
public final class DownloadServiceStarter {
    public static void start(Context context, Intent intent, Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        File mainFile = new File(ObbHelper.getObbFilePath(context, ObbHelper.getObbFileName(context, true, versionCode)));
        if (!mainFile.exists()) {
            context.startService(new Intent(context, serviceClass).putExtras(intent));
        }
    }
}
