package com.elravo.tribez3gp.fb;

/**
 * Base listener with empty callbacks; subclasses override only the events they need.
 */
public abstract class FacebookListener
{
    public void onLoggedIntoFacebook() {}
    public void onPostedToFacebook(String callId) {}
}
