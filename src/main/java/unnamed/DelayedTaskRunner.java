package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.battery.BluetoothBatteryWidget;
import com.jalnezo.widget.battery.BluetoothBatteryWidget$broadcastCall$1;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * One Runnable that covers several deferred jobs. The taskType value picks the branch, and the
 * payload must be of the type that branch casts to. Every type above 4 falls through to
 * ProcessLifecycleOwner.
 */
public final class DelayedTaskRunner implements Runnable {
    public final int taskType;
    public final Object payload;

    public DelayedTaskRunner(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = 0;
        int type = this.taskType;
        Object payload = this.payload;
        switch (type) {
            case 0:
                App app = (App) payload;
                App companion = App.Companion;
                // Each mapping's system widget id is reported, in query order. An
                // empty table reports an empty array.
                ArrayList records = WidgetDatabase.Companion.get().dao().queryAll();
                int[] widgetIds = new int[records.size()];
                while (i < records.size()) {
                    widgetIds[i] = ((WidgetMappingRecord) records.get(i)).systemWidgetId;
                    i++;
                }
                app.reportTool.reportDesktopWidgetIds(widgetIds);
                return;
            case 1:
                MessageSession messageSession = (MessageSession) payload;
                // An exception from the open callback goes to the session's onError instead of
                // escaping the runnable.
                try {
                    messageSession.listener.onOpen();
                    return;
                } catch (Exception e) {
                    messageSession.onError(e);
                    return;
                }
            case 2:
                BluetoothBatteryWidget$broadcastCall$1.notifyWidgetOnBond((BluetoothBatteryWidget) payload);
                return;
            case 3:
                CommTemplateHeadPicture0Feature commTemplateHeadPicture0Feature = (CommTemplateHeadPicture0Feature) payload;
                UCrop.Options options = new UCrop.Options();
                // The head picture is cropped square, and dragging the image inside the crop frame
                // is turned off.
                options.withAspectRatio(1.0f, 1.0f);
                options.isDragCropImages(false);
                commTemplateHeadPicture0Feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(options)).forResult(new PictureSelectorResult(commTemplateHeadPicture0Feature.getContext(), 250, new File(commTemplateHeadPicture0Feature.getHeadDir(), IdGenerator.generateFileName()), new CropCallback(commTemplateHeadPicture0Feature)));
                return;
            case 4:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) payload;
                int classInit = ContentLoadingProgressBar.$r8$clinit;
                System.currentTimeMillis();
                // 0 is View.VISIBLE.
                contentLoadingProgressBar.setVisibility(0);
                return;
            default:
                ProcessLifecycleOwner.dispatchTask((ProcessLifecycleOwner) payload);
                return;
        }
    }
}
