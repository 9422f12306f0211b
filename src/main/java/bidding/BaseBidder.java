package bidding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import ads.settings.AdsSettings;

import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.Calendar;

/**
 * Rewarded bidder of an ad network that counts its wins of the day (each show) in the ads
 * preferences; the count goes with every bid request.
 */
public abstract class BaseBidder implements RewardedBidder
{
    private final String name;
    private Activity activity;

    protected BaseBidder(String name)
    {
        this.name = name;
    }

    /**
     * The year and the day of the year, so each calendar day gives a distinct value.
     */
    public static int getCurrentDay()
    {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Called as the won ad is shown: counts one more win for today.
     */
    public void onBeforeShow(Activity activity)
    {
        setActivity(activity);
        int wins = getWins() + 1;
        activity.getSharedPreferences(AdsSettings.sharedFile, Context.MODE_PRIVATE).edit()
                .putInt(name + "_wins", wins)
                .putInt(name + "_wins_day", getCurrentDay())
                .apply();
        GSLogger.info(name + " wins today: " + wins);
    }

    /**
     * Wins counted today; 0 before any activity is known or on a new day.
     */
    public int getWins()
    {
        if (activity == null)
        {
            return 0;
        }
        SharedPreferences prefs = activity.getSharedPreferences(AdsSettings.sharedFile, Context.MODE_PRIVATE);
        if (prefs.getInt(name + "_wins_day", 0) != getCurrentDay())
        {
            return 0;
        }
        return prefs.getInt(name + "_wins", 0);
    }

    @Override
    public String getName()
    {
        return name;
    }
}
