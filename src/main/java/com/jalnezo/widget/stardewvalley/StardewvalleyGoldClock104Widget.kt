/*
 * Builds a fixed 2x2 Stardew Valley gold clock widget in two forms: an inflated View for the
 * design preview and a remote-views clock for the desktop. Both paths read the same two style
 * values, a gravity and a padding amount, and apply them the same way, so the preview matches the
 * desktop. onClick reads the launch command from the saved style and runs it only when one is set.
 */
package com.jalnezo.widget.stardewvalley

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.stardewvalley.databinding.AppwidgetStardewvalleyGoldClockFixBinding

import unnamed.ByteFormatter
import unnamed.DialogActionHandler
import unnamed.AnalogClockAlignWidget
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetName = "星露谷黄金钟",
    widgetId = 104,
    widgetDescription = "",
    searchId = 1104,
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
    canHorResize = false,
    canVerResize = false,
    tags = ["星露谷", "星露谷物语", "时间", "时钟"],
)
@WidgetDesign2(StardewvalleyGoldClock104WidgetDesign::class)
class StardewvalleyGoldClock104Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onDesignPreviewView(res: WidgetResources): View {
        // The 17 is the fallback handed to readGravity, and onUpdateView passes the same value, so
        // the preview and the desktop agree when no gravity was chosen.
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, 17)
        val padding = CommTemplateProgress0Feature.readProgress(res.style, 0)

        val context = res.context
        // toInt truncates toward zero, so a converted value of 10.8 becomes 10 pixels, and that
        // one number is used on all four sides.
        val paddingPx = ByteFormatter.toPixels(context, padding).toInt()

        val layoutInflater = LayoutInflater.from(context)
        val bindingView = AppwidgetStardewvalleyGoldClockFixBinding.inflate(layoutInflater)
        // The gravity goes on the outer layout, so it places the clock inside the padded area.
        bindingView.parentLayout.gravity = gravity
        bindingView.parentLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        return bindingView.root
    }

    /***
     * 桌面
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, 17)
        val style = res.style
        CommLaunchFeature.getCmd(style)
        val padding = CommTemplateProgress0Feature.readProgress(style, 0)

        val context = res.context
        val paddingPx = ByteFormatter.toPixels(context, padding).toInt()

        // Unlike the preview, the desktop view is a remote layout, so gravity and padding are set
        // through the clock wrapper's layouts rather than on an inflated View.
        val remoteContext = RemoteContext(res, R.layout.appwidget_stardewvalley_gold_clock)
        val rvClockWidget = AnalogClockAlignWidget(remoteContext)
        rvClockWidget.analogClockLayout.setGravity(gravity)
        rvClockWidget.parentLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)

        DialogActionHandler.setRelativeLayoutIntent(rvClockWidget.parentLayout)
        return rvClockWidget.remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        val launchCmd = CommLaunchFeature.getCmd(style)
        // TextUtils.isEmpty is true for both null and an empty string, so with no command set a
        // click does nothing.
        if (!TextUtils.isEmpty(launchCmd)) {
            LaunchUtils.launch(context, launchCmd)
        }
    }
}
