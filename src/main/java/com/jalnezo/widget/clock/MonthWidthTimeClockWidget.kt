/*
 * Draws a two-by-one clock widget showing the English month abbreviation, the day of month and
 * separate hour and minute clocks, using the style that the design pages write. onUpdateView takes
 * the style, using a recoloured copy in night mode, and builds the remote layout from it. It
 * formats the month once from the current time, sets the week background image, tints every part,
 * and gives the clocks their formats and time zone. Because the month text is fixed when the view
 * is built, onCreate registers a date-change listener that requests a new update, and onDestroy
 * removes it. Taps on the week and time areas run separate user-set launch commands.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.os.Looper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException

import unnamed.BackgroundDefaults
import unnamed.BroadcastDispatcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.CircleTransform
import unnamed.ClockWidget
import unnamed.ContextIntentFactory
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.ColorUtils
import unnamed.WidgetHelper
import unnamed.setLinearLayoutIntent
import unnamed.setRelativeLayoutIntent

@WidgetInfo3(searchId = 1076, widgetId = 76,
        needWidth = 2, needHeight = 1, previewWidth = 2, previewHeight = 1,
        canHorResize = false, canVerResize = false,
        widgetName = "月份与时间", widgetDescription = "")
@WidgetDesign2(MonthWidthTimeWidgetDesign::class)
class MonthWidthTimeClockWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Registering here pairs with the unregister in onDestroy. broadcastCall is a property
     * initialised during construction, so it already exists when this runs.
     */
    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.getInstance().register(filter, broadcastCall)
    }

    /**
     * Removes the same callback object that onCreate registered, so the dispatcher stops calling
     * notifyWidget for this widget.
     */
    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.getInstance().unregister(broadcastCall)
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Reads the style property once, so both branches use the same snapshot.
        val style = style
        // Each area has its own command: week_wrap uses launch feature 0 and time_wrap uses launch
        // feature 1. An empty command or any other view id does nothing.
        if (viewId == R.id.week_wrap) {
            val cmd = CommLaunchFeature0.readLaunch0Title(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        } else if (viewId == R.id.time_wrap) {
            val cmd = CommLaunchFeature1.readLaunch1Title(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ScalableImageView(res.context)
        imageView.setScalableType(ScalableType.FIT_CENTER)
        imageView.adjustViewBounds = true
        imageView.setImageResource(if (res.isNight) R.drawable.appwidget_clock_img_preview_month_night else R.drawable.appwidget_clock_img_preview_month)
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // Only night mode clones the style, so the colour overrides below never change res.style.
        // In day mode the original is read directly and never written.
        val style = if (res.isNight) res.style.clone() as WidgetStyle else res.style
        val context = res.context
        // In night mode a copy of the style is overwritten: time colour becomes the theme colour
        // at full alpha and the date background is forced to 0xD03838, replacing user choices for
        // this update while res.style keeps them.
        if(res.isNight){
            //夜间模式时间颜色使用主题色
            style.putInt("template_color_1" ,res.themeColor)
            style.putInt("template_color_alpha_1" ,255)
            CommTemplateColor0Feature.putColorAndAlpha(style, 0xD03838,255)
        }
        val widget = ClockWidget(RemoteContext(res, R.layout.appwidget_clock_month))
        val wgtView = widget.context
        val radius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.defaultRadius)
        // The outer background always uses res.bgColor at full alpha, with the radius from the
        // style or the shared default.
        widget.clockBgImg.setBackground(res, res.bgColor, 255, radius)

        val drawGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.CENTER)
        val timeFormat = ClockTextFormatFeature.getFormat(style, "HH:mm")
        val pattern = ":"
        val r = Regex(pattern)
        // Splits the format at ":" and drops trailing empty pieces. For example, "HH:mm" gives
        // ["HH", "mm"], and split[0] and split[1] become the hour and minute clock formats below.
        val split = r.split(timeFormat, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        val timeZone = CommTimeZoneFeature.getTimeZone(style)

        widget.wgtViewLayout.setGravity(drawGravity)
        val monthTextView = widget.monthEn
        val monthSimpleDateFormat: DateFormat =
                SimpleDateFormat("MMM", Locale.US)
        // The zone comes from the style. Java's TimeZone.getTimeZone returns GMT for an ID it does
        // not recognise.
        monthSimpleDateFormat.timeZone = TimeZone.getTimeZone(timeZone)
        val month = monthSimpleDateFormat.format(Date())
        monthTextView.setText(month)

        // The radius is in dp, so it is converted to pixels for CircleTransform, which works on
        // the 56dp bitmap.
        val radiusPx = ContextIntentFactory.dpToPx(context, radius.toFloat())

        // Loads the trapezoid synchronously with get(), blocking until the bitmap is ready; on
        // failure or interruption the week background is left without an image but the update
        // still continues.
        // Glide waits for a bitmap only off the main thread; a design preview, drawn on it, shows
        // the shape as it is.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            widget.weekBg.setImageResource(R.drawable.appwidget_clock_drawable_month_trapezoid)
        } else
        try {
            val bm = Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.appwidget_clock_drawable_month_trapezoid)
                    .override(ContextIntentFactory.dpToPx(context, 56f), ContextIntentFactory.dpToPx(context, 56f))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(CircleTransform(radiusPx, radiusPx))
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
            widget.weekBg.setImageBitmap(bm)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        //设置周背景
        val weekBg = CommTemplateColor0Feature.getColorWithAlpha(style, 0xD03838, 255)
        // The trapezoid is tinted with template colour 0, which defaults to 0xD03838 at full
        // alpha, the same value night mode writes into the copied style.
        widget.weekBg.setColorFilterWidthAlpha(weekBg)
        //设置英文月颜色，日
        val timeFontColor = WidgetHelper.getFontColorWithAlpha(style, 0xFFFFFF)
        widget.monthEn.setTextColor(timeFontColor)
        widget.dayOfMonth.setTextColor(timeFontColor)

        //设置小时和分钟颜色，分隔点透明度最高为127
        val clockHourColor = CommTemplateColor1Feature.getColorWithAlpha(style, res.themeColor, 255)
        // This caps the separator alpha at 127. For example, a colour with alpha 255 gives
        // separators at alpha 127, while a colour with alpha 100 is used unchanged.
        val splitPointColor = if (Color.alpha(clockHourColor) > 127) {
            ColorUtils.withAlpha(clockHourColor, 127)
        } else clockHourColor
        widget.hour.setTextColor(clockHourColor)
        widget.minute.setTextColor(clockHourColor)
        widget.splitPointTop.setColorFilterWidthAlpha(splitPointColor)
        widget.splitPointBottom.setColorFilterWidthAlpha(splitPointColor)



        // The day and both clocks use the same zone as the month text, so all of them show the
        // same local date.
        widget.dayOfMonth.setTimeZone(timeZone)
        widget.hour.setTimeZone(timeZone)
        widget.minute.setTimeZone(timeZone)

        // The hour and minute views each get one half of the split format, so a format such as
        // "hh:mm" yields a 12-hour hour view.
        wgtView.setTextClockFormat(R.id.hour, split[0])
        wgtView.setTextClockFormat(R.id.minute, split[1])

        // The week and time wrappers get their own intents here. Their ids are the ones onClick
        // tells apart.
        widget.parentLayout.setRelativeLayoutIntent()
        widget.weekWrap.setLinearLayoutIntent()
        widget.timeWrap.setLinearLayoutIntent()
        return wgtView
    }

    /**
     * Every date-change broadcast triggers a full update through notifyWidget, which rebuilds the
     * month text for the new date.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }
}
