/*
 * Raw Comparator that casts both arguments to TimeListItem and returns
 * MyAdapter.compareByCreateTimeDesc; other element types throw ClassCastException.
 */
package com.jalnezo.widget.time;

import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.Comparator;

public final class ListTimeStyle5ThirdOrder implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ListTimeStyle5Widget.MyAdapter.compareByCreateTimeDesc((TimeListItem) obj, (TimeListItem) obj2);
    }
}
