package com.jalnezo.comm.widget.global.extend;

import com.dalsatec.core.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import unnamed.AssetReader;

/**
 * The video picker's answer: the picked video is copied into the widget's video folder as
 * "video_file", where the widget plays its sound from.
 */
public final class VideoSelectCallback implements OnResultCallbackListener<LocalMedia> {
    public final File dir;

    public VideoSelectCallback(File dir) {
        this.dir = dir;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A cancelled or empty pick leaves the folder as it was.
        if (result == null || result.isEmpty()) {
            return;
        }
        try {
            // Only the first pick is copied, always to one name, so the widget finds it without
            // knowing the source.
            AssetReader.copyFile(new File(result.get(0).getRealPath()), new File(dir, "video_file"));
        } catch (Exception e) {
            // A failed copy is shown to the user as a toast rather than thrown.
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onCancel() {
    }
}
