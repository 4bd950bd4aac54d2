/*
 * Remote-view handle for a grid layout, adding no setters of its own.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RVView;
import unnamed.RemoteContext;

public class RVGridLayout extends RVView {

    public RVGridLayout(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }
}
