/*
 * Runs a 2x2 home-screen stopwatch whose whole state lives in three store keys: is_running,
 * duration (elapsed milliseconds frozen at the last pause) and control_time (the
 * SystemClock.elapsedRealtime base the count runs from). onClick changes that state from the
 * handle and reset buttons and then calls notifyWidget, and onUpdateView reads it back to build
 * the RemoteViews. While running, the chronometer ticks from the base; while paused, it is stopped
 * and shows the formatted duration. Colors and sizes come from the WidgetStyle edited through
 * CardChronometerWidgetDesign, and night mode swaps in the accent color.
 */
package com.jalnezo.widget.chronometer

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView

import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.chronometer.feature.IconColorFeature

import com.example.raccoon.dialogwidget.R

import java.util.Locale

import unnamed.AppContextHolder
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.StopwatchWidget
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.setIntentClickListener
import unnamed.setRelativeLayoutIntent

@WidgetInfo3(
    widgetId = 67,
    widgetName = "计时器",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
    widgetDescription = "",
    searchId = 1067
)
@WidgetDesign2(CardChronometerWidgetDesign::class)
class CardChronometerWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    private fun isRunning(): Boolean {
        return store.getBoolean("is_running", false)
    }

    private fun getDurationTime(): Long {
        return store.getLong("duration", 0)
    }

    private fun getControlTime(): Long {
        // -1 marks a base that was never stored; falling back to the current elapsedRealtime makes
        // now minus the base come out as zero.
        val controlTime = store.getLong("control_time", -1)
        return if (controlTime != -1L) controlTime else SystemClock.elapsedRealtime()
    }

    private fun setRunning(isRunning: Boolean) {
        store.putBoolean("is_running", isRunning)
    }

    private fun setDurationTime(durationMs: Long) {
        store.putLong(durationMs, "duration")
    }

    private fun setControlTime(durationMs: Long) {
        store.putLong(durationMs, "control_time")
    }

    /**
     * Splits milliseconds into whole days, hours, minutes and seconds by repeated division and
     * remainder, then picks the shortest pattern: 90,061,000 ms gives 1:01:01 (days, hours,
     * minutes, with seconds dropped), 3,725,000 ms gives 01:02:05, and 65,000 ms gives 01:05.
     * Fractions of a second are truncated.
     */
    private fun parseChronometerFormat(time: Long): String {
        val days = (time / (24 * 3600 * 1000)).toInt()
        val daysRemain = time - (days * (24 * 3600 * 1000))
        val hours = (daysRemain / (3600 * 1000)).toInt()
        val hoursRemain = daysRemain - (hours * (3600 * 1000))
        val minutes = (hoursRemain / (60 * 1000)).toInt()
        val minutesRemain = hoursRemain - (minutes * (60 * 1000))
        val sec = (minutesRemain / 1000).toInt()

        if (days > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", days, hours, minutes)
        }

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, sec)
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, sec)
    }

    /**
     * Pausing freezes the elapsed time as now minus the base, and resuming moves the base back by
     * the frozen duration so counting continues where it stopped. Example: with duration 5,000, a
     * resume at elapsedRealtime 100,000 stores base 95,000, and a pause at 108,000 stores duration
     * 13,000.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.handle_btn) {
            if (isRunning()) {
                setDurationTime(SystemClock.elapsedRealtime() - getControlTime())
                setRunning(false)
            } else {
                setControlTime(SystemClock.elapsedRealtime() - getDurationTime())
                setRunning(true)
            }
            notifyWidget()
        } else if (viewId == R.id.reset_btn) {
            setDurationTime(0)
            notifyWidget()
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(AppContextHolder.get())
        if (res.night) {
            imageView.setImageResource(R.drawable.appwidget_chronometer_preview_night_2x2)
        } else {
            imageView.setImageResource(R.drawable.appwidget_chronometer_preview_2x2)
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // Cloning in night mode keeps the accent overrides below out of the style object held by
        // res.
        val widgetStyle = if (res.night) res.style.clone() as WidgetStyle else res.style
        // In night mode the font and icon colors in a copy of the style are overwritten with the
        // accent color before they are read below.
        if (res.night) {
            CommTemplateColor0Feature.putColorAndAlpha(widgetStyle, res.accentColor, 255)
            IconColorFeature.apply(widgetStyle, res.accentColor)
        }
        val fontColor = CommTemplateColor0Feature.getColorWithAlpha(
            widgetStyle,
            res.accentColor,
            255
        )
        // Fallback icon color when the style holds no parsable chronometer_icon_color value.
        val accentColor = context.resources.getColor(R.color.orange_700)
        val isSquare = CommSquareFeature.isSquare(widgetStyle)
        val gravity = CommAndroidSquareGravityFeature.readGravity(widgetStyle, 51)

        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        squareImageRemoteViews.imageView.setBackground(res, isSquare)

        val remoteContext = RemoteContext(res, R.layout.appwidget_chronometer_card)
        val widget = StopwatchWidget(remoteContext, 1)

        widget.apply {
            // root view style
            bgLayout.apply {
                // Replaces whatever bgLayout holds with the square background image view built
                // above.
                removeAllViews()
                addView(squareImageRemoteViews)
            }
            viewLayout.setGravity(gravity)
            squareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

            chronometerView.setTextColor(fontColor)
            // The defaults 30 here and 14 for the caption size are the same numbers passed to the
            // matching features in CardChronometerWidgetDesign.
            chronometerView.setTextSize(CommTemplateProgress0Feature.readProgress(widgetStyle, 30))

            resetButton.setColorFilterWidthAlpha(fontColor)

            textView.setTextColor(fontColor)
            // The caption falls back to the same string CardChronometerWidgetDesign gives
            // CommTextContentFeature when the style has no text_content.
            textView.setText(
                widgetStyle.get(
                    this@CardChronometerWidget.context.getString(R.string.touch_fish_ing),
                    String::class.java,
                    "text_content"
                ) as String
            )
            textView.setTextSize(CommFontSizeFeature.getFontSize(widgetStyle, 14))

            (handleButton as RVImageView).setColorFilter(
                IconColorFeature.getIconColor(
                    widgetStyle,
                    accentColor
                ) or 0xFF000000.toInt()
            )
            // When running, the chronometer ticks from the stored base and the pause icon shows,
            // with reset hidden. When paused, the base is set so the stopped view matches the
            // frozen duration, the text is written from parseChronometerFormat, and reset appears.
            if (isRunning()) {
                // running
                (chronometerView as RVChronometer).setChronometer(getControlTime(), null, true)
                (handleButton as RVImageView).setImageResource(R.drawable.appwidget_chronometer_ic_round_pause_circle_filled_24)
                resetButton.setViewGone()
            } else {
                (chronometerView as RVChronometer).setChronometer(
                    SystemClock.elapsedRealtime() - getDurationTime(),
                    null,
                    false
                )
                chronometerView.setText(parseChronometerFormat(getDurationTime()))
                (handleButton as RVImageView).setImageResource(R.drawable.appwidget_chronometer_ic_round_play_circle_filled_24)
                resetButton.setViewVisible()
            }
            handleButton.setIntentClickListener()
            resetButton.setIntentClickListener()

            rootLayout.setRelativeLayoutIntent()
        }
        return widget.remoteViews
    }
}
