package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.lifecycle.ComputableLiveData;

import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature$3;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.gif.feature.ChooseGifFeature;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;
import com.dalsatec.core.widget.FixTextClock;
import com.dalsatec.core.widget.FixTextClock$3;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class ImageTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImageTaskRunnable(int i, Object o) {
        this.kind = i;
        this.target = o;
    }
    /**
     * The session is not kept; this form only wraps r so that kind 1 runs it.
     */
    public ImageTaskRunnable(MessageSession msgSession, Runnable r) {
        this.kind = 1;
        this.target = r;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AppWidgetCenter.deleteDesignWidgetDir((AppWidgetCenter) target);
                break;
            case 1:
                ((Runnable) target).run();
                break;
            case 2:
                ChooseGifFeature.onPermissionGranted((ChooseGifFeature) target);
                break;
            case 3:
                BaseFeature feature = ((CommBgPictureFeature$3) target).this$0;
                String name = IdGenerator.newId();
                // Cropped background images are saved under a fresh id in the shared pictures
                // directory, so earlier picks are not overwritten.
                feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine()).forResult(new PictureSelectorResult(feature.getContext(), 1000,
                        new File(CommBgPictureFeature.getPicturesDir(), name), new PictureResultCallback(1, feature)));
                break;
            case 4:
                CommHeadPictureFeature comm4 = (CommHeadPictureFeature) target;
                UCrop.Options ops = new UCrop.Options();
                // Head pictures are cropped square and the image cannot be dragged in the crop
                // view.
                ops.withAspectRatio(1f, 1f);
                ops.isDragCropImages(false);
                // A fresh file name per pick keeps older head pictures in the feature's directory.
                comm4.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(ops)).forResult(new PictureSelectorResult(comm4.getContext(), 255,
                        new File(comm4.getPictureDir(), IdGenerator.newId()), new PictureResultCallback(2, comm4)));
                break;
            case 5:
                ComputableLiveData.Ͱ((ComputableLiveData) target);
                break;
            case 6:
                FixTextClock view = (FixTextClock) target;
                ContentResolver cr = view.getContext().getContentResolver();
                FixTextClock$3 settings = view.settingsObserver;
                // Registers only when the observer exists; true also reports changes under
                // descendant URIs of the system settings.
                if (settings != null) cr.registerContentObserver(Settings.System.CONTENT_URI,
                        true,
                        settings);
                break;
            default:
                // Any kind above 6 picks several pictures.
                MIUINewImageFeature.pickPictures((MIUINewImageFeature) target);
                break;
        }
    }
}
