/*
 * Shows a work-day widget that counts down to the configured end of work. onUpdateView reads the
 * style settings for size, colour, alignment, square background, gender and work hours, then works
 * out a status with DayMoneyComm. It then shows exactly one of three areas: the before-work
 * prompt, the running countdown or the after-work title. The time of the last tap on the
 * before-work area is kept in store. onClick writes that time and calls notifyWidget, which
 * redraws the widget through onUpdateView, so the stored value decides whether the day counts as
 * started.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.format.DateUtils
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
import java.util.Locale
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.DialogActionHandler
import unnamed.WidgetResources
import unnamed.WorkTimeWidget
import unnamed.WidgetView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews

/**
 * The widget is listed with a 2 by 2 preview, and widgetId 168 and searchId 1168 are fixed
 * identifiers for this widget.
 */
@WidgetInfo3(
    previewHeight = 2,
    previewWidth = 2,
    searchId = 1168,
    tags = ["实用", "工作", "时间", "倒计时"],
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    widgetId = 168,
    widgetName = "下班倒计时#3"
)
/**
 * Points the widget at WorkCountdownStyle3Design, which supplies its settings pages.
 */
@WidgetDesign2(WorkCountdownStyle3Design::class)
class WorkCountdownStyle3Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    //点击上班按钮的时间
    private var clickStartTime: Long
        get() = store.getLong("click_start", 0)
        set(value) {
            // The value is written under the same "click_start" key the getter reads, so the tap
            // survives across updates; with nothing stored the getter returns 0.
            store.putLong(value, "click_start")
        }

    /**
     * 更新倒计时
     */
    private fun updateCountdown(viewBinding: WorkTimeWidget, endHour: Int, endMinute: Int) {
        // The result is added to elapsedRealtime below, so it is treated as milliseconds until the
        // end time.
        val timeToEnd: Long = DayMoneyComm.calculateTimeToEnd(endHour, endMinute)

        // 配置 Chronometer 为倒计时
        viewBinding.chronometer.setChronometerCountDown(true)

        // 设置倒计时结束时间
        viewBinding.chronometer.setChronometer(
            SystemClock.elapsedRealtime() + timeToEnd,
            "%s",
            true
        ) // 使用 elapsedRealtime
    }

    /**
     * Every click redraws the widget, but only a tap on before_work_layout changes state.
     */
    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        // Recording the tap time is what lets onUpdateView later treat today as started even
        // before the configured start hour.
        if (viewId == R.id.before_work_layout) {
            clickStartTime = System.currentTimeMillis()
        }
        notifyWidget()
    }

    /**
     * 用于控制面板预览
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        // The panel preview is a fixed image, so it does not reflect any style settings.
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_workcountdownstyle3widget_474x474_1748935927024_preview)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontSize =
            CommFontSizeFeature.getFontSize(style, 16)
        val fontColor =
            CommFontColorFeature.readColor(style, BackgroundDefaults.defaultFontColor())
        val gravity =
            CommAndroidSquareGravityFeature.readGravity(style, 51)
        // Without a saved choice the background is not square, so the image gets -1f and the
        // square view stays hidden.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val isGirl = CommGenderFeature.isGirl(style)

        //初始化视图
        val remoteViews = RemoteContext(res, R.layout.appwidget_interesting_work_countdown_style_3)
        val viewBinding = WorkTimeWidget(remoteViews)
        val bgImageVim = SquareImageRemoteViews(
            res,
            false,
            true
        )

        //背景
        bgImageVim.imageView.setBackground(res, false, if (isSquare) 1f else -1f)
        // Clearing the container first keeps repeated updates from stacking one background on
        // another.
        viewBinding.bgLayout.apply {
            removeAllViews()
            addView(bgImageVim)
        }
        viewBinding.square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        //设置全局对齐方式
        viewBinding.wgtViewLayout.setGravity(gravity)

        //设置字号和颜色
        viewBinding.chronometer.apply {
            setTextColor(fontColor)
            setTextSizeDp(fontSize.toFloat())
        }
        viewBinding.workTimeTitleTv.apply {
            setTextColor(fontColor)
            // Secondary texts are 4 smaller than the countdown and the button is 6 smaller, so the
            // default 16 gives 16, 12 and 10.
            setTextSizeDp((fontSize - 4).toFloat())
        }
        viewBinding.startWorkTv.apply {
            setTextColor(fontColor)
            setTextSizeDp((fontSize - 4).toFloat())
        }
        viewBinding.startWorkBtn.apply {
            setTextColor(fontColor)
            setTextSizeDp((fontSize - 6).toFloat())
        }
        viewBinding.afterWorkTitleTv.apply {
            setTextColor(fontColor)
            setTextSizeDp((fontSize - 4).toFloat())
        }

        //处理工作状态逻辑
        // 获取工作时间范围（格式为 "HH:mm"）
        val (startHour: Int, startMinute: Int) = CommChooseWorkTimeFeature.getStart(
            style,
            "09:00"
        )
        // The start defaults to "09:00" and the end to "18:00" when no work time is chosen.
        val (endHour: Int, endMinute: Int) = CommChooseWorkTimeFeature.getEnd(
            style,
            "18:00"
        )

        // 获取当前时间和工作状态
        var workStatus = DayMoneyComm.getWorkStatus(
            startHour,
            startMinute,
            endHour,
            endMinute
        )

        //如果最后一次点击上班不是今天，重置为等待上班；如果是今天且尚未到上班时间，视为工作中
        val currentStatus = if (DateUtils.isToday(clickStartTime)) {
            // A tap today before the start time moves the status to WORKING. For example, with a
            // 09:00 start and a tap at 08:30, the countdown to 18:00 begins at once.
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) {
                DayMoneyComm.WorkStatus.WORKING
            } else {
                workStatus
            }
        } else {
            // With no tap today, including the initial value 0, the widget shows BEFORE_WORK even
            // at 14:00 or after the end time, so each day must be started by a tap.
            DayMoneyComm.WorkStatus.BEFORE_WORK
        }

        //画对应工作状态的图标
        viewBinding.statusImg.setImageResource(
            DayMoneyComm.getStatusStyle2Img(
                status = currentStatus,
                isGirl = isGirl
            )
        )

        // 根据不同工作状态处理 UI
        when (currentStatus) {
            // Only the before-work layout stays visible, and it shows the start time formatted
            // with the default locale.
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                //隐藏下班提示
                viewBinding.afterWorkTitleTv.setViewGone()
                viewBinding.workTimeLayout.setViewGone()
                viewBinding.beforeWorkLayout.setViewVisible()
                // 设置开始工作时间
                viewBinding.startWorkTv.setText(
                    String.format(
                        Locale.getDefault(),
                        context.getString(R.string.work_countdown_start_work_format),
                        startHour,
                        startMinute
                    )
                )
            }

            // The countdown is restarted on every redraw from the current elapsedRealtime, so its
            // end point follows the configured end time.
            DayMoneyComm.WorkStatus.WORKING -> {
                //隐藏下班提示
                viewBinding.afterWorkTitleTv.setViewGone()
                viewBinding.workTimeLayout.setViewVisible()
                viewBinding.beforeWorkLayout.setViewGone()
                // 开始倒计时
                updateCountdown(viewBinding, endHour, endMinute)
            }

            // Both the countdown and the start prompt are hidden, and only the after-work title
            // remains.
            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                viewBinding.afterWorkTitleTv.setViewVisible()
                viewBinding.workTimeLayout.setViewGone()
                viewBinding.beforeWorkLayout.setViewGone()
            }
        }

        //处理动作
        viewBinding.beforeWorkLayout.setOnClickListener(Intent())
        // The whole parent layout gets the dialog action, separate from the click set on the
        // before-work area.
        DialogActionHandler.setRelativeLayoutIntent(viewBinding.parentLayout)

        // The RemoteViews are built again on each update, so nothing from an earlier render
        // carries over.
        return viewBinding.remoteViews
    }
}
