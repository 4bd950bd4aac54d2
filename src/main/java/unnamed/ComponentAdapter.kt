package unnamed

import android.app.Activity
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignFullActivity
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.example.raccoon.dialogwidget.app.utils.ReportTool
import com.jalnezo.comm.widget.sdk.WidgetRenderType

/**
 * What the app hands to AppWidgetCenter: its widget types, its crash reporter, the screens the
 * widgets open, and the last touches on each render.
 */
open class ComponentAdapter {

    /**
     * The app's widget types by widget class simple name; the centre takes each widget's name from
     * here.
     */
    val classMap: Map<String, WidgetTypeEnumPlus> by lazy {
        // If two classes share a simple name, the later enum constant wins.
        WidgetTypeEnumPlus.values().associateBy { it.clazz.simpleName }
    }

    /**
     * Created on first use.
     */
    val crashReporter: ReportCallback by lazy { ReportTool() }

    /**
     * Called before every render: a widget drawn on the home screen follows the app's dark mode.
     */
    open fun render(res: WidgetResources) {
        // Other render types keep the night value they came with.
        if (res.renderType == WidgetRenderType.DESKTOP) {
            res.night = BackgroundDefaults.isDarkMode()
        }
    }

    /**
     * A list adapter's rows are built against the same resources as the widget itself.
     */
    open fun updateResources(res: WidgetResources) {
        // Routed through render, so an override of render also covers list rows and favourite
        // previews.
        render(res)
    }

    /**
     * A favourite's preview in the app's list is prepared like a render.
     */
    open fun onPrepareResources(res: WidgetResources) {
        render(res)
    }

    /**
     * The views as they go to the launcher.
     */
    open fun postRemoteViews(res: WidgetResources, remoteViews: WidgetView): RemoteViews {
        // By default the views go out unchanged; a subclass may return others.
        return remoteViews
    }

    open fun getWidgetDesignFullActivity(): Class<out Activity> = WidgetDesignFullActivity::class.java

    open fun getWidgetChooseActivity(): Class<out Activity> = WidgetChooseActivity::class.java

    open fun getPurchaseActivity(): Class<out Activity> = PurchaseActivity::class.java
}
