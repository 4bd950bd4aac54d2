/*
 * Controls the collection of a remote list view: its empty view, string adapter, scroll position
 * and data refresh, all addressed by viewId.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.appwidget.AppWidgetManager;

import unnamed.RVView;
import unnamed.RemoteContext;

/**
 * ListView
 *
 */
public class RVListView extends RVView {
    public RVListView(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }

    public void setEmptyView(RVView emptyView){
        remoteViews.setEmptyView(viewId, emptyView.getViewId());
    }

    public void setListAdapter(String adapter) {
        remoteViews.setListAdapter(viewId, adapter);
    }

    public void notifyDataSetChanged() {
        int widgetId = remoteViews.getSystemWidgetId();
        // When getSystemWidgetId returns -1, no refresh is sent and the list data stays unchanged.
        if (widgetId != -1){
            AppWidgetManager.getInstance(getContext()).notifyAppWidgetViewDataChanged(widgetId, viewId);
        }
    }

    public void setScrollPosition(int position) {
        remoteViews.setScrollPosition(viewId, position);
    }

}
