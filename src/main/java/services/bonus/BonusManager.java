package services.bonus;

import android.content.Intent;
import android.net.Uri;

import app.analytics.StatsEvent;

import com.jalnolix.gsgameplay.GSGameplay;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.LinkedList;
import java.util.List;

public class BonusManager
{
    GSGameplay gameplay;

    //Bonuses already handled, stored between sessions
    List<String> givenBonuses;

    //only these we can give
    List<String> knownBonuses;

    BonusListener listener;

    public BonusManager(GSGameplay _gameplay)
    {
        gameplay = _gameplay;
        givenBonuses = new LinkedList<String>();
        listener = null;
        knownBonuses = new LinkedList<String>();
        loadBonuses();
    }

    /* Loads the comma separated list of handled bonuses from storage.
     */
    public void loadBonuses()
    {
        String bonuses = gameplay.GetServices().readEncodedFile("gi_schem.txt");
        GSLogger.info("Loaded schema bonuses: " + bonuses);
        // An empty file splits into one empty string, which the check below skips.
        String[] arr = bonuses.split(",");
        givenBonuses = new LinkedList<String>();
        for (String s : arr)
        {
            if (!s.isEmpty())
            {
                givenBonuses.add(s);
            }
        }
    }

    /* Called when a bonus has been given.
    */
    public void onBonusGiven(String token)
    {
        //This part is to control that it's OUR OWN bonus
        if (knownBonuses.contains(token))
        {
            GSLogger.info("OnBonusGiven " + token);

            givenBonuses.add(token);
            gameplay.GetServices().getAnalytics().track(new StatsEvent("bonus.success").addAttribute("bonus", token));

            saveBonuses();
        }
        else
            GSLogger.info("Given non-our bonus");
    }

    /* Handles an incoming bonus offer that has not been handled yet.
    */

    public void onIncomingBonus(String type, String token)
    {
        GSLogger.info("Incoming bonus: " + type + " / " + token);
        if (type.isEmpty() || token.isEmpty()) 
            return;

        // A token already handled is ignored, so each bonus is offered at most once across
        // sessions.
        for (String known : givenBonuses)
        {
            if (known.equals(token))
            {
                GSLogger.info("Already exists/given");
                return;
            }
        }

        // Only tokens recorded here are accepted by onBonusGiven and onBonusFailed. This list is
        // not saved, so it starts empty each session.
        if (!knownBonuses.contains(token))
            knownBonuses.add(token);

        // send_schema defaults to 1, which opens the token as a URI in a view intent. Otherwise a
        // listener, if set, receives it.
        if (gameplay.GetServices().getConfig().getSettingInt("send_schema", 1) == 1)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(token));
            gameplay.GetActivity().startActivity(intent);
        }
        else if (listener != null)
        {
            listener.onBonusRequested(type, token);
        }

        // Logged as granted whether or not anything was dispatched.
        gameplay.GetServices().getAnalytics().track(new StatsEvent("bonus.granted").addAttribute("bonus", token).addAttribute("type", type));
    }

    /* Stores the handled bonuses as a comma separated list.
    */
    public void saveBonuses()
    {
        // Each token is followed by a comma, e.g. [a, b] saves "a,b,".
        String toSave = "";
        for (String s : givenBonuses)
        {
            toSave += s + ",";
        }
        gameplay.GetServices().writeEncodedFile("gi_schem.txt", toSave);

        GSLogger.info("Saved schema bonuses: " + toSave);
    }

    /* Marks a bonus as handled when it cannot be given.
    */
    public void onBonusFailed(String token)
    {
        if (knownBonuses.contains(token))
        {
            GSLogger.info("OnBonusWontGive " + token);
            // Failed bonuses are recorded as handled too, so they are not offered again.
            givenBonuses.add(token);
            gameplay.GetServices().getAnalytics().track(new StatsEvent("bonus.failed").addAttribute("bonus", token));
        }
        else
            GSLogger.info("Given non-our bonus");

        // Saves even when the token is unknown.
        saveBonuses();
    }
}
