/*
 * Reports an ads operation's outcome: completion, or failure with a message.
 */
package app.ads;

public interface AdsCallback
{
    void onComplete();

    void onFailure(String message);
}
