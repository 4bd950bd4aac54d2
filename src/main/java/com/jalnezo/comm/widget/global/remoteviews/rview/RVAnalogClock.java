/*
 * Remote-view handle for an analog clock, with no setters beyond the base view's.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RVView;
import unnamed.RemoteContext;

/**
 * AnalogClock
 *
 */
public class RVAnalogClock extends RVView {

    public RVAnalogClock(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }
}
