/*
 * Picture feature whose image setting lives under the style key "comm_picture_3"; every
 * constructor forwards title and size to AbsCommPictureFeature.
 */
package com.jalnezo.comm.widget.global.feature;

public class CommPicture3Feature extends AbsCommPictureFeature {
    public CommPicture3Feature() {
    }

    @Override
    public final String styleKey() {
        return "comm_picture_3";
    }

    public CommPicture3Feature(String title) {
        super(title);
    }

    public CommPicture3Feature(String title, int width, int height) {
        super(title, width, height);
    }
}
