/*
 * Draws a 2x2 terminal-style panel that lists a user name, a device name, battery level and
 * temperature, and memory use, each line in a fixed color. onCreate registers a battery observer
 * and onDestroy removes it; between those two calls, each battery report triggers notifyWidget
 * unless the widget is paused. onUpdateView reads the style settings and the current battery and
 * memory figures, fills a CommandPanelWidget built from one layout and nests a cursor layout
 * inside it. A tap on any view launches the command stored by CommLaunchFeature.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.BackgroundDefaults
import unnamed.BatteryInfo
import unnamed.BatteryMonitor
import unnamed.BatteryObserver
import unnamed.ByteFormatter
import unnamed.CommandPanelWidget
import unnamed.ContextIntentFactory
import unnamed.CursorTextWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.SquareImageRemoteViews
import unnamed.RemoteContext
import unnamed.DialogActionHandler

/**
 * 极客终端 #1
 */
@WidgetInfo3(
    widgetId = 131,
    searchId = 1131,
    widgetName = "极客终端#1",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2
)
@WidgetDesign2(Term2x2Design::class)
class Term2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * 电量监听
     */
    private val batteryInfoAbsCallback: BatteryObserver<BatteryInfo> =
        object : BatteryObserver<BatteryInfo>() {
            // Refreshes are skipped while isPause() is true; a report that arrives then is
            // dropped, not queued.
            override fun call(batteryInfo: BatteryInfo) {
                if (isPause()) {
                    // 暂停状态
                    return
                }

                // 更新
                notifyWidget()
            }
        }

    /**
     * viewId is ignored. TextUtils.isEmpty treats null and "" alike, so with no saved command a
     * tap does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 设置跳转
        val pageUri = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(pageUri)) {
            LaunchUtils.launch(context, pageUri)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)

        // 添加电量监听
        val batteryMonitor = BatteryMonitor.instance
        batteryMonitor.queryBattery()
        batteryMonitor.observers.add(batteryInfoAbsCallback)
    }

    override fun onDestroy() {
        super.onDestroy()

        // 移除监听
        val batteryMonitor = BatteryMonitor.instance
        // Removing the same batteryInfoAbsCallback instance that onCreate added stops this
        // widget's notifyWidget calls after it is destroyed.
        batteryMonitor.observers.remove(batteryInfoAbsCallback)
    }

    override fun onItemPreviewView(res: WidgetResources): View {

        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(
            R.drawable.appwidget_interesting_term_2x2_preview
        )
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // 字体大小
        val fontSize = CommFontSizeFeature.getFontSize(style, 12)
        val square = CommSquareFeature.isSquareWithDefault(style, true)
        val defaultRadius: Int = BackgroundDefaults.defaultRadius
        val radius = CommBgRadiusFeature.readRadius(style, defaultRadius)
        val gravity = CommAndroidSquareGravityFeature.readGravity(
            style,
            Gravity.LEFT or Gravity.TOP
        )

        // 读取参数
        val text_content = style.readValue("leo", String::class.java, "text_content") as String
        val string_0 = style.readValue(Build.DEVICE, String::class.java, "string_0") as String
        val batteryMonitor = BatteryMonitor.instance
        // 电量
        val battery = batteryMonitor.getBatteryInfo().level
        // 温度
        val bgTemp = batteryMonitor.getBatteryInfo().temperature
        // Dividing by 10.0 turns a raw value such as 312 into 31.2 before BatteryInfo.formatter
        // formats it.
        val batteryTemp = BatteryInfo.formatter.format(bgTemp / 10.0)

        // 可用内存
        val freeMemory = ContextIntentFactory.getFreeMemory()
        // 总内存
        val totalMemory = ContextIntentFactory.getTotalMemory()

        // 底部圆角
        val frameLayoutRemoteViews: SquareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        // This bottom background uses defaultRadius, not the radius read from style above. Only
        // the top bar follows that radius, through getTopBubbleBackground.
        frameLayoutRemoteViews.imageView.setBackground(
            res, -0xe1e1e2, 255, defaultRadius, true,
            if (square) 1f else -1f
        )


        val remoteContext: RemoteContext = RemoteContext(
            res, R.layout.appwidget_interesting_term_2x2
        )
        val term: CommandPanelWidget = CommandPanelWidget(remoteContext)

        // 设置背景
        term.bgLayout.removeAllViews()
        term.bgLayout.addView(frameLayoutRemoteViews)

        // 顶部圆角
        val actionBgLayout = term.actionBgLayout
        actionBgLayout.setColorFilterWidthAlpha(-0xc7c7c8)
        actionBgLayout.setImageResource(
            WidgetHelper.getTopBubbleBackground(radius)
        )

        // 设置外观
        term.square.setVisibility(if (square) View.VISIBLE else View.GONE)
        term.wgtViewLayout.setGravity(gravity)

        // 添加光标
        val remote2Context: RemoteContext = RemoteContext(
            res,
            R.layout.appwidget_interesting_term_child_cursor
        )
        val termCursor: CursorTextWidget = CursorTextWidget(remote2Context)

        val termCursorLayout = term.cmdCursorLayout
        termCursorLayout.removeAllViews()
        // The cursor comes from a second RemoteContext with its own layout. It is added into
        // cmdCursorLayout after that layout is cleared, so rebuilds do not stack cursors.
        termCursorLayout.addView(termCursor.context)
        termCursor.cmdCursorTv.setBackgroundColor(Color.WHITE)

        // 添加内容
        val cmd1NameTv = term.cmd1NameTv
        cmd1NameTv.text = (text_content)
        val cmd2Tv = term.cmd2Tv
        cmd2Tv.text = (String.format("[\uD83D\uDCF1]  %s", string_0))
        val cmd3Tv = term.cmd3Tv
        // %% prints a literal percent sign. With level 85 and "31.2", the line ends in "85%
        // 31.2℃". %d requires level to be an integer type.
        cmd3Tv.text = (String.format("[\uD83D\uDD0B]  %d%% %s℃", battery, batteryTemp))
        val cmd5Tv = term.cmd5Tv
        // Used memory is total minus free. Spaces are stripped from both formatted sizes, so the
        // pair reads as used/total with no gaps.
        cmd5Tv.text = (String.format(
            "[\uD83D\uDCBE]  %s/%s",
            ByteFormatter.formatSize((totalMemory - freeMemory)).replace(" ", ""),
            ByteFormatter.formatSize(totalMemory).replace(" ", "")
        ))
        val cmd6NameTv = term.cmd6NameTv
        // The last prompt line repeats text_content and reuses the first line's colors, so the
        // first and last rows look alike.
        cmd6NameTv.text = (text_content)

        // 字体颜色
        cmd1NameTv.setTextColor(-0x95068b)
        term.cmd1Symbol1Tv.setTextColor(-0x1)
        term.cmd1Symbol2Tv.setTextColor(-0x9e8b06)
        val cmd1CmdTv = term.cmd1CmdTv
        cmd1CmdTv.setTextColor(-0x1)
        cmd2Tv.setTextColor(-0x1)
        cmd3Tv.setTextColor(-0x48a)
        term.cmd4Tv.setTextColor(-0x19197)
        cmd5Tv.setTextColor(-0x38505)
        cmd6NameTv.setTextColor(-0x95068b)
        term.cmd6Symbol1Tv.setTextColor(-0x1)
        term.cmd6Symbol2Tv.setTextColor(-0x9e8b06)

        // text size
        cmd1NameTv.setTextSizeDp(fontSize.toFloat())
        term.cmd1Symbol1Tv.setTextSizeDp(fontSize.toFloat())
        term.cmd1Symbol2Tv.setTextSizeDp(fontSize.toFloat())
        cmd1CmdTv.setTextSizeDp(fontSize.toFloat())
        cmd2Tv.setTextSizeDp(fontSize.toFloat())
        cmd3Tv.setTextSizeDp(fontSize.toFloat())
        term.cmd4Tv.setTextSizeDp(fontSize.toFloat())
        cmd5Tv.setTextSizeDp(fontSize.toFloat())
        cmd6NameTv.setTextSizeDp(fontSize.toFloat())
        term.cmd6Symbol1Tv.setTextSizeDp(fontSize.toFloat())
        term.cmd6Symbol2Tv.setTextSizeDp(fontSize.toFloat())

        DialogActionHandler.setRelativeLayoutIntent(term.parentLayout)

        // term.context is the RemoteContext built for the main layout, now holding the background
        // and cursor children.
        return term.context
    }

}
