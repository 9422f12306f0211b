/*
 * Stores the application's AssetManager in a static field when the registered listener gets the
 * application-create callback, and hands it out to static callers.
 */
package com.elravo.tribez3gp;

import android.content.res.AssetManager;

public class AssetManagerProvider
{
	private static AssetManager assetManager;

	private static TheTribezApplicationListener appListener = new TheTribezApplicationListener()
	{
		@Override
		public void onTheTribezApplicationCreate(TheTribezApplication application)
		{
			assetManager = application.getAssets();
		}
		;
	}
	;

	/**
	 * Returns null until initializeModule has registered the listener and the create callback has
	 * run.
	 */
	public static AssetManager getAssetManager()
	{
		return assetManager;
	}

	public static void initializeModule()
	{
		TheTribezApplication.addModuleListener(appListener);
	}
}
