// Stand-in for the expansion downloader library's DownloaderService (Play licensing and the
// download of expansion files; not served here). A started service checks the licence with the
// app's public key and salt; the stand-in's licence server refuses every check, so the service
// ends as not licensed and downloads nothing.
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
        String publicKey = getPublicKey();
        byte[] salt = getSALT();
        Log.w(TAG, "Licence check for " + getPackageName() + " with public key " + publicKey + " and a salt of "
                + (salt == null ? 0 : salt.length) + " bytes: not licensed, nothing is downloaded");
    }
}
