package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RVView;
import unnamed.RemoteContext;

public class RVRelativeLayout extends RVView {
    /**
     * RelativeLayout wrapper with only the base view setters.
     */
    public RVRelativeLayout(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }
}
