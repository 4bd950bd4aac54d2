/*
 * Remote-view handle for a view flipper, adding nothing beyond the base view's setters.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RVView;
import unnamed.RemoteContext;

/**
 * ViewFlipper
 *
 */
public class RVViewFlipper extends RVView {
    public RVViewFlipper(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }
}
