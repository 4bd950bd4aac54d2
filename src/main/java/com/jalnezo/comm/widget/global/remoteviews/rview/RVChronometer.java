package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;

/**
 * Chronometer
 *
 */
public class RVChronometer extends RVTextView {

    /**
     * Chronometer wrapper; text setters come from RVTextView.
     */
    public RVChronometer(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }

    /**
     * Sets the base time for the {@link android.widget.Chronometer}.
     *
     * @param base Used to set the base time for the Chronometer.
     *             See {@link android.os.SystemClock#elapsedRealtime}.
     * @param format format
     * @param started Whether or not the Chronometer should be started.
     */
    public void setChronometer(long base, String format, boolean started){
        remoteViews.setChronometer(viewId, base, format, started);
    }

    /**
     * True makes the chronometer count down toward base instead of up from it.
     */
    public void setChronometerCountDown(boolean is){
        remoteViews.setChronometerCountDown(viewId, is);
    }

}
