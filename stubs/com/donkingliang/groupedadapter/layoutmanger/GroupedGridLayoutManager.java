/*
 * Spans are looked up per position through the adapter, and a child's span is clamped to the span
 * count.
 */
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.GroupedAdapter;

/**
 * Stand-in for GroupedRecyclerViewAdapter's grid manager (com.donkingliang, not served): headers
 * and footers take the whole row, each child the spans getChildSpanSize gives.
 */
public class GroupedGridLayoutManager extends GridLayoutManager {
    private final GroupedAdapter adapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedAdapter adapter) {
        super(context, spanCount);
        this.adapter = adapter;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int groupPosition = GroupedGridLayoutManager.this.adapter.getGroupPositionForPosition(position);
                if (GroupedGridLayoutManager.this.adapter.judgeType(position) == GroupedAdapter.TYPE_CHILD) {
                    int child = GroupedGridLayoutManager.this.adapter.getChildPositionForPosition(groupPosition, position);
                    return Math.min(getSpanCount(), getChildSpanSize(groupPosition, child));
                }
                return getSpanCount();
            }
        });
    }

    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
