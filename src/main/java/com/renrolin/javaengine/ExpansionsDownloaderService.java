/*
 * Feeds the expansion-file downloader the public key and salt held in GameApplication's
 * expansionInfo, and names SampleAlarmReceiver as its alarm receiver.
 */
package com.renrolin.javaengine;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class ExpansionsDownloaderService extends DownloaderService {
    @Override
    public String getPublicKey() {
        // Before expansionInfo is set, both key and salt come back null.
        if(GameApplication.getInstance().expansionInfo == null){
            return null;
        }

        return GameApplication.getInstance().expansionInfo.getPublicKey();
    }

    @Override
    public byte[] getSALT() {
        if(GameApplication.getInstance().expansionInfo == null){
            return null;
        }

        return GameApplication.getInstance().expansionInfo.getSalt();
    }

    @Override
    public String getAlarmReceiverClassName() {
        return SampleAlarmReceiver.class.getName();
    }
}
