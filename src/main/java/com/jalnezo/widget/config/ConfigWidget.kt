/*
 * Renders a fixed view that shows this widget's system id, and a click opens the widget chooser
 * for that id. onUpdateView builds the view wrappers from one layout, records them in a map keyed
 * by view id, sets the id text and attaches a click target. onClick handles the click without
 * checking which view was hit.
 */
package com.jalnezo.widget.config

import android.content.Context
import android.content.Intent
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKDefaultWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = -2,
    widgetDescription = "默认微件",
    searchId = 0,
    widgetName = "默认微件",
)
class ConfigWidget(context: Context, widgetSerialId: String) :
    SDKDefaultWidget(context, widgetSerialId) {

    /**
     * viewId is ignored, so any click delivered here opens the chooser activity for
     * intent.systemWidgetId.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        startWidgetChooseActivity(context, intent.systemWidgetId)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val remoteContext = RemoteContext(res, R.layout.widget_config_default_view)
        val map = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteContext, R.id.parent_layout)
        map[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteContext, R.id.wgt_view_layout)
        map[R.id.wgt_view_layout] = wgtViewLayout
        val tipTv = RVTextView(remoteContext, R.id.tip_tv)
        map[R.id.tip_tv] = tipTv
        val wgtIdTv = RVTextView(remoteContext, R.id.wgt_id_tv)
        map[R.id.wgt_id_tv] = wgtIdTv
        val wgtTopLayout = RVFrameLayout(remoteContext, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = wgtTopLayout

        // The label is the system id with an "ID." prefix: system id 57 renders as "ID.57".
        wgtIdTv.setText("ID.${res.systemWidgetId}")

        // Only the parent layout gets a click target, an empty Intent; no other view in the map is
        // made clickable.
        parentLayout.setOnClickListener(Intent())
        return remoteContext
    }
}
