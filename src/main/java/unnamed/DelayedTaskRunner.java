package unnamed;


import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.battery.BluetoothBatteryWidget;

import java.util.ArrayList;

/**
 * One Runnable that covers several deferred jobs. The taskType value picks the branch, and the
 * payload must be of the type that branch casts to. (Its merged copies of library runnables,
 * okhttp-eventsource's open callback, ContentLoadingProgressBar's delayed show and
 * ProcessLifecycleOwner's delayed pause, are run by those libraries themselves.)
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
        switch (type) {
            case 0:
                App app = (App) payload;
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
            case 2:
                // A bonded device's battery is shown a moment after the bond.
                ((BluetoothBatteryWidget) payload).notifyWidget();
                return;
            case 3:
                CommTemplateHeadPicture0Feature commTemplateHeadPicture0Feature = (CommTemplateHeadPicture0Feature) payload;
                // The gallery's picture, cropped square, becomes the head picture.
                commTemplateHeadPicture0Feature.pickHead();
                return;
        }
    }
}
