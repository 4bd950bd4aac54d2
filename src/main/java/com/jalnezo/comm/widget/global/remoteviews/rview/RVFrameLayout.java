/*
 * Remote-view handle for a frame layout, adding nothing beyond the base view class.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RVView;
import unnamed.RemoteContext;

/**
 * FrameLayout
 *
 */
public class RVFrameLayout extends RVView {

    public RVFrameLayout(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }
}
