/*
 * Reports whether Android external storage is mounted with read and write access.
 */
package app.storage;

import android.os.Environment;

public final class StorageUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
