package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RVView;
import unnamed.RemoteContext;

/**
 * LinearLayout
 *
 */
public class RVLinearLayout extends RVView {
    public RVLinearLayout(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }

    /**
     * Sets the weight sum on the remote LinearLayout by reflection.
     */
    public void setWeightSum(float weightSum) {
        remoteViews.setFloat(viewId, "setWeightSum", weightSum);
    }
}
