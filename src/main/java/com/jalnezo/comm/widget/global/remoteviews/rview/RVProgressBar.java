package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RVView;
import unnamed.RemoteContext;

/**
 * ProgressBar
 *
 */
public class RVProgressBar extends RVView {

    /**
     * ProgressBar wrapper; all values go through reflection setters.
     */
    public RVProgressBar(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }

    public void setIndeterminate(boolean indeterminate) {
        remoteViews.setBoolean(viewId, "setIndeterminate", indeterminate);
    }

    /**
     * Set the max before the progress so the progress is not clamped to the old max.
     */
    public void setMax(int max) {
        remoteViews.setInt(viewId,"setMax",max);
    }

    public void setProgress(int progress) {
        remoteViews.setInt(viewId,"setProgress",progress);
    }

}
