package app.ads.timers;

/**
 *  Seconds to wait after the previous show before this step's show.
 *
 */
public class TimingStep
{
    /**
     * Its index in the list is the number of shows already made in the current window.
     */
    public int seconds;
}
