/*
 * Picks a readable and writable storage directory, caches it, and derives the downloads and temp
 * folders from it. resolveStorageDir tries three places in order: the app's external files dir,
 * the engine's external data path, then the internal files dir. register adds a listener that
 * deletes the temp folder each time the main activity is created. That listener goes through
 * resolveStorageDir, so the cached choice is made early.
 */
package com.elravo.tribez3gp;

import android.os.Bundle;
import android.os.Environment;

import com.renrolin.javaengine.GameView;

import java.io.File;

public class AppStorage {

    static private File cachedDir = null;

    /**
     * Runs on each activity creation. A failed delete is reported through Env.error and nothing
     * more is done here.
     */
    private static final TheTribezActivityListener tempDirCleaner = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
            File tempDir = getTempDir();
            if (tempDir != null && tempDir.exists()) {
                if (!deleteRecursive(tempDir)) {
                    Env.error("Couldn't delete temporary dir");
                }
            }
        }
    };

    public static void register() {
        TheTribezActivity.addLifecycleListener(tempDirCleaner);
    }

    /**
     * Deletes the children first, because a directory can only be removed once it is empty.
     * Failures inside are logged but do not change the result, which is just whether the top entry
     * itself was deleted. Returns false for null or when listing fails.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.exists()) {
                File[] children = fileOrDirectory.listFiles();
                if (children == null) {
                    Env.warn("listFiles has failed!");
                    return false;
                }
                for (File child : children) {
                    if (child.isDirectory()) {
                        // The result of a nested delete is ignored; anything left in that subtree
                        // makes the parent's final delete fail.
                        deleteRecursive(child);
                    } else if (!child.delete()) {
                        Env.warn("Failed to delete a file!");
                    }
                }
            }
            return fileOrDirectory.delete();
        }
        return false;
    }

    public static File getInternalDataDir()
    {
        return new File(GameView.getInternalDataPath());
    }

    public static File getDefaultDistribDir()
    {
        return new File(GameView.getDefaultDistribPack());
    }

    public static File getDownloadsDir()
    {
        File dir = resolveStorageDir();
        if (dir != null) {
            return new File(dir, "downloads");
        }
        return null;
    }

    public static File resolveStorageDir() {
        // Any non-null value is cached, including one from the last place that failed its checks,
        // so later calls skip the probing.
        if (cachedDir != null) {
            return cachedDir;
        }

        // errorText collects why each place was rejected. It is logged as a warning if a fallback
        // succeeds and as an error if the last place fails too.
        String errorText = "Environment.getExternalStorageState(): " + Environment.getExternalStorageState();
        cachedDir = TheTribezApplication.getInstance().getExternalFilesDir(null);
        if (cachedDir == null) {
            errorText += " && getExternalFilesDir returned null";
        } else if (!cachedDir.canRead()) {
            errorText += " && can't read getExternalFilesDir " + cachedDir.getAbsolutePath();
        } else if (!cachedDir.canWrite()) {
            errorText += " && can't write to getExternalFilesDir " + cachedDir.getAbsolutePath();
        } else {
            return cachedDir; //Everything is OK!
        }

        cachedDir = new File(GameView.getExternalDataPath());
        if (!cachedDir.canRead()) {
            errorText += " && can't read GameView.getExternalDataPath() " + cachedDir.getAbsolutePath();
        } else if (!cachedDir.canWrite()) {
            errorText += " && can't write to GameView.getExternalDataPath() " + cachedDir.getAbsolutePath();
        } else {
            Env.warn(errorText);
            return cachedDir; //Everything is ok!
        }

        // The last place is returned whatever its checks say. Only a null here leaves the cache
        // empty, so the next call probes again.
        cachedDir = TheTribezApplication.getInstance().getFilesDir();
        if (cachedDir == null) {
            Env.error(errorText + " && getFilesDir returned null");
        } else if (!cachedDir.canRead()) {
            Env.error(errorText + " && can't read getFilesDir " + cachedDir.getAbsolutePath());
        } else if (!cachedDir.canWrite()) {
            Env.error(errorText + " && can't write to getFilesDir " + cachedDir.getAbsolutePath());
        } else {
            Env.warn(errorText);
        }

        return cachedDir;
    }

    public static File getTempDir()
    {
        File dir = resolveStorageDir();
        if (dir != null) {
            // Only builds the path; the folder is not created here.
            return new File(dir, "temp");
        }
        return null;
    }
}
