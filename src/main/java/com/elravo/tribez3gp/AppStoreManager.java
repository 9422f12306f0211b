package com.elravo.tribez3gp;

/**
 * Module hook for the app store. The store page is opened through UrlsOpener; there is nothing to
 * set up at start.
 */
public class AppStoreManager
{
	public static void initializeModule()
	{

	}
}
