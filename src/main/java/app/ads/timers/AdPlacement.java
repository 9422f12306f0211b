/*
 * Holds one ad placement's show counters, its eligibility rules and its schedule of waits.
 * loadConfig fills these from the settings entry under the placement's id. A non-empty timerGroup
 * links the placement to a group placement, which is registered with the manager as the entry is
 * read. allRulesMatch checks every rule against the current user.
 */
package app.ads.timers;

import ads.settings.SettingsCache;

import services.UserData;

import com.jalnolix.gsservices.utils.GSLogger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPlacement
{
    public String id;
    public List<TimingStep> timings;
    public int viewCount;
    public long firstShownAt;
    public long lastShownAt;

    public List<PlacementRule> rules = new LinkedList<>();

    public String timerGroup = "";

    public void loadConfig(AdTimerManager tm, SettingsCache sc)
    {
        JSONObject jo = tm.getSettings(sc);
        if(jo == null)
            return;

        try
        {
            GSLogger.info("Loading " + this.id + " placement rules");
            // A missing entry for this id throws here, and the catch below leaves the placement's
            // defaults untouched.
            JSONObject pcfg = jo.getJSONObject(this.id);

            if(pcfg.has("timergroup"))
            {
                timerGroup = pcfg.getString("timergroup");
                // Creates the group with default timings if it is absent, so later group lookups
                // find it.
                tm.registerPlacement(timerGroup);
            }

            // Rules are replaced before timings are read, so a malformed "timing" array leaves new
            // rules with the earlier timings.
            rules = new LinkedList<>();
            JSONArray jr = pcfg.getJSONArray("rules");
            for(int i = 0; i< jr.length(); i++)
            {
                JSONObject j = jr.getJSONObject(i);
                PlacementRule r = new PlacementRule(j.getString("p"), j.get("v"), j.getInt("e"));
                rules.add(r);
                GSLogger.info("- " + r.key + " / " + r.value + " / " + r.op);

            }

            timings = new LinkedList<>();
            JSONArray tim = pcfg.getJSONArray("timing");
            for(int i=0; i<tim.length(); i++)
            {
                TimingStep tstep = new TimingStep();
                tstep.seconds = tim.getInt(i);
                timings.add(tstep);
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * With no rules this returns true.
     */
    public boolean allRulesMatch(UserData u)
    {
        for(PlacementRule r : rules)
        {
            if(!r.matches(u))
                return false;
        }

        return true;
    }
}
