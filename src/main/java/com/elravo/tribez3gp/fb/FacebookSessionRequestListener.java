/*
 * Lets a session operation report success, optionally with a typed result, or failure.
 */
package com.elravo.tribez3gp.fb;

interface FacebookSessionRequestListener
{
    void onSucceded();

    void onSucceded(Object result, FacebookRequestResultType resultType);

    void onFaulted();
}
