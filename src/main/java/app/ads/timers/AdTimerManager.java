/*
 * Decides when each ad placement may be shown, using per-user rules and a schedule of waits
 * between shows that restarts once a day after the first show. Placements are created by
 * addPlacement or registerPlacement, and recordShow updates their counters. A placement with a
 * timerGroup also needs its group to be eligible and off cooldown, and each of its shows counts
 * for the group too. Counters persist through a cache file. restoreState only fills placements
 * that already exist, so placements must be added before it runs.
 */
package app.ads.timers;

import android.content.Context;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.timers.AdPlacementStrategy;
import com.jalnolix.gsservices.utils.GSLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ads.settings.SettingsCache;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTimerManager
{
    private GSAds ads;
    private Map<String, AdPlacement> placements;
    /**
     * Length of the counting window in seconds, 86400, measured from firstShownAt.
     */
    private long resetInterval;

    /**
     * Wait in seconds before each show, indexed by viewCount, for GAMEPLAY_SMALL placements.
     */
    private final int[] gameplayTimings = new int[] {
            0, 0, 60,
            0, 60 * 7, 0,
            60 * 28, 0, 60 * 85,
            0, 60 * 226, 0,
            60 * 559, 0, 60 * 534
    };

    private final int[] inhouseTimings = new int[]
            {
                    0,          // 1st show without waiting
                    60*60,      // 2nd show 1 hour after the previous one
                    60*60*2,    // 3rd show 2 hours after the previous one
                    60*60*3     // 4th show 3 hours after the previous one
            };

    private JSONObject blockSettings;

    public AdTimerManager(GSAds ads)
    {
        this.ads = ads;
        placements = new HashMap<>();
        resetInterval = 60*60*24;
        blockSettings = null;
    }

    private void readCacheFile(Context context)
    {
        try
        {
            // Lines are joined without separators, which JSON parsing tolerates. Ids in the file
            // with no registered placement are skipped.
            File cacheFile = new File(context.getCacheDir().getAbsolutePath(), "gsads_timers.txt");
            BufferedReader bf = new BufferedReader(new FileReader(cacheFile));

            String tmp2 = "";
            String line;
            while ((line = bf.readLine()) != null)
            {
                tmp2 += line;
            }
            GSLogger.info("Readed placements data: " + tmp2);
            bf.close();

            JSONObject j = new JSONObject(tmp2);

            JSONArray arr = j.getJSONArray("placements");
            for(int i=0; i<arr.length(); i++)
            {
                JSONObject jpl = arr.getJSONObject(i);
                AdPlacement pl = getPlacement(jpl.getString("id"));
                if(pl != null)
                {
                    pl.viewCount = jpl.getInt("vc");
                    pl.firstShownAt = jpl.getLong("fw");
                    pl.lastShownAt = jpl.getLong("lw");
                }
            }
        }
        catch (Exception ex)
        {
            GSLogger.info("Failed to read cache list: " + ex.getMessage());
        }
    }

    private void saveToCache(Context context)
    {
        try
        {
            JSONObject j = new JSONObject();
            JSONArray arr = new JSONArray();

            for(Map.Entry<String, AdPlacement> p : placements.entrySet())
            {
                JSONObject jpl = new JSONObject();
                jpl.put("id", p.getValue().id);
                jpl.put("vc", p.getValue().viewCount);
                jpl.put("fw", p.getValue().firstShownAt);
                jpl.put("lw", p.getValue().lastShownAt);
                arr.put(jpl);
            }

            j.put("placements", arr);

            GSLogger.info("Saving placements: " + j.toString());

            File cacheFile = new File(context.getCacheDir().getAbsolutePath(), "gsads_timers.txt");
            // Overwrites the file with all placements, including groups.
            PrintWriter pw = new PrintWriter(new FileOutputStream(cacheFile, false));
            pw.println(j.toString());
            pw.close();
        }
        catch (Exception ex)
        {
            GSLogger.info("Failed to save adstimers: " + ex.getMessage());
        }

    }

    /**
     * Returns true if placement can be shown - eligible and cooldown passed
     */
    public boolean canShow(String id)
    {
        boolean v = isEligible(id);
        if(!v)
            return false;
        return getRemainingCooldown(id) <= 0;
    }

    /**
     * Adds placement if not exists yet. If exists, nothing happens (custom settings are kept).
     */
    public void registerPlacement(String id)
    {
        AdPlacement pl = getPlacement(id);
        if(pl != null)
        {
            GSLogger.info("Placement already registered: " + id);
            return;
        }

        /// add with default settings
        addPlacement(id, AdPlacementStrategy.GAMEPLAY_SMALL, null);
    }


    public AdPlacement getPlacement(String id)
    {
        if(placements.containsKey(id))
            return placements.get(id);

        return null;
    }

    /**
     * Seconds since UNIX epoch
     */
    public long nowSeconds()
    {
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }

    /**
     * Returns remaining seconds to next N-th show
     */
    public long getRemainingCooldown(String id)
    {
        // A placement's cooldown is the larger of its own remaining wait and its group's. Example
        // with gameplayTimings: viewCount 2 uses step 60, so 30 seconds after the last show it
        // returns max(30, group cooldown).
        AdPlacement p = getPlacement(id);
        if(p==null)
            return 0;

        /// check parent group cooldown
        long maxCooldown = 0;
        if(p.timerGroup!=null && !p.timerGroup.isEmpty())
        {
            maxCooldown = getRemainingCooldown(p.timerGroup);
        }

        // An unset firstShownAt of 0 gives an elapsed time far above resetInterval, so fresh
        // placements reset harmlessly. This reset changes only memory; recordShow saves the
        // counters.
        long totalRecoveryWaitTime = nowSeconds() - p.firstShownAt;
        if(totalRecoveryWaitTime >= resetInterval)
        {
            p.viewCount = 0;
            p.lastShownAt = 0;
            p.firstShownAt = 0;
        }

        // All steps are used up, so it waits for the window to end. If the first show was 20 hours
        // ago, 86400 - 72000 = 14400 seconds remain.
        if(p.viewCount >= p.timings.size())
            return Math.max(resetInterval - totalRecoveryWaitTime, maxCooldown);

        long seconds = nowSeconds() - p.lastShownAt;

        TimingStep timing = p.timings.get(p.viewCount);
        if(timing != null)
        {
            if(seconds >= timing.seconds)
                return maxCooldown;

            return Math.max(timing.seconds - seconds, maxCooldown);
        }

        return 0;
    }


    public JSONObject getSettings(SettingsCache sc)
    {
        // blockSettings is used only when it is set and the "block_timer_settings" setting is 0 or
        // absent.
        if(blockSettings != null && sc.getSettingInt("block_timer_settings", 0)==0)
            return blockSettings;

        return sc.getSettingJSON("timers");
    }

    public void updatePlacements()
    {
        // Iterates over a copy because loadConfig can register a group placement, which adds to
        // the map while the loop runs.
        List<AdPlacement> pl = new ArrayList<>(placements.values());
        for(int i=0; i<pl.size(); i++)
            pl.get(i).loadConfig(this, ads.GetServices().getConfig());
    }

    public void restoreState()
    {

        Context ctx = ads.GetContext();
        readCacheFile(ctx);

    }

    public boolean isEligible(String id)
    {
        /// check eligibility
        AdPlacement p = getPlacement(id);
        if(p == null)
            return false;

        // Checks the group first, so an ineligible group blocks all of its placements.
        if(p.timerGroup != null && !p.timerGroup.isEmpty())
        {
            if(!isEligible(p.timerGroup))
                return false;
        }

        // check conditions
        if(!p.allRulesMatch(this.ads.GetUser()))
            return false;

        return true;
    }

    public void addPlacement(String id, AdPlacementStrategy strategy, int[] timings)
    {
        AdPlacement pl2 = getPlacement(id);
        if(pl2 != null)
        {
            GSLogger.info("Placement already registered: " + id);
            return;
        }

        int[] ts = timings;
        // GAMEPLAY_SMALL and GS_INHOUSE ignore the timings argument. Any other strategy uses it,
        // and a null array then fails at ts.length.
        if(strategy == AdPlacementStrategy.GAMEPLAY_SMALL)
            ts = this.gameplayTimings;

        if(strategy == AdPlacementStrategy.GS_INHOUSE)
            ts = this.inhouseTimings;

        GSLogger.info("Registering placement: " + id + " with strategy: " + strategy);

        AdPlacement pl = new AdPlacement();
        pl.id = id;
        pl.viewCount = 0;
        pl.firstShownAt = 0;
        pl.lastShownAt = 0;
        pl.timings = new LinkedList<>();
        for(int i=0; i<ts.length; i++)
        {
            TimingStep t = new TimingStep();
            t.seconds = ts[i];
            pl.timings.add(t);
        }

        // The placement is stored before loadConfig runs, so the config's timing list, if present,
        // replaces the defaults.
        placements.put(id, pl);
        pl.loadConfig(this, this.ads.GetServices().getConfig());
    }

    public void recordShow(String id)
    {
        AdPlacement p = getPlacement(id);
        if(p == null)
        {
            GSLogger.info("Unknown placement: " + id);
            return;
        }

        // A show outside the window starts a new one. With firstShownAt 25 hours ago, the window
        // restarts now and this show becomes viewCount 1.
        long tt = nowSeconds() - p.firstShownAt;
        if(tt >= resetInterval)
        {
            p.firstShownAt = nowSeconds();
            p.viewCount = 0;
        }

        p.lastShownAt = nowSeconds();
        p.viewCount ++;

        // The show is passed up the group chain, and only the last placement, which has no group,
        // saves the cache, so each show writes the file once.
        if(p.timerGroup!=null && !p.timerGroup.isEmpty())
        {
            recordShow(p.timerGroup);
        }
        else
        {
            GSLogger.info("Saving placements");
            saveToCache(this.ads.GetContext());
        }
    }
}
