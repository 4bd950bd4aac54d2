/*
 * Moves the tapped item from the chosen list to the end of the unused list, then redraws both
 * lists.
 */
package com.jalnezo.widget.quick.start.activity;

import android.view.View;

public final class UseItemClickListener implements View.OnClickListener {
    public final QuickStartEditActivity.QuickUseAdapter adapter;
    public final int position;

    public UseItemClickListener(
            QuickStartEditActivity.QuickUseAdapter adapter, int position
    ) {
        this.adapter = adapter; this.position = position;
    }

    @Override
    public void onClick(View view) {
        QuickStartEditActivity a = adapter.activity;
        a.allItems.add(a.useItems.get(position));
        // The item is read before removal, since removal shifts later items down; the full
        // refreshes then rebind every row with its new index.
        a.useItems.remove(position);
        a.allAdapter.notifyDataSetChanged();
        a.useAdapter.notifyDataSetChanged();
    }
}
