/*
 * Returns Build.VERSION.RELEASE, the platform's user-visible version string, unchanged.
 */
package com.renrolin.javaengine;

public class OsVersion
{
    public static String getOsVersion()
    {
        String OsVersion = android.os.Build.VERSION.RELEASE;
        return OsVersion;
    }
}
