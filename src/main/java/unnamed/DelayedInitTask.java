package unnamed;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.util.ArrayList;

/**
 * The start work App leaves until two seconds after launch: it reports the system widget id of
 * every slot the launcher holds, in query order.
 */
public final class DelayedInitTask implements Runnable {

    @Override
    public final void run() {
        ArrayList<WidgetMappingRecord> records = WidgetDatabase.Companion.get().dao().queryAll();
        // One slot per record; an empty table reports an empty array.
        int[] widgetIds = new int[records.size()];
        for (int i = 0; i < records.size(); i++) {
            widgetIds[i] = records.get(i).systemWidgetId;
        }
        // Needs App.instance set, which holds once launch has run.
        App.instance.reportTool.reportDesktopWidgetIds(widgetIds);
    }
}
