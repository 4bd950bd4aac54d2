/*
 * Button handle that reuses every setter of the text view wrapper unchanged.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;

/**
 * Button
 *
 */
public class RVButton extends RVTextView {

    public RVButton(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }
}
