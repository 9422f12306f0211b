/*
 * Reports device facts: whether HOME and BACK are hardware keys, the id from AppsflyerHelper,
 * manufacturer and OS version from Build, and a fixed OS name.
 */
package com.elravo.tribez3gp;

import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import tracking.AppsflyerHelper;

public class DeviceDataProvider
{
	public static boolean doesDeviceHaveHardwareNavigationButtons()
	{
		final int[] keyCodes = new int[]{ KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK };
		// deviceHasKeys returns one flag per key code, in order, so the result is true only when
		// both keys exist; a device with BACK but no HOME reports false.
		final boolean[] hasKeys = KeyCharacterMap.deviceHasKeys(keyCodes);
		for (boolean hasKey : hasKeys)
		{
			if (!hasKey) return false;
		}
		return true;
	}

	public static String getAppsflyerId()
	{
		return AppsflyerHelper.getAppsflyerId();
	}

	public static String getManufacturer()
	{
		return Build.MANUFACTURER;
	}

	public static String getOsName()
	{
		return "Android";
	}

	public static String getOsVersion()
	{
		return Build.VERSION.RELEASE;
	}

	public static void initializeModule()
	{
	}
}
