package com.jalnezo.widget.today.on.history;

/**
 * One cached row of the widget's list, stored as JSON in the widget store.
 */
public class Item {
    public String date;
    public String title;
    public String eid;
}
