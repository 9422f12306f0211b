// Stand-in for Facebook Audience Network's Ad: the type that each ad hands to its listener.
package com.facebook.ads;

public interface Ad {
}
