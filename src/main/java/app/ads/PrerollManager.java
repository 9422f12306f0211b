/*
 * Keeps one preroll video cached on disk and plays it. setUrl records the source, and checkCache
 * (or refresh) enqueues a download on the ads download queue when the remembered file name differs
 * from the URL's or the file is missing or empty. A successful download deletes the previous file
 * and persists the new name to a small text file in the cache dir, which the constructor reads
 * back through loadCache. showPreroll starts the in-house video activity for a result, and
 * handleResult, which must receive the host's activity results, reports completion or failure to
 * the callback that showPreroll stored.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.mediators.gs.GSInhouseActivity;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;

import app.support.LoadCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;

public class PrerollManager {
    private GSAds ads;
    private Context context;
    private String url;
    /**
     * Bare file name inside the cache dir, with no directory part; null until loadCache or a
     * download sets it.
     */
    private String cachedFileName;
    /**
     * Set by showPreroll; handleResult calls it, so showPreroll must run before a matching result
     * arrives.
     */
    private PrerollCallback callback;

    public PrerollManager(GSAds ads, Context context) {
        this.ads = ads;
        this.context = context;
        this.loadCache();
    }

    public void checkCache() {
        if (this.url == null || this.url.equals("")) {
            return;
        }
        String fileName = this.getFileName(this.url);
        // Downloads when nothing is remembered, the URL now names a different file, or isCached
        // says the file is absent or empty.
        if ((this.cachedFileName == null) || (!this.cachedFileName.equals(fileName)) || (!this.isCached())) {
            this.downloadPreroll();
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored, so every activity result can be
        // forwarded here.
        if (requestCode == AdsSettings.auxRequestCode && ads != null) {
            if (resultCode == Activity.RESULT_OK) {
                GSLogger.info("Result code is OK, getting data");
                this.ads.ShownPreroll(this.cachedFileName);
                this.callback.onCompleted();
            } else {
                GSLogger.info("Result code is non-ok: " + resultCode + " so video failed");
                this.callback.onFailed();
            }
        }
    }

    public void showPreroll(Activity activity, PrerollCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(this.context, GSInhouseActivity.class);
        // getCachedPath returns an empty string when nothing is cached, and the activity is
        // started anyway.
        intent.putExtra("gs_video_url", this.getCachedPath());
        intent.putExtra("gs_ad_mode", 1);
        activity.startActivityForResult(intent, AdsSettings.auxRequestCode);
        this.callback.onStarted();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Takes the text after the last slash, e.g. ".../v/a.mp4" gives "a.mp4"; a trailing slash
     * yields the segment before it, because split drops trailing empty strings.
     */
    public String getFileName(String url) {
        String[] splitUrl = url.split("\\/");
        String fileName;
        fileName = splitUrl[splitUrl.length - 1];
        return fileName;
    }

    public void downloadPreroll() {
        GSLogger.info("Downloading new preroll from: " + this.url);
        final String fileName = this.getFileName(this.url);
        File destination = new File(this.context.getCacheDir().getAbsolutePath(), fileName);
        this.ads.GetDownloadQueue().enqueue(this.url, destination.getAbsolutePath(), new LoadCallback() {
            @Override
            public void onLoaded() {
                GSLogger.info("Preroll downloaded");
                // An equal name refers to the file just downloaded, so only a differently named
                // previous file is removed.
                if (PrerollManager.this.cachedFileName != null && !PrerollManager.this.cachedFileName.equals(fileName)) {
                    File last = new File(PrerollManager.this.context.getCacheDir().getAbsolutePath(), PrerollManager.this.cachedFileName);
                    if (last.delete()) {
                        GSLogger.info("Deleted old preroll: " + last.getAbsolutePath());
                    } else {
                        GSLogger.info("Failed to remove old preroll: " + last.getAbsolutePath());
                    }
                }

                // Uses the file name of the URL that was enqueued, even if setUrl ran in between.
                PrerollManager.this.cachedFileName = fileName;
                // Persisting the name lets loadCache restore it when the next manager is
                // constructed.
                PrerollManager.this.saveCache();
            }

            @Override
            public void onFailed(String reason) {
                // A failed download leaves cachedFileName and the previous file as they were, so
                // the old preroll can still play.
                GSLogger.info("Preroll failed to download: " + reason);
            }
        });
    }

    public String getCachedPath() {
        return this.isCached() ? new File(this.context.getCacheDir().getAbsolutePath(), this.cachedFileName).getAbsolutePath() : "";
    }

    public boolean isCached() {
        // With prerolls disabled nothing counts as cached, so getCachedPath returns an empty
        // string and checkCache treats the file as missing.
        if (!AdsSettings.prerollEnabled) {
            return false;
        } else if (this.cachedFileName == null || this.cachedFileName.equals("")) {
            return false;
        } else {
            File destination = new File(this.context.getCacheDir().getAbsolutePath(), this.cachedFileName);
            // A zero-length file counts as not cached.
            return destination.exists() && destination.length() > 0L;
        }
    }

    public void loadCache() {
        try {
            File filesDir = this.context.getCacheDir();
            File file = new File(filesDir.getAbsolutePath(), "gsadscache_preroll.txt");
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String val = "";

            String read;
            while ((read = reader.readLine()) != null) {
                // Lines are joined without separators; saveCache writes one line, so this restores
                // that single name.
                val = val + read;
            }

            GSLogger.info("Readed preroll cache data: " + val);
            reader.close();
            this.cachedFileName = val;
        } catch (Exception e) {
            GSLogger.info("Failed to read cache list: " + e.getMessage());
        }

    }

    public void refresh() {
        this.checkCache();
    }

    public void saveCache() {
        try {
            File filesDir = this.context.getCacheDir();
            File file = new File(filesDir.getAbsolutePath(), "gsadscache_preroll.txt");
            // Passing false truncates the file, so it holds only the latest name.
            PrintWriter writer = new PrintWriter(new FileOutputStream(file, false));
            writer.println(this.cachedFileName);
            GSLogger.info("Written preroll cache file: " + this.cachedFileName);
            writer.close();
        } catch (Exception e) {
            GSLogger.info("Failed to write cache list: " + e.getMessage());
        }

    }
}
