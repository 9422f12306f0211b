/*
 * Reads a network's placements from the "placements" setting and narrows them to those serving a
 * country; the loaded flag is state kept for callers.
 */
package placements;

import ads.settings.SettingsCache;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One placement of an ad network with its floor price (bid times 100) and the countries it serves
 * (none listed: all). Configured in the settings as
 * "placements": {"VUNGLE": [{"id": "...", "floor": 250, "countries": ["US"]}]}.
 */
public class Placement
{
    public String id;
    public int floor;
    private final List<String> countries = new LinkedList<>();
    private boolean loaded;

    public Placement(int floor, String id)
    {
        this.floor = floor;
        this.id = id;
    }

    /**
     * A missing "placements" object or network key gives an empty list. Entries that are not
     * objects are skipped. A missing floor becomes 0 and a missing id becomes "", as optInt and
     * optString default.
     */
    public static List<Placement> forNetwork(SettingsCache config, String network)
    {
        List<Placement> result = new LinkedList<>();
        JSONObject all = config.getSettingJSON("placements");
        JSONArray list = all == null ? null : all.optJSONArray(network);
        for (int i = 0; list != null && i < list.length(); i++)
        {
            JSONObject item = list.optJSONObject(i);
            if (item == null)
            {
                continue;
            }
            Placement placement = new Placement(item.optInt("floor"), item.optString("id"));
            JSONArray countries = item.optJSONArray("countries");
            for (int c = 0; countries != null && c < countries.length(); c++)
            {
                placement.countries.add(countries.optString(c));
            }
            result.add(placement);
        }
        return result;
    }

    /**
     * Input order is kept. With A listing no countries and B listing ["US"], the country "DE"
     * yields [A] and "US" yields [A, B].
     */
    public static List<Placement> forCountry(List<Placement> placements, String country)
    {
        List<Placement> result = new LinkedList<>();
        for (Placement placement : placements)
        {
            // An empty country list means the placement serves every country, including a null or
            // empty country argument.
            if (placement.countries.isEmpty() || placement.countries.contains(country))
            {
                result.add(placement);
            }
        }
        return result;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }
}
