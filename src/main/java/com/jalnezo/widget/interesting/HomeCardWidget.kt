/*
 * Renders a 4×2 card with a header image, a title and subtitle, two day-count lines and a
 * year-progress bar, all styled from values stored in the widget style. onUpdateView reads those
 * values with fallbacks, builds the layout and registers click intents on three views. When one of
 * those views is tapped, onClick receives its id and launches the command saved by the matching
 * launch feature. onItemPreviewView returns only a static image.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import kotlin.math.min
import unnamed.CountDownWidgetLayout
import unnamed.DayCounter
import unnamed.DialogActionHandler
import unnamed.DialogClickRouter
import unnamed.RemoteContext
import unnamed.WidgetResources as RemoteDataSource
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetView
import unnamed.ColorUtils

@WidgetInfo3(
    widgetId = 141,
    widgetName = "主页卡片#1",
    widgetDescription = "",
    needWidth = 4,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    searchId = 1141,
)
@WidgetDesign2(HomeCardWidgetDesign::class)
class HomeCardWidget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId) {

    /**
     * Each branch reads its own launch command from style. TextUtils.isEmpty skips both null and
     * empty commands, so a view with no configured action does nothing when tapped. Any other id
     * is ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.head_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        } else if (viewId == R.id.title_area_layout) {
            val cmd = CommLaunchFeature0.readLaunch0Title(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        } else if (viewId == R.id.year_progress_layout) {
            val cmd = CommLaunchFeature1.readLaunch1Title(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    /**
     * Every value is read from res.style with a fallback, so a widget with nothing stored still
     * renders with the default strings, colours and size 16.
     */
    override fun onUpdateView(res: RemoteDataSource): WidgetView {
        val style = res.style

        val fontSize = CommFontSizeFeature.getFontSize(style, 16)
        val fontColor = CommFontColorFeature.readColor(style, context.getColor(R.color.widget_font_color))
        // head falls back to null, unlike the other strings. It is passed to setImageScheme along
        // with img_avatar_4.
        val head = style.read(null, String::class.java, "head")
        val string1 = style.read(context.getString(R.string.hello_gcm), String::class.java, "string_1")
        val string2 = style.read(context.getString(R.string.good_luck_txt), String::class.java, "string_2")
        val textOneTitle = style.read(context.getString(R.string.together_already), String::class.java, "template_t_a_d_text_1")
        // Both counter values are read as boxed Long, so read may return null. The !! below throws
        // if it does.
        val dateOne = style.read(1570780730087L, Long::class.javaObjectType, "template_t_a_d_date_1")
        val textTwoTitle = style.read(context.getString(R.string.still_love_day_num), String::class.java, "template_t_a_d_text_2")
        val dateTwo = style.read(1760169530087L, Long::class.javaObjectType, "template_t_a_d_date_2")
        val colorBg = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.blue_300))

        // Fraction of the current year that has passed
        val solarDate = Solar()
        val days = SolarUtil.getDaysOfYear(solarDate.year)
        val dayOfYear = SolarUtil.getDaysInYear(solarDate.year, solarDate.month, solarDate.day)
        // Worked example: day 73 of a 365-day year gives 73 / 365 = 0.2.
        val progress = dayOfYear.toFloat() / days
        val remoteViews = RemoteContext(res, R.layout.appwidget_interesting_home_card)
        val widgetView = CountDownWidgetLayout(remoteViews)

        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        squareImageRemoteViews.imageView.setBackground(res)
        // bgLayout is cleared before the add, so it holds only this one background view.
        widgetView.bgLayout.removeAllViews()
        widgetView.bgLayout.addView(squareImageRemoteViews)

        // Each size is an offset from the chosen size. With the default 16, the title is 16, the
        // subtitle 14, date, time and week 11, and both counters 12.
        widgetView.titleTv.setTextSizeDp(fontSize.toFloat())
        widgetView.subTitleTv.setTextSizeDp(fontSize - 2f)
        widgetView.dateTv.setTextSizeDp(fontSize - 5f)
        widgetView.timeTv.setTextSizeDp(fontSize - 5f)
        widgetView.weekTv.setTextSizeDp(fontSize - 5f)
        widgetView.blueCdTv.setTextSizeDp(fontSize - 4f)
        widgetView.redCdTv.setTextSizeDp(fontSize - 4f)

        widgetView.titleTv.setTextColor(fontColor)
        widgetView.subTitleTv.setTextColor(fontColor)
        widgetView.blueCdTv.setTextColor(fontColor)
        widgetView.redCdTv.setTextColor(fontColor)

        widgetView.headImg.setImageScheme(head, R.drawable.img_avatar_4,300, WidgetHelper.dpToPx(context, 18f))

        // The weight sum is 0.10 divided by progress, capped at 2. A progress of 0.2 gives 0.5,
        // and any progress below 0.05 hits the cap. A progress of 0 gives Infinity, which min also
        // turns into 2.
        widgetView.yearProgressLayout.setWeightSum(min(0.10f / progress, 2f))

        widgetView.titleTv.setText(string1)
        widgetView.subTitleTv.setText(string2)
        // Each line joins the label, the DayCounter.countDays result and the days unit with no
        // spaces between them.
        widgetView.blueCdTv.setText(textOneTitle + DayCounter.countDays(dateOne!!) + context.getString(R.string.homecard_days_unit))
        widgetView.redCdTv.setText(textTwoTitle + DayCounter.countDays(dateTwo!!) + context.getString(R.string.homecard_days_unit))

        // Both countdown images get the same colour with alpha 128, so they share one tint.
        widgetView.countDownBgImg.setColorFilterWidthAlpha(ColorUtils.withAlpha(colorBg, 128))
        widgetView.countDownProgressImg.setColorFilterWidthAlpha(ColorUtils.withAlpha(colorBg, 128))

        // The views made clickable here are headImg, titleAreaLayout and yearProgressLayout. By
        // name they match the head_img, title_area_layout and year_progress_layout branches in
        // onClick.
        DialogClickRouter.setIntentClickListener(widgetView.headImg)
        widgetView.titleAreaLayout.setOnClickListener(Intent())
        DialogActionHandler.setLinearLayoutIntent(widgetView.yearProgressLayout)

        return widgetView.getRemoteViews()
    }

    override fun onItemPreviewView(res: RemoteDataSource): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.img_widget_type_homecardwidget_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }
}
