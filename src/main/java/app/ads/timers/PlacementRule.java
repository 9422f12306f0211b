package app.ads.timers;

import services.UserData;

/**
 * A condition on a user value that must hold for a placement to be eligible.
 *
 * op: >0 - user value must be greater than value, <0 - less than value, 0 - equal to value.
 * String values are compared for equality only.
 */
public class PlacementRule {
    public String key;
    public Object value;
    public int op;

    public PlacementRule(String key, Object value, int op)
    {
        this.key = key;
        this.value = value;
        this.op = op;
    }

    public boolean matches(UserData u)
    {
        if(value instanceof String)
        {
            return ((String) value).equals(u.getStringValue(key));
        }

        // Integer and Long values compare numerically with the user's int value. Any other value
        // type, such as Double or Boolean, never matches.
        if(value instanceof Integer || value instanceof Long)
        {
            long v = ((Number) value).longValue();
            // The int user value is widened to long, so a Long threshold outside int range still
            // compares correctly.
            int uval = u.getIntValue(key);
            if(op > 0)
            {
                return uval > v;
            }

            if(op < 0)
            {
                return uval < v;
            }

            return uval == v;
        }

        return false;
    }

}
