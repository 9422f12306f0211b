/*
 * Runs a one-shot background lookup of the device advertising ID and the limit-ad-tracking
 * setting, then notifies a listener. The caller constructs it with a context and listener and
 * calls start(). run() fills a fresh AdvertisingInfo and then calls onAdInfoReady whether or not
 * the lookup succeeded. The listener reads the result through getAdInfo.
 */
package com.renrolin.javaengine;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.lang.ref.WeakReference;

import com.elravo.tribez3gp.Log2;

public class AdvertisingIdThread extends Thread {

	public static class AdvertisingInfo {
		public String advertisingId = null;
		public boolean limitAdTrackingEnabled = false;
	}
	
	public interface AdvertisingIdListener {
		void onAdInfoReady ();
	}
	
	/**
	 * Checked by the loop in run; requestStop only matters before the single pass finishes.
	 */
	private volatile boolean stopRequested = false;
	/**
	 * Held weakly so the thread does not keep an activity alive; if it has been collected, the
	 * lookup is skipped.
	 */
	private WeakReference<Context> contextRef;
	private AdvertisingIdListener listener;
	private AdvertisingInfo adInfo;
	
	public AdvertisingIdThread(Context context, AdvertisingIdListener listener) {
		super();
		contextRef = new WeakReference<Context>(context);
		this.listener = listener;
		adInfo = null;
	}
	
	public void requestStop() {
        stopRequested = true;
    }
	
	public AdvertisingInfo getAdInfo() {
		return adInfo;
	}
	
	/**
	 * The loop body runs once, because the last step sets stopRequested.
	 */
	public void run() {
		while (!stopRequested) {
			try {
				// A new object is made on each pass, so a failed lookup still leaves a non-null
				// result. Its id stays null if an exception was thrown before the empty-string
				// substitution below.
				adInfo = new AdvertisingInfo();
				if (contextRef != null && contextRef.get() != null) {
					AdvertisingIdClient.Info adInfo2 = AdvertisingIdClient.getAdvertisingIdInfo(contextRef.get());
					adInfo.advertisingId = adInfo2.getId();
					adInfo.limitAdTrackingEnabled = adInfo2.isLimitAdTrackingEnabled();
				} 
				// A missing context or a null id both end up as an empty string, so callers can
				// tell "no id" from "lookup threw" (null).
				if (adInfo.advertisingId == null) {
					adInfo.advertisingId = "";
				}
			} catch (IOException e) {
				Log2.debug("GameApplication", "IOException");
				e.printStackTrace();
			} catch (GooglePlayServicesNotAvailableException e) {
				Log2.debug("GameApplication", "GooglePlayServicesNotAvailableException");
				e.printStackTrace();
			} catch (IllegalStateException e) {
				Log2.debug("GameApplication", "IllegalStateException");
				e.printStackTrace();
			} catch (GooglePlayServicesRepairableException e) {
				Log2.debug("GameApplication", "GooglePlayServicesRepairableException");
				e.printStackTrace();
			} catch (Exception e) {
				Log2.debug("GameApplication", "Exception");
				e.printStackTrace();
			} catch (Error e) {
				Log2.debug("GameApplication", "Exception");
				e.printStackTrace();
			}
			
			// The listener is called even after a failure, so waiters are always released.
			try {
				if (listener != null) {
					listener.onAdInfoReady();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			stopRequested = true;
		}
	}
}
