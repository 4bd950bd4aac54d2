/*
 * Runs a two-by-two stopwatch widget whose state is kept in the widget store under three keys: a
 * running flag, an accumulated duration and a control time that marks where counting effectively
 * began. Clicks on the play/pause and reset buttons change that state in onClick and then call
 * notifyWidget, after which onUpdateView rebuilds every view from the store. While running, the
 * on-screen chronometer ticks by itself from a base derived from the control time. While paused,
 * it is stopped and shows the stored duration as formatted by parseChronometerFormat.
 */
package com.jalnezo.widget.chronometer.minu

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Locale
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetProvider
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.Logger

@WidgetInfo(
    widgetId = 82,
    searchId = 1082,
    widgetName = "计时器",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2
)
@WidgetProvider(MiuiChronometer2x2WidgetProvider::class)
@WidgetDesignClass(MiuiChronometer2x2WidgetDesign::class)
class MiuiChronometer2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * Fallback label shown before the timer when the style holds no text content of its own.
         */
        const val DEF_CONTENT_TEXT = "摸鱼ing"
    }

    /**
     * Falls back to the current time when no control time is stored, so a running timer without a
     * saved start reads as zero elapsed.
     */
    private fun getControlTime(): Long {
        return getStore().getLong("control_time",System.currentTimeMillis())
    }

    /**
     * 设置开始的开始计时时间
     */
    private fun setControlTime(time:Long){
        getStore().putLong(time,"control_time")
    }

    private fun isRunning():Boolean{
        return getStore().getBoolean("is_running", false)
    }

    private fun setRunning(time:Boolean){
        getStore().putBoolean("is_running",time)
    }

    /**
     * Elapsed milliseconds frozen at the last pause; 0 if never paused or after a reset.
     */
    private fun getDurationTime(): Long {
        return getStore().getLong("duration",0)
    }

    private fun setDurationTime(time:Long){
        getStore().putLong(time,"duration")
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        Logger.log("$intent")

        if (viewId == com.example.raccoon.dialogwidget.R.id.handle_btn) { // 暂停或启动
            // Pausing freezes the elapsed time as now minus control time. Resuming moves the
            // control time back by the stored duration, so counting continues from where it
            // stopped. For example, a 90000 ms duration resumed at time T gives a control time of
            // T-90000, and pausing again at T+10000 stores 100000.
            if (isRunning()) {
                // 精确更新duration
                setDurationTime(System.currentTimeMillis() - getControlTime())
                setRunning(false)
            } else {
                setControlTime(System.currentTimeMillis() - getDurationTime())
                setRunning(true)
            }
            // Re-renders through onUpdateView so the button icon and the chronometer follow the
            // new state.
            notifyWidget()
        } else if (viewId == R.id.reset_btn) { // 重置
            // Only the duration is cleared; onUpdateView shows the reset button only while paused.
            setDurationTime(0)
            notifyWidget()

        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widgetStyle = res.style
        val rv = RemoteContext(res, R.layout.appwidget_chronometer_miui_card)
        val viewMap: MutableMap<Int, RVView> = HashMap()
        // region== add views ===
        val bg = RVRelativeLayout(rv, android.R.id.background)
        viewMap[android.R.id.background] = bg
        val main = RVRelativeLayout(rv, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = main
        val timer = RVChronometer(rv, R.id.chronometer)
        viewMap[R.id.chronometer] = timer
        val contentText = RVTextView(rv, R.id.tv)
        viewMap[R.id.tv] = contentText
        val handleBtn = RVImageView(rv, R.id.handle_btn)
        viewMap[R.id.handle_btn] = handleBtn
        val handleBtnReset = RVImageView(rv, R.id.reset_btn)
        viewMap[R.id.reset_btn] = handleBtnReset
        val topLayout = RVFrameLayout(rv, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = topLayout
        // endregion

        // region== data bind ===


        timer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        // 计时器前面的文本
        contentText.text =
            CommTextContentFeature.readContent(
                widgetStyle,
                DEF_CONTENT_TEXT
            )

        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // Chronometer bases use the elapsedRealtime clock, so the wall-clock elapsed time (now
        // minus control time) is subtracted from elapsedRealtime. That base shows the same elapsed
        // value and keeps ticking without further widget updates.
        if (isRunning()) {
            //开始计时
            timer.setChronometer(
                SystemClock.elapsedRealtime() - (System.currentTimeMillis() - getControlTime()),
                null, true
            )
            handleBtn.setImageResource(R.drawable.appwidget_chronometer_ic_round_pause_circle_filled_24)
            handleBtn.contentDescription = "暂停计时"
            handleBtnReset.setViewGone()
        } else {
            //暂停计时
            timer.setChronometer(
                SystemClock.elapsedRealtime() - getDurationTime(),
                null,
                false
            )
            // Overrides the stopped chronometer's own text with the stored duration in this
            // class's format.
            timer.setText(parseChronometerFormat(getDurationTime()))
            handleBtn.setImageResource(R.drawable.appwidget_chronometer_ic_round_play_circle_filled_24)
            handleBtn.contentDescription = "开始计时"
            // The reset button is hidden while running and visible while paused.
            handleBtnReset.setViewVisible()
        }
        //endregion

        // region== handle clicks ===
        handleBtn.setOnClickListener(Intent())
        // Empty intents only mark the views as clickable; each click comes back to onClick with
        // the view id.
        handleBtnReset.setOnClickListener(Intent())
        bg.setOnClickListener(Intent())
        //endregion
        return rv
    }

    /**
     * 格式化时间
     * @param ms 时间
     * @return 格式化后的字符串
     */
    fun parseChronometerFormat(ms: Long): String {
        // Splits the milliseconds into days, hours, minutes and seconds by repeated division and
        // remainder; for example, 3725000 ms gives 0 days, 1 hour, 2 minutes and 5 seconds.
        val days = (ms / 86400000).toInt()
        val daysRemain = ms - 86400000 * days
        val hours = (daysRemain / 3600000).toInt()
        val hoursRemain = daysRemain - 3600000 * hours
        val minutes = (hoursRemain / 60000).toInt()
        val secondsRemain = hoursRemain - 60000 * minutes
        val seconds = (secondsRemain / 1000).toInt()
        // Uses the coarsest format that fits. With days it shows days:hours:minutes and omits
        // seconds, so 90061000 ms gives "1:01:01". With hours it shows hh:mm:ss, so 3725000 ms
        // gives "01:02:05". Otherwise it shows mm:ss, so 65000 ms gives "01:05".
        if (days > 0) {
            return String.format(
                Locale.getDefault(), "%d:%02d:%02d",
                days,
                hours,
                minutes
            )
        } else if (hours > 0) {
            return String.format(
                Locale.getDefault(), "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        } else {
            return String.format(
                Locale.getDefault(), "%02d:%02d",
                minutes,
                seconds
            )
        }
    }
}
