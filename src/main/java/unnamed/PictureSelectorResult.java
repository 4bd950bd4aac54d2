/*
 * Picker result listener that processes the chosen media off the main thread and hands the outcome
 * to a wrapped listener. onResult shows a loading dialog, runs TrialWidgetClickEvent with this
 * instance and the picked list on the io scheduler, and delivers each emitted list to callback on
 * the main thread.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.util.ArrayList;

public final class PictureSelectorResult implements OnResultCallbackListener<LocalMedia> {
    public final Context context;
    public final int minSize;
    public final int maxSize;
    public final File outputFile;
    public final OnResultCallbackListener<LocalMedia> callback;

    public PictureSelectorResult(Context context, int maxSize,
            File outputFile, OnResultCallbackListener<LocalMedia> callback) {
        this.context = context;
        this.minSize = maxSize;
        this.maxSize = maxSize;
        this.outputFile = outputFile;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        LoadingDialog dialog = new LoadingDialog(context, null);
        dialog.show();
        // The dialog is dismissed on completion or error, not per emitted list; an error shows its
        // message as a toast and skips the wrapped callback.
        new ObservableCreate<>(new TrialWidgetClickEvent(this, result))
        .subscribeOn(ObserveOnTransformer.io)
        .observeOn(ObserveOnTransformer.mainScheduler())
        .subscribe(new ResultObserver2<ArrayList<LocalMedia>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ArrayList<LocalMedia> localMedia) {
                callback.onResult(localMedia);
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Cancelling is not passed on to the wrapped callback.
     */
    @Override
    public void onCancel() {
        // Do nothing
    }
}
