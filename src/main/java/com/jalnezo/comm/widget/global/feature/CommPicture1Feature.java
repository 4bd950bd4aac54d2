/*
 * Picture feature whose image setting lives under the style key "comm_picture_1"; every
 * constructor forwards title and size to AbsCommPictureFeature.
 */
package com.jalnezo.comm.widget.global.feature;

public class CommPicture1Feature extends AbsCommPictureFeature {
    public CommPicture1Feature() {
    }

    @Override
    public final String styleKey() {
        return "comm_picture_1";
    }

    public CommPicture1Feature(String title) {
        super(title);
    }

    public CommPicture1Feature(String title, int width, int height) {
        super(title, width, height);
    }
}
