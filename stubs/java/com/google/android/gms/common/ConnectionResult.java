// Stand-in for Google Play services' ConnectionResult (not served here): the status codes the project compares.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_DISABLED = 3;
}
