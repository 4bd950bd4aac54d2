package unnamed;

import android.content.Context;

import com.dalsatec.core.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Copies the picked media, as they are, to one target file off the main thread, with a loading
 * dialog, then passes the list to callback.
 */
public final class TargetFileHolder implements OnResultCallbackListener<LocalMedia> {
    public final Context context;
    public final File file;
    public final OnResultCallbackListener<LocalMedia> callback;

    public TargetFileHolder(Context context, File file, OnResultCallbackListener<LocalMedia> callback) {
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Shown on the calling thread before the work starts. Both outcomes dismiss it.
        LoadingDialog dialog = new LoadingDialog(context, null);
        dialog.show();
        Observable.fromCallable(() -> {
                    // Every item is copied to the same target, so with several the last one stays.
                    for (LocalMedia media : result) {
                        if (!ByteFormatter.copyFile(media.getRealPath(), file.getAbsolutePath())) {
                            // A failed copy ends the whole pass. Its message is the source path,
                            // shown as a toast, and callback is not called.
                            throw new IOException(media.getRealPath());
                        }
                    }
                    // The same list goes to callback unchanged. An empty result copies nothing and
                    // still reaches callback.
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    dialog.dismiss();
                    callback.onResult(list);
                }, e -> {
                    dialog.dismiss();
                    ToastUtils.show(e.getMessage());
                });
    }

    @Override
    public void onCancel() {
        // Cancel goes straight through, since no dialog was shown.
        callback.onCancel();
    }
}
