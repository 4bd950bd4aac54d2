/*
 * Builds a home-screen panel from remote views that shows a battery ring, a storage figure, a
 * clock, a head picture, a scrolling greeting, a weekday countdown and an emoji, with all text
 * sizes derived from one font-size setting. The shared BatteryMonitor instance pushes battery
 * changes to an observer, which asks for a redraw. onUpdateView then rebuilds the whole view tree
 * from the current style and battery state. The observer is added in onCreate and removed in
 * onDestroy. Taps on three of the layouts are routed by view id in onClick to system settings
 * screens.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.math.min
import unnamed.AlphaConverter
import unnamed.BatteryInfo
import unnamed.BatteryMonitor
import unnamed.BatteryObserver
import unnamed.BrowserLauncher
import unnamed.ByteFormatter
import unnamed.ContextIntentFactory
import unnamed.DynamicIslandViews
import unnamed.MarqueeTextViews
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.setLinearLayoutIntent
import unnamed.setRelativeLayoutIntent

@WidgetInfo3(widgetId = 133, widgetName = "灵动面板", needWidth = 4, needHeight = 2,
        previewWidth = 4, previewHeight = 2, widgetDescription = "", searchId = 1133)
@WidgetDesign2(DynamicIslandWidgetDesign::class)
class DynamicIslandWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Battery updates that arrive while the widget is paused are dropped. onResume makes up for
     * them by forcing a refresh.
     */
    private val batteryInfoAbsCallback: BatteryObserver<BatteryInfo> = object : BatteryObserver<BatteryInfo>() {
        override fun call(batteryInfo: BatteryInfo) {
            if (!isPause()) {
                notifyWidget()
            }
        }
    }

    /**
     * Any view id other than these three is ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.time_layout -> BrowserLauncher.openTimeSettings(context)
            R.id.storage_layout -> BrowserLauncher.launch(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
            R.id.battery_layout -> BrowserLauncher.launch(context, Intent.ACTION_POWER_USAGE_SUMMARY)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val monitor = BatteryMonitor.instance
        monitor.queryBattery()
        // This registration pairs with the removal in onDestroy. Without that removal, the
        // long-lived monitor's list would keep this callback, and the widget it captures,
        // reachable.
        monitor.observers.add(batteryInfoAbsCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        BatteryMonitor.instance.observers.remove(batteryInfoAbsCallback)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(context)
        view.setImageResource(R.drawable.appwidget_system_panel_img_dynamic_island_preview)
        view.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return view
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    /**
     * The result is rebuilt from scratch on every call. With the default font size of 14, the
     * clock is 10, the week title 22, the week text 10, the countdown 12 and the marquee 14.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val widgetStyle = res.style
        val contentSize = CommFontSizeFeature.getFontSize(widgetStyle, 14)
        val show = DynamicIslandEmojiFeature.isShow(widgetStyle)
        val remoteViews = RemoteContext(res, R.layout.appwidget_system_panel_dynamic_island)
        val dynamicIslandViews = DynamicIslandViews(remoteViews)

        val batteryInfo = BatteryMonitor.instance.getBatteryInfo()
        dynamicIslandViews.batteryImage.setImageBitmap(getBitmap(context, batteryInfo.level))
        dynamicIslandViews.batteryPercentText.setText(batteryInfo.level.toString() + "")
        // While charging, the charging indicator replaces the percentage. The two are never
        // visible at the same time.
        if (batteryInfo.isCharging) {
            dynamicIslandViews.chargingView.setViewVisible()
            dynamicIslandViews.batteryPercentText.setViewGone()
        } else {
            dynamicIslandViews.chargingView.setViewGone()
            dynamicIslandViews.batteryPercentText.setViewVisible()
        }

        dynamicIslandViews.timeLayout.setOnClickListener(Intent())
        dynamicIslandViews.timeText.setText(ByteFormatter.format(ContextIntentFactory.availableBytes()))
        dynamicIslandViews.dateLayout.setLinearLayoutIntent()

        dynamicIslandViews.clockView.setTextSizeDp((contentSize - 4).toFloat())

        val head = widgetStyle.getVal("", String::class.java, "head")
        dynamicIslandViews.headView.setHeadImg(head, R.drawable.ic_login_head_def)

        val content = CommTextContentFeature.readContent(widgetStyle, context.getString(R.string.dynamicisland_hi_txt))
        // The marquee is built from its own layout and inserted as a child of contentLayout.
        val marqueeTextViews = MarqueeTextViews(RemoteContext(res, R.layout.comm_remoteviews_marquee_text))
        marqueeTextViews.textView.setText(content)
        // -0x1 is 0xFFFFFFFF, which is opaque white.
        marqueeTextViews.textView.setTextColor(-0x1)
        marqueeTextViews.textView.setTextSizeDp(contentSize.toFloat())
        // The layout is cleared first so that each refresh replaces the marquee instead of
        // stacking another copy.
        dynamicIslandViews.contentLayout.removeAllViews()
        dynamicIslandViews.contentLayout.addView(marqueeTextViews.root)

        dynamicIslandViews.weekTitle.setTextSizeDp((contentSize + 8).toFloat())
        dynamicIslandViews.weekText.setTextSizeDp((contentSize - 4).toFloat())
        dynamicIslandViews.weekLayout.setOnClickListener(Intent())
        val week = Solar().week
        // 0 and 6 are the weekend days
        if (week != 0 && week != 6) {
            dynamicIslandViews.weekCountText.setText(context.getString(R.string.week_num_hava_foramt, 6 - week))
        } else {
            dynamicIslandViews.weekCountText.setText(context.getString(R.string.week_happly))
        }
        dynamicIslandViews.weekCountText.setTextSizeDp((contentSize - 2).toFloat())

        val style = DynamicIslandEmojiFeature.getStyle(widgetStyle)
        // The !! throws a NullPointerException if the stored style is not a key of emojiMap.
        val emojiReaId = DynamicIslandEmojiFeature.emojiMap[style]!!
        dynamicIslandViews.emojiView.setImageResource(emojiReaId)
        // INVISIBLE hides the emoji but keeps its space, so the surrounding layout does not shift
        // when it is toggled.
        dynamicIslandViews.emojiView.setVisibility(if (show) View.VISIBLE else View.INVISIBLE)
        dynamicIslandViews.emojiLayout.setRelativeLayoutIntent()

        return dynamicIslandViews.remoteViews
    }

    companion object {

        /**
         * Draws a square ring gauge whose side is a quarter of the screen's shorter side. For
         * example, a 1080x2400 screen gives a size of 270, a stroke of 40.5 and an inset of 20.25.
         */
        fun getBitmap(context: Context, percent: Int): Bitmap {
            val size = min(
                    context.resources.displayMetrics.widthPixels,
                    context.resources.displayMetrics.heightPixels) / 4

            val paintWidth = size * 0.15f
            val rectInset = paintWidth / 2f

            // A level of 20 or below is red, 21 to 39 is yellow, and 40 and above is green.
            val color = if (percent <= 20) {
                context.resources.getColor(R.color.red_300)
            } else if (percent < 40) {
                context.resources.getColor(R.color.yellow_300)
            } else {
                context.resources.getColor(R.color.green_300)
            }

            val mag = "BlockBatteryView_%d_%d_%f_%d_%d_%d"
            val default = String.format(Locale.getDefault(), mag, percent, size, paintWidth, 2, color, (context.resources.getColor(R.color.grey_500) and 0x2FFFFFFF))
            val arrayOfBytes: ByteArray = default.toByteArray(StandardCharsets.UTF_8)
            AlphaConverter.encrypt(arrayOfBytes)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isDither = true
            paint.style = Paint.Style.STROKE
            paint.color = color
            paint.strokeWidth = paintWidth
            // The rect is inset by a 2px margin plus half the stroke width, so the thick stroke
            // stays inside the bitmap.
            val rect = RectF(2 + rectInset, 2 + rectInset,
                    size - rectInset - 2,
                    size - rectInset - 2)

            // Masking with 0x2FFFFFFF keeps the grey RGB but limits alpha to at most 0x2F. This
            // makes the full-circle track faint behind the coloured arc.
            paint.color = (context.resources.getColor(R.color.grey_500) and 0x2FFFFFFF)
            canvas.drawArc(rect, -90f, 360f, false, paint)
            paint.color = color
            // The arc starts at the top (-90°) and sweeps clockwise. For example, 50% gives 180°
            // and 100% a full ring.
            val angle = percent.toFloat() / 100f * 360
            canvas.drawArc(rect, -90f, angle, false, paint)
            paint.style = Paint.Style.FILL

            // Circles with a radius of half the stroke are drawn at the arc's start and end to
            // round off its caps. The end point is reached by rotating the canvas by the sweep
            // angle around the centre, and save/restore undoes that rotation.
            canvas.drawCircle(size / 2f, 2 + rectInset, rectInset, paint)
            canvas.save()
            canvas.rotate(angle, size / 2f, size / 2f)
            canvas.drawCircle(size / 2f, 2 + rectInset, rectInset, paint)
            canvas.restore()
            return bitmap
        }
    }
}
