/*
 * Records the current day of week, zero-based month, day of month and week of year once, at
 * construction, from the default time zone and locale Calendar.
 */
package com.renrolin.javaengine;

import java.util.Calendar;

public class CalendarSnapshot
{
    private int dayOfWeek;
    private int month;
    private int dayOfMonth;
    private int weekOfYear;



    public CalendarSnapshot()
    {
        Calendar c = Calendar.getInstance();
        this.dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        this.month = c.get(Calendar.MONTH);
        this.dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        this.weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
    }
}
