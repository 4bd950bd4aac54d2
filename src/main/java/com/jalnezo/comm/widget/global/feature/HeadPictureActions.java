/*
 * Provides two static actions for head pictures stored as files. pick opens the picture selector
 * with a square UCrop crop and passes the saved file to a caller's consumer. confirmDelete asks in
 * a two-button dialog before deleting a file and having the feature redraw. Neither keeps any
 * state between calls.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;
import unnamed.BaseFeature;
import unnamed.IdGenerator;
import unnamed.PictureSelectorResult;

/** What both head-picture features do with their pictures: pick a new one, delete a saved one. */
final class HeadPictureActions {

    /**
     * Only static helpers, so no instance is ever made.
     */
    private HeadPictureActions() {}

    /** The gallery's picture, cropped square, is kept in headDir at 250 px and handed to apply. */
    static void pick(BaseFeature feature, String headDir, Consumer<File> apply) {
        UCrop.Options options = new UCrop.Options();
        // Equal ratio parts give a square crop.
        options.withAspectRatio(1.0f, 1.0f);
        options.isDragCropImages(false);
        // Each pick targets a new file inside headDir, named by IdGenerator.newId().
        feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(options)).forResult(
                new PictureSelectorResult(feature.getContext(), 250, new File(headDir, IdGenerator.newId()),
                        new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // An empty result shows the failure toast and never calls apply.
                                if (result.isEmpty()) {
                                    feature.toast(R.string.handle_img_fail);
                                    return;
                                }
                                // Only the first item counts, and apply gets its compress path,
                                // not its original path.
                                apply.accept(new File(result.get(0).getCompressPath()));
                            }

                            // Cancelling does nothing: no toast and no call to apply.
                            @Override
                            public void onCancel() {
                            }
                        }));
    }

    /** Asks before deleting a saved head picture, then lets the feature redraw. */
    static void confirmDelete(BaseFeature feature, File file) {
        new CommAlertDialog(feature.getContext(), true)
                .setMsgText(R.string.design_delete_picture)
                .setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent((d, v) -> d.dismiss())
                .setSecondlyBtnText(R.string.done).setSecondlyBtnOnClickEvent((d, v) -> {
                    // The file is deleted before notifyStyle so the redraw no longer finds it; the
                    // dialog closes last.
                    file.delete();
                    feature.notifyStyle();
                    d.dismiss();
                }).show();
    }
}
