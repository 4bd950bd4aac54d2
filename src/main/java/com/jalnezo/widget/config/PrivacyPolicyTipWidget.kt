/*
 * Renders a tip card whose whole surface opens the main activity, passing this widget's
 * identifiers as extras. onUpdateView picks one of two layouts from the widget height, builds view
 * wrappers into a map keyed by view id, then attaches a PendingIntent to the parent layout.
 * onCreate and onDestroy only forward to the base class.
 */
package com.jalnezo.widget.config

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKDefaultWidget
import unnamed.ViewMapper as ImageTextViewMapper
import unnamed.ViewMapper as ImageViewMapper
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.AlphaConverter
import unnamed.ViewMapper as TextViewMapper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = -3,
    widgetDescription = "隐私政策提示",
    searchId = 0,
    widgetName = "隐私政策提示",
)
class PrivacyPolicyTipWidget(context: Context, widgetSerialId: String) :
    SDKDefaultWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // size.y is the widget height in pixels, while 100dp is first converted with the display
        // density. At density 2.75 the threshold is 275px, so a 200px-tall widget gets the
        // horizontal layout and a 300px-tall one gets the vertical layout.
        val size = res.widgetSizePx
        val context = res.context
        // Use the horizontal layout when the widget is lower than 100dp
        val layoutId = if (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, context.resources.displayMetrics) > size.y) R.layout.widget_config_privacy_policy_tip_hor else R.layout.widget_config_privacy_policy_tip
        val remoteContext = RemoteContext(res, layoutId)
        val map = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteContext, R.id.parent_layout)
        map[R.id.parent_layout] = parentLayout
        // The calls nest inside-out, each taking the view produced by the inner call plus the next
        // id: wgt_view_layout first, then bg_img, tip_title_tv and finally tip_tv, whose result is
        // kept as tipTv.
        val tipTv = TextViewMapper.putTextView(
            R.id.tip_title_tv, map,
            ImageTextViewMapper.registerImageTextView(
                R.id.bg_img, map,
                ImageViewMapper.putAndCreateImageView(
                    R.id.wgt_view_layout, map,
                    RVRelativeLayout(remoteContext, R.id.wgt_view_layout), remoteContext,
                    R.id.bg_img
                ), remoteContext, R.id.tip_title_tv
            ),
            remoteContext, R.id.tip_tv
        )
        map[R.id.tip_tv] = tipTv
        val wgtTopLayout = RVFrameLayout(remoteContext, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = wgtTopLayout

        // The activity is named by class-name string, and the three extras let it tell which
        // widget instance was tapped.
        val intent = Intent()
        intent.component = ComponentName(context, "com.example.raccoon.dialogwidget.app.activity.main.MainActivity")
        intent.putExtra("_system_widget_id", res.systemWidgetId)
        intent.putExtra("_widget_serial_id", res.widgetSerialId)
        intent.putExtra("_widget_id", res.widgetId)
        // NEW_TASK is needed because the activity is started from a widget click, not from inside
        // an existing activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent.
        val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // The request code comes from AlphaConverter.inc(). PendingIntents with an equal request
        // code and matching intent are treated as one, which decides whether an existing one is
        // reused.
        parentLayout.setOnClickListener(PendingIntent.getActivity(context, AlphaConverter.inc(), intent, flags))
        return remoteContext
    }
}
