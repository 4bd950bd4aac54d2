/*
 * Sets the time zone and format pattern of a remote TextClock, on top of the inherited text
 * setters.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;

/**
 * TextClock
 *
 */
public class RVTextClock extends RVTextView {

    public RVTextClock(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }

    public void setTimeZone(String timeZone){
        remoteViews.setTextClockTimeZone(viewId, timeZone);
    }

    public void setFormat(String format){
        remoteViews.setTextClockFormat(viewId, format);
    }

}
