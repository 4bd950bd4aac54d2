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

    // the last weight sum set, so that Kotlin callers can use it as a property
    private float weightSum;

    public float getWeightSum() {
        return weightSum;
    }

    /**
     * Sets the weight sum on the remote LinearLayout by reflection.
     */
    public void setWeightSum(float weightSum) {
        this.weightSum = weightSum;
        remoteViews.setFloat(viewId, "setWeightSum", weightSum);
    }
}
