/*
 * Renders a home-screen widget around an amount that DayMoneyComm.calculateCurrentMoney computes
 * from monthly salary, working days, lunch break and work hours. Before work it shows a clock-in
 * layout, while working a countdown to the end time, and afterwards an off-work text. onUpdateView
 * reads the style and two persisted values, fills a fresh layout through its binding and returns
 * the binding's context. Clicks and date-change broadcasts change state and call notifyWidget. No
 * status other than before-work appears until the before-work layout has been tapped that day,
 * because the tap time is stored and checked with DateUtils.isToday.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import unnamed.WidgetView as BaseRemoteViews
import unnamed.WidgetDesign2 as BindDesign
import unnamed.BroadcastDispatcher
import unnamed.WorkStatusWidgetLayout as DayMoneyBinding
import unnamed.RemoteContext as LayoutRemoteViews
import unnamed.SquareImageRemoteViews as WidgetBgView
import unnamed.BackgroundDefaults as WidgetDefaults
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources as WidgetRes
import unnamed.setLinearLayoutIntent
import unnamed.setRelativeLayoutIntent
import unnamed.setTextViewIntent

@WidgetInfo(
    widgetName = "\u725b\u9a6c\u85aa\u8d44",
    widgetDescription = "",
    widgetId = 163,
    previewWidth = 2,
    previewHeight = 2,
    searchId = 1163,
    tags = ["\u5b9e\u7528", "\u725b\u9a6c", "\u5de5\u4f5c", "\u5de5\u8d44"],
)
@BindDesign(value = DayMoneyStyle1Design::class)
class DayMoneyStyle1Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * On a date change the stored tap time stops being today, so refreshing drops the widget back
     * to before-work.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_DATE_CHANGED -> {
                    notifyWidget()
                }
            }
        }
    }

    /**
     * Epoch milliseconds of the last before-work tap. The default 0 is never today, so a widget
     * that was never tapped stays in BEFORE_WORK.
     */
    private var clickStartTime: Long
        get() = store.getLong("click_start2", 0L)
        set(time) {
            store.putLong(time, "click_start2")
        }

    /**
     * Defaults to showing the amount, and tapping the amount flips it.
     */
    private var showAmount: Boolean
        get() = store.getBoolean("show_amount", true)
        set(show) {
            store.putBoolean("show_amount", show)
        }

    /**
     * Every branch ends in notifyWidget, and only the before-work and amount taps change persisted
     * state first.
     */
    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int,
    ) {
        when (viewId) {
            R.id.before_work_layout -> {
                // This tap counts as clocking in until the calendar day ends.
                clickStartTime = System.currentTimeMillis()
                notifyWidget()
            }

            R.id.working_layout -> {
                notifyWidget()
            }

            R.id.day_money_amount -> {
                showAmount = !showAmount
                notifyWidget()
            }

            else -> {
                notifyWidget()
            }
        }
    }

    override fun onCreate(res: WidgetRes) {
        super.onCreate(res)
        BroadcastDispatcher.instance.register(IntentFilter().apply { addAction(Intent.ACTION_DATE_CHANGED) }, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must unregister the same broadcastCall instance that onCreate registered.
        BroadcastDispatcher.instance.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res: WidgetRes): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_daymoneywidget_474x474_1747214433721_preview)
        }
    }

    override fun onUpdateView(res: WidgetRes): BaseRemoteViews {
        val style = res.style
        // 字体大小
        val fontSize = CommFontSizeFeature.getFontSize(style, 28)
        // 字体颜色
        val fontColor = CommFontColorFeature.readColor(style, WidgetDefaults.defaultColor())
        // 方格
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        // 方格对齐方式
        val wgtGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)

        val remoteViews = LayoutRemoteViews(res, R.layout.appwidget_interesting_day_money)
        val rv = DayMoneyBinding(remoteViews)

        // removeAllViews runs first so that the freshly built background is not added next to
        // views bgLayout already holds.
        WidgetBgView(res, false, true).apply {
            imageView.setBackground(res, if (isSquare) 1F else -1F)
            rv.bgLayout.removeAllViews()
            rv.bgLayout.addView(this)
        }

        rv.squareImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        rv.wgtViewLayout.setGravity(wgtGravity)
        rv.dayMoneyTitle.setTextColor(fontColor)
        rv.dayMoneyAmount.setTextColor(fontColor)
        rv.workStatus.setTextColor(fontColor)
        rv.chronometer.setTextColor(fontColor)
        rv.computerEmoji.setTextColor(fontColor)
        rv.beforeWorkTimeTv.setTextColor(fontColor)
        rv.afterWorkTitleTv.setTextColor(fontColor)
        // Secondary sizes derive from the main one. At the default 28, the title, status,
        // chronometer and start-time text get 12, the emoji 48 and the after-work title 10. At 14
        // the subtractions go negative, and coerceAtLeast holds them at 1.
        rv.dayMoneyTitle.setTextSizeDp((fontSize - 16).coerceAtLeast(1).toFloat())
        rv.dayMoneyAmount.setTextSizeDp(fontSize.toFloat())
        rv.workStatus.setTextSizeDp((fontSize - 16).coerceAtLeast(1).toFloat())
        rv.chronometer.setTextSizeDp((fontSize - 16).coerceAtLeast(1).toFloat())
        rv.computerEmoji.setTextSizeDp((fontSize + 20).toFloat())
        rv.beforeWorkTimeTv.setTextSizeDp((fontSize - 16).coerceAtLeast(1).toFloat())
        rv.afterWorkTitleTv.setTextSizeDp((fontSize - 18).coerceAtLeast(1).toFloat())
        val (startHour, startMinute) = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val (endHour, endMinute) = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        // Salary and lunch break are read by raw key with fallbacks 5000 and 2, and working days
        // with fallback 22. All three only feed calculateCurrentMoney.
        val monthlySalary = style.getValue(5000F, Float::class.javaObjectType, "float_0")
        val workingDays = CommTemplateInt0Feature.readInt(style, 22)
        val lunchBreak = style.getValue(2F, Float::class.javaObjectType, "float_1")

        // The tap overrides the clock. A tap today at 08:40 with a 09:00 start gives WORKING
        // early, while no tap today gives BEFORE_WORK even at 19:00, after an 18:00 end. A tap
        // today after the start leaves the clock's status unchanged.
        var workStatus = DayMoneyComm.getWorkStatus(startHour, startMinute, endHour, endMinute)
        if (DateUtils.isToday(clickStartTime)) {
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) {
                workStatus = DayMoneyComm.WorkStatus.WORKING
            }
        } else {
            workStatus = DayMoneyComm.WorkStatus.BEFORE_WORK
        }

        // WORKING and any other status fall to the else branch and show the cow and horse images.
        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                rv.cowImg.setViewGone()
                rv.horseImg.setViewGone()
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                rv.cowImg.setViewVisible()
                rv.horseImg.setViewVisible()
                rv.cowImg.setImageResource(R.drawable.appwidget_interesting_img_partying_face_1f973)
                rv.horseImg.setImageResource(R.drawable.appwidget_interesting_img_rolling_on_the_floor_laughing_1f923)
            }

            else -> {
                rv.cowImg.setViewVisible()
                rv.horseImg.setViewVisible()
                rv.cowImg.setImageResource(R.drawable.appwidget_interesting_img_cow_face_1f42e)
                rv.horseImg.setImageResource(R.drawable.appwidget_interesting_img_horse_face_1f434)
            }
        }

        // 控制显示状态
        rv.workingLayout.setVisibility(if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) View.GONE else View.VISIBLE)
        rv.beforeWorkLayout.setVisibility(if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) View.VISIBLE else View.GONE)
        val beforeWorkText = CommChooseWorkTimeFeature.getStartStr(style, "09:00") + context.getString(R.string.day_money_work_end)
        rv.beforeWorkTimeTv.setText(beforeWorkText)

        // 计算日薪和实时工资
        val currentMoney = DayMoneyComm.calculateCurrentMoney(
            startHour,
            startMinute,
            endHour,
            endMinute,
            monthlySalary!!,
            workingDays,
            lunchBreak!!
        )

        // 格式化显示
        val decimalFormat: NumberFormat = DecimalFormat("¥#,##0.00")
        // The text is set before the mask check, so hiding overwrites the real figure. Under an
        // English locale, 1234.5 shows as ¥1,234.50.
        rv.dayMoneyAmount.setText(decimalFormat.format(currentMoney))

        // 处理金额显示/隐藏
        if (!showAmount) {
            rv.dayMoneyAmount.setText("¥***.**")
        }

        // 控制状态文字显示
        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                rv.workStatus.setViewGone()
                rv.chronometer.setViewGone()
                rv.afterWorkTitleTv.setViewGone()
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                rv.workStatus.setViewVisible()
                rv.workStatus.setText(context.getString(R.string.day_money_work_off))
                rv.chronometer.setViewGone()
                rv.afterWorkTitleTv.setViewGone()
            }

            else -> {
                rv.workStatus.setViewGone()
                // Only this branch makes the chronometer and its title visible.
                updateCountdown(rv, endHour, endMinute)
            }
        }

        // Taps on these views reach onClick by id, and ids other than the three handled there only
        // refresh.
        rv.dayMoneyAmount.setTextViewIntent()
        rv.parentLayout.setRelativeLayoutIntent()
        rv.beforeWorkLayout.setLinearLayoutIntent()
        rv.workingLayout.setLinearLayoutIntent()
        return rv.context
    }

    /**
     * Targets today's end time: only the time fields are replaced, so the date stays today. The
     * wall-clock gap is added to elapsedRealtime because a chronometer's base is measured on that
     * clock. At 17:30 with an 18:00 end, countdownMillis is 1,800,000 and the base lands 30
     * minutes ahead.
     */
    private fun updateCountdown(
        rv: DayMoneyBinding,
        endHour: Int,
        endMinute: Int
    ) {
        // 计算下班倒计时 - 使用标准Chronometer
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis

        // 设置下班时间
        calendar.set(Calendar.HOUR_OF_DAY, endHour)
        calendar.set(Calendar.MINUTE, endMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val endTime = calendar.timeInMillis
        val countdownMillis = endTime - currentTime

        // 显示倒计时相关元素
        rv.afterWorkTitleTv.setViewVisible()
        rv.chronometer.setViewVisible()

        // 设置倒计时格式和方向 - 使用Android原生格式化
        rv.chronometer.setChronometerCountDown(true)
        // The format "%s" shows the time alone, and true starts it running.
        rv.chronometer.setChronometer(
            SystemClock.elapsedRealtime() + countdownMillis,
            "%s",
            true
        )
    }
}
