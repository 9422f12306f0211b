/*
 * Relays each broadcast this receiver gets to every listener added through addListener, passing
 * the same context and intent. Listeners sit in one static set shared by all receiver instances,
 * and null listeners are ignored.
 */
package com.elravo.tribez3gp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class TheTribezInstallReferrerReceiver extends BroadcastReceiver {
	
	public interface ReferrerListener {
		void onInstallReferrer(Context context, Intent intent);
	}
	private static final Set<ReferrerListener> listeners = new HashSet<ReferrerListener>();
	
	public static void addListener(ReferrerListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		for (ReferrerListener listener : listeners) {
			listener.onInstallReferrer(context, intent);
		}
	}
	
}
