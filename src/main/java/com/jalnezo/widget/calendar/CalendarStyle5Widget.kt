/*
 * Renders a 2×2 calendar widget with a square background, a text clock, a solar month and weekday
 * line, and the lunar month and day in an accent colour. In onCreate it registers for
 * ACTION_DATE_CHANGED, and in onDestroy it unregisters. When the date changes, notifyWidget
 * redraws the widget so the dates stay current. Every redraw takes its colours, square visibility
 * and gravity from the style set by CalendarStyle5Design.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Gravity

import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Calendar
import java.util.Locale

import unnamed.BroadcastDispatcher
import unnamed.BrowserLauncher
import unnamed.LayoutIntents as DialogActionHandler
import com.nlf.calendar.Lunar
import unnamed.NotificationOrDateView
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.getChipFontColor

@WidgetInfo3(
    widgetId = 179,
    widgetName = "日历#5",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    searchId = 1179,
    tags = ["日历", "农历"]
)
@WidgetDesign2(
    CalendarStyle5Design::class
)
class CalendarStyle5Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A user-set launch command takes priority. When it is empty, a click opens the calendar app
        // instead.
        val launchCmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(launchCmd)) {
            LaunchUtils.launch(context, launchCmd)
        } else {
            BrowserLauncher.openCalendar(context)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Only date changes matter here, because the clock text updates on its own while the two
        // date lines are fixed when they are rendered.
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.register(intentFilter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    /**
     * One shared instance lets the same callback object be passed to both register and unregister.
     * Property initializers run during construction, so this is set before onCreate uses it.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            // Kotlin's equals on a nullable String returns false for a null action, so an intent
            // without an action is ignored.
            if (intent.action.equals(Intent.ACTION_DATE_CHANGED)) {
                notifyWidget()
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontColor = res.getChipFontColor()
        // If the style has no accent colour, the given fallback colour and 230 are passed to
        // getColorWithAlpha.
        val themeColor: Int = CommTemplateColor0Feature.getColorWithAlpha(style, 14437646, 230)
        // The square is shown by default, matching the design page.
        val isShowSquare = CommSquareFeature.isSquareWithDefault(style, true)

        val square = SquareImageRemoteViews(res, true, true)

        val dateView = NotificationOrDateView(
            RemoteContext(
                res,
                R.layout.appwidget_calendar_style_5
            ),
            0
        )
        square.imageView.setBackground(res, true, 1.0f)

        dateView.frameLayout.run {
            // The frame is cleared first so that each redraw holds a single square instead of
            // piling up one per update.
            removeAllViews()
            addView(square)
        }

        (dateView.contentLayout as RVRelativeLayout).setGravity(CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP))
        dateView.imageView.setVisibility(isShowSquare)

        (dateView.titleText as RVTextClock).setTextColor(fontColor)

        // Solar and Lunar are both taken from this one Calendar instant, so the two date lines
        // always agree.
        val solarDate = Solar(Calendar.getInstance())
        dateView.infoText.run {
            setTextColor(fontColor)
            // Solar months run from 1 to 12 and index chinese_num directly; for March, month 3
            // reads element 3. WEEK is indexed by week, where 0 is Sunday.
            setText(String.format(Locale.getDefault(), "%s月·周%s", res.context.resources.getStringArray(R.array.chinese_num)[solarDate.month], SolarUtil.WEEK[solarDate.week]))
        }
        // Lunar is converted from the same Solar object, not read again from the clock.
        val lunarDate = Lunar(solarDate)
        dateView.timeText.run {
            setTextColor(themeColor)
            setText(String.format(Locale.getDefault(), "%s月%s", lunarDate.monthInChinese, lunarDate.dayInChinese))
        }
        // Only the image layout gets the click intent. Clicks then arrive in onClick.
        DialogActionHandler.setRelativeLayoutIntent(dateView.imageLayout as RVRelativeLayout)

        return dateView.remoteViews
    }
}
