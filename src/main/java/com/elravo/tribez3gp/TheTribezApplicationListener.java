/*
 * Base for application-level callbacks. All three methods are empty defaults, so subclasses
 * override only what they need.
 */
package com.elravo.tribez3gp;

public abstract class TheTribezApplicationListener {
    public void onTheTribezApplicationCreate(TheTribezApplication application) {}
    public void onTheTribezAdvertisingIdReceived(TheTribezApplication application, String adId) {}
    public void onTheTribezApplicationTrimMemory(TheTribezApplication application, int level) {}
}
