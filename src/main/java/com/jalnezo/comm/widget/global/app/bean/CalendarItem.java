package com.jalnezo.comm.widget.global.app.bean;

/**
 * One cell of a month grid: the day of month as text, its lunar day or festival, the day's time
 * in milliseconds, and whether it belongs to the month shown (or pads the first or last week).
 */
public class CalendarItem {
    /**
     * Already text, ready to draw.
     */
    public String day;
    public String lunarDay;
    public long time;
    public boolean isCurrentMonth;
}
