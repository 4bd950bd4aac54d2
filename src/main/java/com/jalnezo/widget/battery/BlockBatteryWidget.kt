/*
 * Draws a battery widget showing charge level, temperature, voltage and status taken from the
 * shared BatteryMonitor instance. onCreate asks the monitor to query the battery and adds an
 * observer, and each later update redraws through notifyWidget unless the widget is paused.
 * onResume redraws to catch up, and onDestroy removes the observer. onUpdateView rebuilds the
 * whole layout from the style on each redraw, and taps on the root layout run the launch command
 * set in BlockBatteryDesign.
 */
package com.jalnezo.widget.battery

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BatteryInfo
import unnamed.BatteryMonitor
import unnamed.BatteryObserver
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    needWidth = 2,
    needHeight = 1,
    widgetName = "电池信息#2",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 4,
    widgetId = 32,
    tags = ["电池", "电量"], searchId = 1032
)
@WidgetDesign2(BlockBatteryDesign::class)
class BlockBatteryWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    /**
     * 电池信息回调
     */
    private val batteryInfoAbsCallback: BatteryObserver<BatteryInfo> =
        object : BatteryObserver<BatteryInfo>() {
            override fun call(batteryInfo: BatteryInfo) {
                // Updates that arrive while paused are dropped; onResume redraws once, so the
                // widget still shows the latest reading.
                if (!isPause()) notifyWidget()
            }
        }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when(viewId) {
            R.id.parent_layout -> {
                val cmd = CommLaunchFeature.getCmd(getStyle())
                // An empty or unset command means no click action was chosen, so the tap does
                // nothing.
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        BatteryMonitor.instance.queryBattery()
        // 注册电池信息回调
        (BatteryMonitor.instance).observers.add(batteryInfoAbsCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer list belongs to the shared monitor, so without this removal it would keep
        // this destroyed widget reachable and still calling notifyWidget.
        BatteryMonitor.instance.observers.remove(batteryInfoAbsCallback)
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val context = res.context
        // The preview writes fixed background and font colour values into res.style before super
        // builds the view, so the list item is drawn with those instead of what the style held.
        val margin = context.resources.getDimensionPixelSize(R.dimen.widget_preview_padding_block)
        // bg color
        CommBgColorFeature.setBgColor(res.style, 0)
        // font color
        res.style.putVal("font_color", 0xFFFFFF)
        return super.onItemPreviewView(res).apply {
            setPadding(margin, 0, margin, 0)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val views = RemoteContext(res, R.layout.appwidget_battery_block)
        // 背景
        views.setBackground(R.id.battery_bg_img, res)
        // 字体颜色
        val fontColor = WidgetHelper.getChipFontColor(res)
        // 字体大小
        val size = CommFontSizeFeature.getFontSize(res.style, 14)
        // 获取电池数据
        val batteryInfo = BatteryMonitor.instance.getBatteryInfo()
        views.setTextColor(R.id.battery_num_tv, fontColor)
        views.setTextColor(R.id.battery_tail_tv, fontColor)
        views.setTextColor(R.id.battery_tv, fontColor)
        views.setTextColor(R.id.battery_info_tv, fontColor)
        views.setTextViewTextSize(R.id.battery_num_tv, TypedValue.COMPLEX_UNIT_DIP, size+6)
        views.setTextViewTextSize(R.id.battery_tail_tv, TypedValue.COMPLEX_UNIT_DIP, size-4)
        views.setTextViewTextSize(R.id.battery_tv, TypedValue.COMPLEX_UNIT_DIP, size)
        // The info line gets the smallest text. It shows temperature and voltage divided down from
        // the raw readings, for example 305 gives 30.5 and 4123 gives 4.123 before
        // BatteryInfo.formatter shapes them, followed by the status.
        views.setTextViewTextSize(R.id.battery_info_tv, TypedValue.COMPLEX_UNIT_DIP, size-2)
        // 电量百分比
        views.setTextViewText(R.id.battery_num_tv, "${batteryInfo.level}")
        // 文本
        views.setTextViewText(R.id.battery_tv, "" + context.getString(R.string.battery_info))
        // 温度/电压/状态
        views.setTextViewText(
            R.id.battery_info_tv,
            "%s\u2103/%sV/%s".format(
                BatteryInfo.formatter.format(batteryInfo.temperature/10.0),
                BatteryInfo.formatter.format(batteryInfo.voltage/1000.0),
                batteryInfo.status
            )
        )
        views.setOnClickListener(R.id.parent_layout, Intent())
        return views
    }
}
