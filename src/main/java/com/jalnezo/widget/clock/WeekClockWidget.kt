/*
 * Renders a 2×1 app widget that shows the abbreviated weekday in a coloured tag beside text
 * clocks, and opens a user-chosen launch target when either half is tapped. onUpdateView reads
 * colours, time format, zone, radius and gravity from the widget style, and fills the
 * appwidget_clock_rect layout through the NetSpeedWidget wrapper. The weekday is a fixed string
 * computed at update time. So onCreate registers broadcastCall for ACTION_DATE_CHANGED, onDestroy
 * unregisters that same object, and each date change calls notifyWidget to rebuild the view.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.os.Looper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import unnamed.BackgroundDefaults
import unnamed.BroadcastDispatcher
import unnamed.CircleTransform
import unnamed.ContextIntentFactory
import unnamed.NetSpeedWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.ColorUtils
import unnamed.RemoteContext
import unnamed.setLinearLayoutIntent
import unnamed.setRelativeLayoutIntent

@WidgetInfo3(widgetId = 75, widgetName = "星期与时间", needHeight = 1, needWidth = 2, previewHeight = 1, previewWidth = 2, canHorResize = false, canVerResize = false, searchId = 1075, widgetDescription = "")
@WidgetDesign2(WeekClockWidgetDesign::class)
class WeekClockWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Each tap area has its own launch setting: week_wrap reads launch 0 and time_wrap reads
     * launch 1. A null or empty title makes the tap do nothing, and any other view id is ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        when (viewId) {
            R.id.week_wrap -> {
                val strDate = CommLaunchFeature0.readLaunch0Title(style)
                if (!TextUtils.isEmpty(strDate)) {
                    LaunchUtils.launch(context, strDate)
                }
            }
            R.id.time_wrap -> {
                val strClock = CommLaunchFeature1.readLaunch1Title(style)
                if (!TextUtils.isEmpty(strClock)) {
                    LaunchUtils.launch(context, strClock)
                }
            }
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        // broadcastCall is already set here because property initializers run during construction,
        // before any lifecycle call.
        BroadcastDispatcher.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    /**
     * Held in a field so that register and unregister receive the same instance; any other action
     * reaching it is ignored.
     */
    private val broadcastCall: BroadcastDispatcher.BroadcastCallback = object : BroadcastDispatcher.BroadcastCallback{
        override fun call(context: Context, intent: Intent) {
            if(Intent.ACTION_DATE_CHANGED == intent.action){
                notifyWidget()
            }
        }

    }

    /**
     * A static picker image chosen only by night mode; it does not reflect the user's style.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ScalableImageView(res.context)
        imageView.setScalableType(ScalableType.FIT_CENTER)
        imageView.setAdjustViewBounds(true)
        imageView.setImageResource(if (res.isNight) R.drawable.appwidget_clock_img_preview_week_night else R.drawable.appwidget_clock_img_preview_week)
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // The clone keeps the night writes below out of res.style; by day nothing is written, so
        // the stored style is read as is.
        val style = if (res.isNight) res.style.clone() as WidgetStyle else res.style
        val context = res.context

        // Night mode overwrites, in a copy of the style, the time colour with the theme colour and
        // the week colour with 0xFFAD3B at full alpha, so user choices for these two colours do
        // not apply at night but stay stored.
        if(res.isNight){
            style.put("template_color_1", res.themeColor)
            style.put("template_color_alpha_1", 255)
            CommTemplateColor0Feature.putColorAndAlpha(style, 0xFFAD3B, 255)
        }

        val timeFormat: String = ClockTextFormatFeature.getFormat(style, "HH:mm")
        // Splits on colons and drops trailing empty parts, so the default "HH:mm" gives ["HH",
        // "mm"], later used as the hour and minute formats.
        val timeFormats = timeFormat.split(":".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        val zoneId = CommTimeZoneFeature.getTimeZone(style)
        val cRemoteView = RemoteContext(res, R.layout.appwidget_clock_rect)
        val wgtRemoteView = NetSpeedWidget(cRemoteView, 0)
        val rootRemoteView = wgtRemoteView.remoteViews
        val bgRadius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.DEFAULT_RADIUS)
        wgtRemoteView.squareImg.setBackground(res)
        val bgGravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.CENTER)
        // Gravity.CENTER is the fallback when no gravity is stored.
        wgtRemoteView.wgtViewLayout.setGravity(bgGravity)
        // Locale.US gives English short names such as "Mon" whatever the device language. The zone
        // from the style makes the weekday follow the same zone as the clocks, which matters near
        // midnight.
        val simpleDateFormat = SimpleDateFormat("EEE", Locale.US)
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(zoneId))
        val date = simpleDateFormat.format(Date())
        wgtRemoteView.titleTv.setText(date)
        // The background radius in px is used as both corner radii of the tag's CircleTransform.
        val rect = ContextIntentFactory.toPx(context, bgRadius.toFloat())
        // Loads the tag shape synchronously through get(); on failure the tag image is left unset
        // and the rest of the view still renders.
        // Glide waits for a bitmap only off the main thread; a design preview, drawn on it, shows
        // the shape as it is.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            wgtRemoteView.titleFlagImg.setImageResource(R.drawable.appwidget_clock_drawable_rect_trapezoid)
        } else
        try {
            // Square request of 56 dp converted to px.
            val indicatorSize = ContextIntentFactory.toPx(context, 56f)
            // The override sets the bitmap's size; the Int.MIN_VALUE sizes given to submit are not used.
            val flagBitmap: Bitmap = Glide.with(context).asBitmap().load(R.drawable.appwidget_clock_drawable_rect_trapezoid).override(indicatorSize, indicatorSize).transform(CircleTransform(rect, rect)).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
            wgtRemoteView.titleFlagImg.setImageBitmap(flagBitmap)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Read after the night block, so at night it returns the colour and alpha written there;
        // it tints the tag image.
        val weekPrimaryColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xFFAD3B, 255)
        wgtRemoteView.titleFlagImg.setColorFilterWidthAlpha(weekPrimaryColor)
        // The weekday text and netNumTv share one chip font colour from WidgetHelper instead of
        // the time colour.
        val weekChipFontColor: Int = WidgetHelper.getChipFontColor(res)
        wgtRemoteView.netNumTv.setTextColor(weekChipFontColor)
        wgtRemoteView.titleTv.setTextColor(weekChipFontColor)
        var timeColor = CommTemplateColor1Feature.getColorWithAlpha(style, res.themeColor, 255)

        // Caps alpha at 127 for the two tinted images: an opaque time colour (alpha 255) is drawn
        // at alpha 127, while alpha 100 is kept. The text views get the uncapped colour.
        val timeNumColor = if(Color.alpha(timeColor) > 127) ColorUtils.withAlpha(timeColor, 127) else timeColor
        wgtRemoteView.netNumUnitTv.setTextColor(timeColor)
        (wgtRemoteView.wgtTopView as RVTextClock).setTextColor(timeColor)
        wgtRemoteView.progressImg.setColorFilterWidthAlpha(timeNumColor)
        (wgtRemoteView.netNumView as RVImageView).setColorFilterWidthAlpha(timeNumColor)
        (wgtRemoteView.netNumTv as RVTextClock).setTimeZone(zoneId)
        (wgtRemoteView.netNumUnitTv as RVTextClock).setTimeZone(zoneId)
        (wgtRemoteView.wgtTopView as RVTextClock).setTimeZone(zoneId)
        // timeFormats[0] is the part before the first colon and timeFormats[1] the part after it,
        // applied by view id on the root views.
        rootRemoteView.setTextClockFormat(R.id.hour, timeFormats[0])
        rootRemoteView.setTextClockFormat(R.id.minute, timeFormats[1])
        wgtRemoteView.parentLayout.setRelativeLayoutIntent()
        wgtRemoteView.networkLayout.setLinearLayoutIntent()
        wgtRemoteView.upDownInfoLayout.setLinearLayoutIntent()

        // The whole layout is rebuilt on each call, so every setting read above takes effect on
        // the next update.
        return rootRemoteView
    }

}
