package app.ads;

/**
 * How a preroll show went: onStarted, then onCompleted or onFailed.
 */
public interface PrerollCallback
{
    void onStarted();

    void onCompleted();

    void onFailed();
}
