package com.jalnezo.comm.widget.global.activity;

import java.util.ArrayList;

/**
 * Time zones found for one search, each with the label the list shows.
 */
public final class TimeZoneList {
    /**
     * Cleared and refilled on each search, in the order the search returned.
     */
    public final ArrayList<TimeZoneItem> items = new ArrayList<>();

    public static final class TimeZoneItem {
        public final String id;
        public final String label;

        /**
         * id is what a pick returns; label is only shown.
         */
        public TimeZoneItem(String id, String label) {
            this.id = id;
            this.label = label;
        }
    }
}
