/*
 * Runnable that calls AppWidgetConfig.notifyAllWidgets each time it runs and holds no state of its
 * own.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;

public final class AppWidgetConfigInitTask implements Runnable {

    @Override
    public final void run() {
        App companion = App.Companion;
        AppWidgetConfig.notifyAllWidgets();
    }
}
