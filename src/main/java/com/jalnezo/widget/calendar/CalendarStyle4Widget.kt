/*
 * Renders a 2x2 calendar widget: a lunar date line and three RVTextClock views drawn over a chosen
 * background, with squareView shown or hidden by the square setting. It refreshes only on
 * date-change broadcasts, registered in onCreate and removed in onDestroy, and has no calendar
 * content observer. onUpdateView reads font size, font color, accent, gravity and the square flag
 * from the style. At night it applies the same accent override as CalendarPure4x2Widget, on a
 * cloned style. Taps run the user's launch command, or open the calendar when none is set.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Calendar

import unnamed.BroadcastDispatcher
import unnamed.ColorUtils
import unnamed.BrowserLauncher as DefaultIntentLauncher
import unnamed.WidgetHelper as FontColorUtils
import unnamed.LayoutIntents as LayoutIntentUtils
import com.nlf.calendar.Lunar
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.StopwatchWidget
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
        widgetId = 159,
        widgetName = "日历#4",
        previewHeight = 2,
        previewWidth = 2,
        widgetDescription = "",
        tags = ["日历"],
        searchId = 1159
)
@WidgetDesign2(CalendarStyle4WidgetDesign::class)
class CalendarStyle4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Refreshes only on ACTION_DATE_CHANGED, so the lunar line follows the new day; other actions
     * are ignored.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    /**
     * An empty or null command falls back to opening the calendar.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        } else {
            DefaultIntentLauncher.openCalendar(context)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.instance.register(filter, broadcastCall)
    }

    /**
     * Removes the callback registered in onCreate, pairing each registration with one
     * unregistration.
     */
    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.instance.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).apply {
            // One preview image serves both day and night, unlike CalendarPure4x2Widget.
            setImageResource(R.drawable.appwidget_calendar_img_calendarstyle4widget_474x474_1744868577956_preview)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = if (res.isNight) res.style.clone() as WidgetStyle else res.style

        // As in the other widget, night mode puts 0xE6DC4D0E into a copy of the style before the
        // accent color is read.
        if (res.isNight) {
            CommTemplateColor0Feature.putColor(style, 0xE6DC4D0E.toInt())
        }

        // This single base size, default 14, sets all four text sizes below.
        var fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val fontColor = FontColorUtils.getChipFontColor(res)
        val accentColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xDC4D0E, 230)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        // The square flag defaults to off; it only toggles squareView's visibility.
        val square = CommSquareFeature.isSquareWithDefault(style, false)

        // 日历
        return with(StopwatchWidget(RemoteContext(res, R.layout.appwidget_calendar_4), 0)) {
            // A new background view is built on each update and swapped into bgLayout after
            // clearing it, so backgrounds never stack.
            val bgView = SquareImageRemoteViews(res, false, true)
            bgView.imageView.setBackground(res)

            viewLayout.setGravity(gravity)
            squareView.setVisibility(if (square) View.VISIBLE else View.GONE)

            bgLayout.removeAllViews()
            bgLayout.addView(bgView)

            val today = Calendar.getInstance()
            val solarDate = Solar(today)
            val lunarDate = Lunar(solarDate)

            // Builds the lunar line as year年month月day from today's Lunar date.
            textView.setText("${lunarDate.year}年${lunarDate.monthInChinese}月${lunarDate.dayInChinese}")
            // The three clock views are reached by casting the holder's views to RVTextClock,
            // which throws ClassCastException if the layout binds another type. The first clock
            // uses the font color at alpha 230, handleButton full font color and resetButton the
            // accent.
            textView.setTextColor(ColorUtils.withAlpha(fontColor, 230))
            (chronometerView as RVTextClock).setTextColor(ColorUtils.withAlpha(fontColor, 230))
            (handleButton as RVTextClock).setTextColor(fontColor)
            (resetButton as RVTextClock).setTextColor(accentColor)

            // Sizes derive from one base: with the default 14, the four views get 14, 16, 40 and
            // 18 dp.
            textView.setTextSizeDp(fontSize)
            (chronometerView as RVTextClock).setTextSizeDp(fontSize + 2)
            (handleButton as RVTextClock).setTextSizeDp(fontSize + 26)
            (resetButton as RVTextClock).setTextSizeDp(fontSize + 4)

            // Sets the click intent on the root layout, so a tap anywhere reaches onClick.
            LayoutIntentUtils.setRelativeLayoutIntent(rootLayout)
            host
        }
    }
}
