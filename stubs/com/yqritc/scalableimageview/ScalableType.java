/*
 * Stand-in for ScalableImageView's scale types (com.yqritc:android-scalablevideoview is not served
 * from a registry here): the types the app sets.
 */
package com.yqritc.scalableimageview;

public enum ScalableType {
    FIT_CENTER,
    CENTER_CROP,
    CENTER_TOP_CROP
}
