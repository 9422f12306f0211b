/*
 * Supplies build and install facts: version code and name, read from the package manager once the
 * application-create callback stores the context; a signature checksum and the installer package
 * name, queried on demand; and fixed store, platform and server strings. Until that callback has
 * run, the context is null and the on-demand queries return their error values.
 */
package com.elravo.tribez3gp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

public class BuildDataProvider
{
	private static Context CONTEXT;

	public static String AMAZON_SKU  = "tribez3.amazon";
	public static String SAMSUNG_SKU = "tribez3.samsung";
	public static String GOOGLE_PLAY_SKU = "tribez3.android";

	/**
	 * Stays -1, and the name below stays its placeholder text, until the create callback reads the
	 * package info, and also if that lookup throws NameNotFoundException.
	 */
	private static int VERSION_CODE = -1;

	private static String VERSION_NAME = "COULD NOT RECEIVE VERSION";

	private final static TheTribezApplicationListener APP_LISTENER = new TheTribezApplicationListener()
	{
		@Override
		public void onTheTribezApplicationCreate(TheTribezApplication application)
		{
			CONTEXT = application;

			try
			{
				final PackageInfo pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);

				VERSION_CODE = pInfo.versionCode;

				VERSION_NAME = pInfo.versionName;
			}
			catch (PackageManager.NameNotFoundException e)
			{
				Log2.verbose(BuildDataProvider.class.getSimpleName(), "BuildDataProvider has failed at receiving app version! e: " + e.getMessage());
			}
		}
	}
	;

	/**
	 * Sums the hash codes of all signing certificates, with int addition wrapping on overflow.
	 * Negative codes mark where it stopped: -1 no context, -2 no package manager, -3 empty package
	 * name, -4 no package info, -5 any throwable from the lookup or the loop.
	 */
	public static int getBuildSignature()
	{
		if (CONTEXT == null)
		{
			Env.error("Can't get installer package name without CONTEXT!");
			return -1;
		}

		PackageManager pm = CONTEXT.getPackageManager();
		if (pm == null)
		{

			return -2;
		}

		final String currentPackageName = CONTEXT.getPackageName();
		if (TextUtils.isEmpty(currentPackageName))
		{

			return -3;
		}

		try
		{
			PackageInfo info = pm.getPackageInfo(currentPackageName, PackageManager.GET_SIGNATURES);
			if (info == null)
			{

				return -4;
			}

			int sig = 0;
			for (Signature s: info.signatures)
			{
				sig += s.hashCode();
			}
			return sig;
		}

		catch (Throwable t)
		{
			t.printStackTrace();
		}

		return -5;
	}

	public static String getInstallerPackageName()
	{
		if (CONTEXT == null)
		{
			Env.error("Can't get installer package name without CONTEXT!");
			return "ANDROID ERROR: NO CONTEXT!";
		}

		PackageManager pm = CONTEXT.getPackageManager();
		if (pm == null)
		{

			return "ANDROID ERROR: NO PACKAGE MANAGER!";
		}

		// A null installer name becomes an empty string, so callers get "" rather than null; the
		// error texts above are returned only when the context or package manager is missing.
		String installPackage = pm.getInstallerPackageName(CONTEXT.getPackageName());
		if (installPackage == null)
			installPackage = "";
		return installPackage;
	}

	public static int getVersionCode()
	{
		return VERSION_CODE;
	}

	public static String getVersionName()
	{
		return VERSION_NAME;
	}

	public static void initializeModule()
	{
		TheTribezApplication.addModuleListener(APP_LISTENER);
	}

	public static String getSKU()
	{
		// Returns a literal, not GOOGLE_PLAY_SKU, so editing that field does not change this
		// value.
		return "tribez3.android";
	}

	public static String getPlatformName()
	{
		return "google";
	}

	public static String getClientEventsEndpoint()
	{
		return "https://game.example/nj7605/";
	}

	public static String getGameServerAddress()
	{
		return "game.example/auth";
	}

	public static String getGameServerAddresses()
	{
		// Semicolon-separated host list whose first entry matches getGameServerAddress.
		return "game.example/auth;game-r1.example/auth;game-r2.example/auth;game-r3.example/auth";
	}

}
