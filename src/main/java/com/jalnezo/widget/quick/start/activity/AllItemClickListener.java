/*
 * Moves the tapped item from the unused list to the end of the chosen list, then redraws both
 * lists.
 */
package com.jalnezo.widget.quick.start.activity;

import android.view.View;

public final class AllItemClickListener implements View.OnClickListener {
    public final QuickStartEditActivity.QuickAllAdapter adapter;
    public final int position;

    public AllItemClickListener(
           QuickStartEditActivity.QuickAllAdapter adapter, int position
    ) {
        this.adapter = adapter; this.position = position;
    }

    @Override
    public void onClick(View view) {
        QuickStartEditActivity a = adapter.activity;
        a.useItems.add(a.allItems.get(position));
        // The item is read before removal, since removal shifts later items down; the full
        // refreshes then rebind every row with its new index.
        a.allItems.remove(position);
        a.allAdapter.notifyDataSetChanged();
        a.useAdapter.notifyDataSetChanged();
    }
}
