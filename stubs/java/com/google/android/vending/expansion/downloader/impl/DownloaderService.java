// Stand-in for the expansion downloader library's DownloaderService (Play licensing and the
// download of expansion files; not served here). Its licence server refuses every check, so a
// started service ends as not licensed and downloads nothing.
package com.google.android.vending.expansion.downloader.impl;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public abstract class DownloaderService extends IntentService {
    private static final String TAG = "DownloaderService";

    public DownloaderService() {
        super("DownloaderService");
    }

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.w(TAG, "Licence check for " + getPackageName() + ": not licensed, nothing is downloaded");
    }
}
