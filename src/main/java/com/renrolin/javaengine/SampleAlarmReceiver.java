/*
 * Handles a broadcast by asking DownloadServiceStarter to start ExpansionsDownloaderService; a
 * NameNotFoundException is printed and the broadcast is dropped.
 */
package com.renrolin.javaengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import expansion.DownloadServiceStarter;

/**
 * Passes each received broadcast to the expansion downloader service.
 */
public class SampleAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
			DownloadServiceStarter.start(context, intent, ExpansionsDownloaderService.class);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    }
}
