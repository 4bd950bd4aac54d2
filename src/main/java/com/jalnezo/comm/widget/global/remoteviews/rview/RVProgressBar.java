/*
 * Sets indeterminate mode, maximum and progress on a remote progress bar; getProgress returns the
 * last value passed to setProgress, not a value read from the view.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RVView;
import unnamed.RemoteContext;

/**
 * ProgressBar
 *
 */
public class RVProgressBar extends RVView {

    public RVProgressBar(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }

    public void setIndeterminate(boolean indeterminate) {
        remoteViews.setBoolean(viewId, "setIndeterminate", indeterminate);
    }

    /**
     * The maximum is not stored in a field, so only progress can be read back.
     */
    public void setMax(int max) {
        remoteViews.setInt(viewId,"setMax",max);
    }

    // the last progress set, so that Kotlin callers can use it as a property
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        remoteViews.setInt(viewId,"setProgress",progress);
    }

}
