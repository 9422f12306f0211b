/*
 * Requests runtime permissions and runs a callback once all of them are granted.
 * requestPermissions skips the permissions already held and calls the callback at once if none are
 * left. Otherwise it stores the callback under a request code from 0 to 255 and asks the system.
 * The activity must pass the system's answer to onRequestPermissionsResult, which takes the
 * callback out of the map. A denied request drops the callback without calling it.
 */
package com.renrolin.javaengine;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PermissionHelper
{
	public interface PermissionCallback
	{
		public void onSuccess();
	}

	static Activity defaultActivity = null;

	/**
	 * Maps request codes to callbacks that still wait for a result; entries leave only through
	 * onRequestPermissionsResult.
	 */
	static Map<Integer, PermissionCallback> pendingCallbacks = new HashMap<Integer, PermissionCallback>();
	static int requestCounter = 0;

	public static void requestPermissions(Activity activity, String[] perms, PermissionCallback callback)
	{
		ArrayList<String> toRequest = new ArrayList<String>();
		for (String p : perms)
		{
			if(ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED)
				toRequest.add(p);
		}
		if(toRequest.size() == 0)
		{
			callback.onSuccess();
			return;
		}

		// Codes cycle through 0 to 255; for example, after handing out 255 the counter becomes 256
		// and is reset to 0.
		int id = requestCounter++;
		if(requestCounter >= 256) requestCounter = 0;

		// A code that is still pending after a full cycle throws instead of overwriting the older
		// callback.
		if(pendingCallbacks.containsKey(id))
			throw new IllegalStateException("duplicate id: buffer overflow? (256 items max)");

		pendingCallbacks.put(id, callback);

		String[] requestArray = toRequest.toArray(new String[toRequest.size()]);
		ActivityCompat.requestPermissions(activity, requestArray, id);
	}

	public static void setDefaultActivity(Activity activity)
	{
		defaultActivity = activity;
	}

	/**
	 * The callback waiting under the request code runs when every permission asked for was
	 * granted; it is dropped either way. Empty results mean the request was cancelled.
	 */
	public static void onRequestPermissionsResult(int requestCode, int[] grantResults)
	{
		PermissionCallback callback = pendingCallbacks.remove(requestCode);
		boolean granted = grantResults.length > 0;
		for (int result : grantResults)
		{
			granted &= result == PackageManager.PERMISSION_GRANTED;
		}
		if(callback != null && granted) callback.onSuccess();
	}

	public static void requestPermissionsOnDefault(String[] perms, PermissionCallback callback)
	{
		// Fails fast when setDefaultActivity has not been called.
		if(defaultActivity == null) throw new IllegalStateException("defaultActivity is null: use setDefaultActivity first");
		requestPermissions(defaultActivity, perms, callback);
	}

}
