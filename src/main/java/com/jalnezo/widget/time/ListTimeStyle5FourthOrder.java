/*
 * Raw Comparator that casts both arguments to TimeListItem and returns
 * MyAdapter.compareByDayNumDesc; other element types throw ClassCastException.
 */
package com.jalnezo.widget.time;

import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.Comparator;

public final class ListTimeStyle5FourthOrder implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ListTimeStyle5Widget.MyAdapter.compareByDayNumDesc((TimeListItem) obj, (TimeListItem) obj2);
    }
}
