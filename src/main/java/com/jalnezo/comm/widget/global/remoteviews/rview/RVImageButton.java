/*
 * Image button handle that inherits every image setter of the image view wrapper unchanged.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;

/**
 * ImageButton
 *
 */
public class RVImageButton extends RVImageView {

    public RVImageButton(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }
}
