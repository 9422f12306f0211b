package obb;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Names and paths of the app's expansion (OBB) files: "main.<versionCode>.<package>.obb" or
 * "patch.<versionCode>.<package>.obb" in the app's OBB directory.
 */
public final class ObbHelper {
    public static String getObbFileName(Context context, boolean isMain, int versionCode) {
        return (isMain ? "main." : "patch.") + versionCode + "." + context.getPackageName() + ".obb";
    }

    /**
     * The OBB directory (shared storage's Android/obb/<package>) followed by "/" and fileName; an
     * empty name gives the directory with a trailing "/".
     */
    public static String getObbFilePath(Context context, String fileName) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/"
                + context.getPackageName() + File.separator + fileName;
    }
}
