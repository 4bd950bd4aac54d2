package com.jalnezo.widget.clock

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import unnamed.ByteFormatter
import unnamed.DialogActionHandler
import unnamed.WeatherInfoLayout
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.RemoteContext as WidgetRemoteViews
import unnamed.SquareImageRemoteViews

/**
 * Fixed at 2x2, with both resize flags off, so the drawable and text sizes assume that cell size.
 */
@WidgetInfo(
    widgetId = 102,
    searchId = 1102,
    widgetName = "创意时钟",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needHeight = 2,
    needWidth = 2,
    canHorResize = false,
    canVerResize = false,
)
/**
 * Settings come from CreativeWidget102Design. Every feature read in onUpdateView needs a matching
 * entry there.
 */
@WidgetDesignClass(CreativeWidget102Design::class)
class CreativeWidget102(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    /**
     * Taps on parent_layout launch the user's command. An empty command is ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val styleInfo = style
        if (viewId == R.id.parent_layout) {
            val cmd = CommLaunchFeature.getCmd(styleInfo)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // On API levels up to previewViewApi() a static image is shown instead of a live preview.
        if (Build.VERSION.SDK_INT <= configure.previewViewApi()) {
            val imageView = ImageView(res.context)
            imageView.setImageResource(
                R.drawable.appwidget_clock_img_creativewidget_102
            )
            return imageView
        }
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val styleInfo = res.style
        // Progress0 sets the hour size and Progress2 the minute size. Progress1 is the date size,
        // so the index does not follow the order of the texts.
        val fontSize1 = CommTemplateProgress0Feature.readProgress(styleInfo, 50)
        val fontSize2 = CommTemplateProgress2Feature.readProgress(styleInfo, 50)
        val fontSize3 = CommTemplateProgress1Feature.readProgress(styleInfo, 20)
        // Colours are built from an RGB value plus a separate alpha. The default date colour is
        // white at alpha 0x99.
        var hour_font_color =
            CommTemplateColor0Feature.getColorWithAlpha(styleInfo, 0xFFFFFF, 0xFF)
        var minute_font_color =
            CommTemplateColor1Feature.getColorWithAlpha(styleInfo, 0x14A078, 0xFF)
        var date_font_color =
            CommTemplateColor2Feature.getColorWithAlpha(styleInfo, 0xFFFFFF, 0x99)
        val isSquare = CommSquareFeature.isSquareWithDefault(styleInfo, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(styleInfo, Gravity.TOP or Gravity.LEFT)
        val timeZone = CommTimeZoneFeature.getTimeZone(styleInfo)
        val clockFormat = ClockTextFormatFeature.getFormat(styleInfo, "HH:mm")
        // The hour and minute are shown in two separate TextClocks, so the format is split at the
        // colon. For example, "HH:mm" becomes ["HH", "mm"]. The format must contain a colon for
        // split[1] to exist.
        val pattern = ":".toRegex()
        val split = pattern.split(clockFormat, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        // In a preview every text takes the preview colour. The date is then dimmed to alpha 0x99
        // whenever the preview alpha is higher. For example, 0xFFFFFFFF becomes 0x99FFFFFF.
        if (res.isPreview) {
            hour_font_color = res.previewColor
            minute_font_color = res.previewColor
            date_font_color = res.previewColor
            if (Color.alpha(hour_font_color) > 0x99) {
                date_font_color = (hour_font_color and 0xFFFFFF) or 0x99000000.toInt()
            }
        }


        // 背景
        val wgtBg = SquareImageRemoteViews(res, true, true)
        // A ratio of 1f forces a square background. A ratio of -1f lets it fill the cell when the
        // square option is off.
        wgtBg.imageView.setBackground(
            res,
            true,
            (if (isSquare) 1f else -1f),
            R.drawable.appwidget_clock_create_img_bg,
            true
        )
        val appwidgetClockByeRemoteViews = WeatherInfoLayout(
            WidgetRemoteViews(res, R.layout.appwidget_clock_creative), 0
        )
        val wgtView = appwidgetClockByeRemoteViews.remoteViews

        appwidgetClockByeRemoteViews.bgLayout.removeAllViews()
        appwidgetClockByeRemoteViews.bgLayout.addView(wgtBg)
        // The square image is shown only in square mode, so that it matches the background ratio.
        appwidgetClockByeRemoteViews.squareImage.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        appwidgetClockByeRemoteViews.wgtViewLayout.setGravity(gravity)

        // 时间
        (appwidgetClockByeRemoteViews.contentView as RVTextClock).setTextSizeDp(fontSize1.toFloat())
        appwidgetClockByeRemoteViews.emptyView.setTextSizeDp(fontSize2.toFloat())
        // The top padding grows with the hour size, at a quarter of it. For example, 50 gives
        // 12.5dp, converted to pixels for the current screen.
        appwidgetClockByeRemoteViews.actionLayout.setPadding(
            0,
            ByteFormatter.toPixels(res.context, fontSize1 / 4f).toInt(),
            0,
            0
        )
        (appwidgetClockByeRemoteViews.dateView as RVTextClock).setTextSizeDp(fontSize3.toFloat())

        (appwidgetClockByeRemoteViews.contentView as RVTextClock).setTextColor(hour_font_color)
        // The image next to the hour is tinted with the hour colour, including its alpha, so the
        // two always match.
        appwidgetClockByeRemoteViews.titleView.setColorFilterWidthAlpha(
            hour_font_color
        )
        appwidgetClockByeRemoteViews.emptyView.setTextColor(minute_font_color)
        appwidgetClockByeRemoteViews.iconImage.setColorFilterWidthAlpha(
            minute_font_color
        )
        (appwidgetClockByeRemoteViews.dateView as RVTextClock).setTextColor(date_font_color)

        // Both TextClocks need their own half of the format. The time zone is applied to both, so
        // the hour and minute never disagree.
        wgtView.setTextClockFormat(R.id.hour, split[0])
        wgtView.setTextClockFormat(R.id.minute, split[1])
        (appwidgetClockByeRemoteViews.contentView as RVTextClock).setTimeZone(timeZone)
        (appwidgetClockByeRemoteViews.emptyView as RVTextClock).setTimeZone(timeZone)
        DialogActionHandler.setRelativeLayoutIntent(appwidgetClockByeRemoteViews.parentLayout)
        return wgtView
    }
}
