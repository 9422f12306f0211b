package com.elravo.tribez3gp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UrlsOpener
{
	/**
	 * Opens this application's page in the Google Play store.
	 */
	public static void openGooglePlay(Activity activity)
	{
		try {
			Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
