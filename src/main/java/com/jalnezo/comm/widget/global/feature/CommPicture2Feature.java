/*
 * Picture feature whose image setting lives under the style key "comm_picture_2"; every
 * constructor forwards title and size to AbsCommPictureFeature.
 */
package com.jalnezo.comm.widget.global.feature;

public class CommPicture2Feature extends AbsCommPictureFeature {
    public CommPicture2Feature() {
    }

    @Override
    public final String styleKey() {
        return "comm_picture_2";
    }

    public CommPicture2Feature(String title) {
        super(title);
    }

    public CommPicture2Feature(String title, int width, int height) {
        super(title, width, height);
    }
}
