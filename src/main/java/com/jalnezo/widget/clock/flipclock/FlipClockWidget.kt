/*
 * Renders a flip-clock home-screen widget and keeps it redrawing on time. When the style's seconds
 * flag is 1, onUpdateView builds a layout with three flip bitmaps; otherwise it builds one with
 * two. Two self-rescheduling main-thread Runnables call notifyWidget at each second or minute
 * boundary, and runUpdateHandle keeps only one of them queued. onCall, onTimeline and screen-on
 * restart the matching ticker, while onDestroy, screen-off and a paused timeline remove both.
 * mHasSecond is the shared state: it is refreshed from the style on every call and update, and
 * read when the screen turns back on.
 */
package com.jalnezo.widget.clock.flipclock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockView
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.dalsatec.core.BaseApplication
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType

import kotlin.math.min

import unnamed.BackgroundDefaults
import unnamed.ByteFormatter
import unnamed.DialogActionHandler
import unnamed.Logger
import unnamed.RemoteContext
import unnamed.ShapeBackgroundLayout
import unnamed.ShapeBackgroundThreeLayout
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetName = "翻页时钟", widgetDescription = "", previewWidth = 4, previewHeight = 2,
    needWidth = 4, needHeight = 2, widgetId = 118, searchId = 1118
)
@WidgetDesign2(FlipClockWidgetDesign::class)
class FlipClockWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Starts as true, so a screen-on before any style has been read starts the seconds ticker.
     */
    private var mHasSecond = true
    override fun onCall(obj: Any?) {
        // A null argument returns without touching the tickers; a non-null value of another type
        // makes the cast throw.
        val style = obj as WidgetStyle? ?: return
        mHasSecond = FlipClockStyleFeature.getStyle(style) == 1
        runUpdateHandle(mHasSecond)
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val command = CommLaunchFeature.getCmd(style)
        // A launch command set through CommLaunchFeature takes priority over opening the
        // full-screen FlipClockActivity.
        if (!TextUtils.isEmpty(command)) {
            LaunchUtils.launch(context, command)
        } else {
            // FLAG_ACTIVITY_NEW_TASK is needed because this context is not necessarily an
            // Activity.
            context.startActivity(Intent(context, FlipClockActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(Log.DEBUG, TAG, "onDestroy")
        // Both tickers repost themselves forever, so they must be removed here or they would keep
        // firing after the widget is gone.
        BaseApplication.removeMainCallbacks(mSecondTicker)
        BaseApplication.removeMainCallbacks(mMinuteTicker)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val previewImg = ScalableImageView(res.context)
        previewImg.setScalableType(ScalableType.CENTER_CROP)
        previewImg.setImageResource(R.drawable.appwidget_clock_img_preview_flip)
        return previewImg
    }

    override fun onScreen(isOn: Boolean) {
        super.onScreen(isOn)
        if (isOn) {
            runUpdateHandle(mHasSecond)
        } else {
            BaseApplication.removeMainCallbacks(mSecondTicker)
            BaseApplication.removeMainCallbacks(mMinuteTicker)
        }
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        val style = res.style
        mHasSecond = FlipClockStyleFeature.getStyle(style) == 1
        Logger.log(Log.DEBUG, TAG, "onTimeline mHasSecond=$mHasSecond")
        // While paused, no ticker stays queued; the next unpaused timeline call restarts the right
        // one.
        if (!isPause()) {
            runUpdateHandle(mHasSecond)
        } else {
            BaseApplication.removeMainCallbacks(mSecondTicker)
            BaseApplication.removeMainCallbacks(mMinuteTicker)
        }
        return super.onTimeline(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        mHasSecond = FlipClockStyleFeature.getStyle(style) == 1
        val is24Mode = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
        val padding = CommTemplateProgress0Feature.readProgress(style, 16)
        val p = ByteFormatter.toPixels(res.context, padding).toInt()
        // The seconds layout adds a third flip image and splits the width three ways instead of
        // two.
        val remoteView = if (mHasSecond) {
            val holder = ShapeBackgroundThreeLayout(RemoteContext(res, R.layout.appwidget_clock_flip_second))
            val bgContainer = SquareImageRemoteViews(res, false, true)
            bgContainer.imageView.setBackground(res, 0, 255, BackgroundDefaults.defaultRadius)
            holder.wgtViewLayout.apply {
                removeAllViews()
                addView(bgContainer)
            }
            // The padding setting defaults to 16 and is converted with ByteFormatter.toPixels
            // before it is applied to the background layout.
            holder.bgLayout.setPadding(p) // padding
            // Each bitmap's side fits a third of the width and the full height; for example, a
            // 400×180 widget gives min(133, 180) = 133, while the minute branch gives min(200,
            // 180) = 180.
            val min = min(res.size.x / 3, res.size.y)
            val dataDigit = if (is24Mode) 3 else 2
            val digit = FlipClockView.INITIAL_DATA_TYPE
            // Only the first bitmap depends on the 24-hour setting, which passes 3 instead of 2;
            // all bitmaps are rendered from the current time at the moment of the update.
            val image1 = FlipClockView.renderFlipBitmap(min, dataDigit, System.currentTimeMillis(), false, 0)
            val image2 = FlipClockView.renderFlipBitmap(min, 1, System.currentTimeMillis(), false, 0)
            val image3 = FlipClockView.renderFlipBitmap(min, 0, System.currentTimeMillis(), false, 0)
            holder.image1View.setImageBitmap(image1)
            holder.image2View.setImageBitmap(image2)
            holder.image3View.setImageBitmap(image3)
            // 设置背景点击事件
            DialogActionHandler.setRelativeLayoutIntent(holder.rootLayout)
            holder.remoteViews
        } else {
            val holder = ShapeBackgroundLayout(RemoteContext(res, R.layout.appwidget_clock_flip_minute))
            val bgContainer = SquareImageRemoteViews(res, false, true)
            bgContainer.imageView.setBackground(res, 0, 255, BackgroundDefaults.defaultRadius)
            holder.wgtViewLayout.apply {
                removeAllViews()
                addView(bgContainer)
            }
            holder.bgLayout.setPadding(p) // padding
            val min = min(res.size.x / 2, res.size.y)
            val dataDigit = if (is24Mode) 3 else 2
            val digit = FlipClockView.INITIAL_DATA_TYPE
            val image1 = FlipClockView.renderFlipBitmap(min, dataDigit, System.currentTimeMillis(), false, 0)
            val image2 = FlipClockView.renderFlipBitmap(min, 1, System.currentTimeMillis(), false, 0)
            holder.image1View.setImageBitmap(image1)
            holder.image2View.setImageBitmap(image2)
            // 设置背景点击事件
            DialogActionHandler.setRelativeLayoutIntent(holder.rootLayout)
            holder.remoteViews
        }
        return remoteView
    }

    /**
     * Both tickers are removed before one is posted, so repeated calls from onCall, onTimeline and
     * onScreen never stack a second chain of the same Runnable.
     */
    private fun runUpdateHandle(hasSecond: Boolean) {
        if (hasSecond) {
            BaseApplication.removeMainCallbacks(mMinuteTicker)
            BaseApplication.removeMainCallbacks(mSecondTicker)
            BaseApplication.postMain(mSecondTicker)
        } else {
            BaseApplication.removeMainCallbacks(mSecondTicker)
            BaseApplication.removeMainCallbacks(mMinuteTicker)
            BaseApplication.postMain(mMinuteTicker)
        }
    }

    private val mSecondTicker = object : Runnable {
        override fun run() {
            val currentTimeMillis = System.currentTimeMillis()
            // Each run reschedules itself to the next whole second before redrawing; at a time
            // ending in 300 ms, the delay is 1000 − 300 = 700 ms.
            BaseApplication.postMainDelayed(this, DateUtils.SECOND_IN_MILLIS - currentTimeMillis % DateUtils.SECOND_IN_MILLIS)
            notifyWidget()
        }
    }
    private val mMinuteTicker = object : Runnable {
        override fun run() {
            val currentTimeMillis = System.currentTimeMillis()
            // The same alignment happens per minute: 45 s into a minute gives a delay of 60000 −
            // 45000 = 15000 ms.
            BaseApplication.postMainDelayed(this, DateUtils.MINUTE_IN_MILLIS - currentTimeMillis % DateUtils.MINUTE_IN_MILLIS)
            notifyWidget()
        }
    }

    companion object {
        private const val TAG = "FlipClockWidget"
    }
}
