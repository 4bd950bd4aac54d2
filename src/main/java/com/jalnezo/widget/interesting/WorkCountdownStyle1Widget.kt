/*
 * Renders a home-screen widget that shows one of three states for today: before work, working with
 * a live countdown to the configured end time, or after work. onUpdateView computes the state with
 * DayMoneyComm and then overrides it using a tap timestamp kept in store under "click_start".
 * onClick writes that timestamp when the before-work layout is tapped and then calls notifyWidget.
 * The next onUpdateView reads the timestamp to move from before work to working.
 */
package com.jalnezo.widget.interesting

import android.content.Context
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
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Calendar
import java.util.concurrent.TimeUnit

import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.WorkStatusWidget

@WidgetInfo3(
    widgetId = 165,
    searchId = 1165,
    widgetName = "下班倒计时",
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    tags = ["实用", "工作", "时间", "倒计时"],
    previewWidth = 2,
    previewHeight = 2
)
@WidgetDesign2(WorkCountdownStyle1Design::class)
class WorkCountdownStyle1Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Each array holds one emoji, so random() in onUpdateView always returns that same one.
     */
    private val beforeWorkEmojis = arrayOf("💻")
    private val afterWorkEmojis = arrayOf("🎉")

    /**
     * Returns the milliseconds from now until endHour:endMinute:00.000 on today's date, never
     * tomorrow's. With an 18:00 end, at 17:30 it returns 1,800,000, and at 18:10 it returns
     * -600,000.
     */
    private fun calculateTimeToEnd(endHour: Int, endMinute: Int): Long {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis

        calendar.apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        return calendar.timeInMillis - currentTime
    }

    /**
     * The running image is chosen when at most one hour (3,600,000 ms) remains, including zero and
     * negative values; otherwise the desk image is chosen. Either image comes in a girl or boy
     * variant. With 45 minutes left (2,700,000 ms) it picks running, and with 90 minutes it picks
     * desk.
     */
    private fun getBackgroundDrawable(isGirl: Boolean, timeToEnd: Long): Int {
        val oneHour = TimeUnit.HOURS.toMillis(1)
        return when {
            timeToEnd <= oneHour -> {
                if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_run_girl_style_1
                else R.drawable.appwidget_interesting_img_work_countdown_run_boy_style_1
            }

            else -> {
                if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_desktop_girl_style_1
                else R.drawable.appwidget_interesting_img_work_countdown_desktop_boy_style_1
            }
        }
    }

    /**
     * Returns 0 when no tap was ever stored. DateUtils.isToday(0) is false, so onUpdateView then
     * forces the before-work state.
     */
    private fun getClickStartTime(): Long = store.getLong("click_start", 0L)
    private fun setClickStartTime(time: Long) {
        store.putLong(time, "click_start")
    }

    /**
     * The chronometer counts against elapsedRealtime, not wall-clock time, so the remaining span
     * is added to the current elapsedRealtime. For example, 1,800,000 ms left at elapsedRealtime
     * 5,000,000 gives the base 6,800,000.
     */
    private fun updateCountdown(widget: WorkStatusWidget, endHour: Int, endMinute: Int) {
        val timeToEnd = calculateTimeToEnd(endHour, endMinute)
        widget.chronometer.apply {
            // 设置倒计时模式
            setChronometerCountDown(true)
            // 设置结束时间（当前时间 + 剩余时间）
            val endTime = SystemClock.elapsedRealtime() + timeToEnd
            setChronometer(endTime, "%s", true)
        }
    }

    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        // Only a tap on the before-work layout records the start time; any view id still reaches
        // notifyWidget.
        if (viewId == R.id.before_work_layout) {
            setClickStartTime(System.currentTimeMillis())
        }
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // 预创建预览视图
        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_workcountdownwidget_474x474_1748223503524_preview)
        }
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultFontColor())
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val isGirl = CommGenderFeature.isGirl(style)

        val rc = RemoteContext(res, R.layout.appwidget_interesting_work_countdown)
        val widget = WorkStatusWidget(rc)
        // The background is rebuilt on every update, and removeAllViews runs before addView so
        // repeated renders hold one background view. Square mode passes 1f to setBackground, and
        // -1f is passed otherwise.
        widget.bgLayout.apply {
            val bg = SquareImageRemoteViews(res, false, true)
            bg.imageView.setBackground(res, false, if (isSquare) 1f else -1f)
            removeAllViews()
            addView(bg)
        }
        widget.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        with(widget) {
            // 设置对齐方式
            wgtViewLayout.setGravity(gravity)

            // 设置默认颜色
            workStatusTitle.setTextColor(fontColor)
            chronometer.setTextColor(fontColor)
            workingWeekTitle.setTextColor(fontColor)
            afterWorkTitleTv.setTextColor(fontColor)
            afterWorkTc.setTextColor(fontColor)

            // 设置默认大小
            workStatusTitle.setTextSizeDp(fontSize.toFloat())
            // 设置上下班倒计时的大字体（下班倒计时用于显示时间）
            chronometer.setTextSizeDp((fontSize + 6).toFloat())
            workingWeekTitle.setTextSizeDp(fontSize.toFloat())
            // The after-work title uses the base size plus 2, and the chronometer uses the base
            // plus 6. With the default base of 14, these give 16 and 20.
            afterWorkTitleTv.setTextSizeDp((fontSize + 2).toFloat())
            //上下班文案
            afterWorkTc.setTextSizeDp(fontSize.toFloat())
        }

        // 获取工作状态
        val (workUpTimeHour, workUpTimeMinute) = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val (workDoneTimeHour, workDoneTimeMinute) = CommChooseWorkTimeFeature.getEnd(style, "18:00")

        // Without a tap today, the computed state is dropped, even AFTER_WORK, so every render
        // shows the before-work layout until that tap.
        var workStatus = DayMoneyComm.getWorkStatus(
            workUpTimeHour, workUpTimeMinute,
            workDoneTimeHour, workDoneTimeMinute
        )

        // 如果今天点击过开始按钮，"上班前"状态变为"工作中"，但"下班后"仍然为"下班后"
        if (DateUtils.isToday(getClickStartTime())) {
            // Only BEFORE_WORK is upgraded here, so a tap made after the end time still leaves the
            // after-work layout.
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK)
                workStatus = DayMoneyComm.WorkStatus.WORKING
        } else {
            // 如果今天没点击过开始按钮，强制切换到"上班前"状态
            workStatus = DayMoneyComm.WorkStatus.BEFORE_WORK
        }

        // 根据状态更新UI
        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                widget.workStatusImg.setViewGone()
                val emoji = beforeWorkEmojis.random()
                widget.beforeWorkEmoji.setText(emoji)
                widget.beforeWorkLayout.setViewVisible()
                widget.workingLayout.setViewGone()
                widget.afterWorkLayout.setViewGone()
            }

            DayMoneyComm.WorkStatus.WORKING -> {
                // The image is picked once per render, so the switch to the running variant
                // happens only on a later onUpdateView, not as the chronometer ticks.
                val timeToEnd = calculateTimeToEnd(workDoneTimeHour, workDoneTimeMinute)
                val backgroundDrawable = getBackgroundDrawable(isGirl, timeToEnd)
                widget.workStatusImg.setImageResource(backgroundDrawable)
                widget.workStatusImg.setViewVisible()
                widget.beforeWorkLayout.setViewGone()
                widget.workingLayout.setViewVisible()
                widget.afterWorkLayout.setViewGone()
                // 更新倒计时
                updateCountdown(widget, workDoneTimeHour, workDoneTimeMinute)
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                widget.workStatusImg.setViewGone()
                val emoji = afterWorkEmojis.random()
                widget.afterWorkEmoji.setText(emoji)
                widget.beforeWorkLayout.setViewGone()
                widget.workingLayout.setViewGone()
                widget.afterWorkLayout.setViewVisible()
            }
            else -> {}
        }

        // Click intents are attached to all three layouts, whichever one is visible.
        DialogActionHandler.setLinearLayoutIntent(widget.beforeWorkLayout)
        DialogActionHandler.setLinearLayoutIntent(widget.workingLayout)
        DialogActionHandler.setLinearLayoutIntent(widget.afterWorkLayout)

        // 返回RemoteViews实例
        return widget.context
    }
}
