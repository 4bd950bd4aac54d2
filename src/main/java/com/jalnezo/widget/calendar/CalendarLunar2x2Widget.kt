/*
 * Renders a 2x2 lunar-calendar widget. It colours the day-of-month view, shows a Chinese month and
 * weekday line and the lunar month and day, and lays out the day's yi and ji lists. onUpdateView
 * builds the home-screen RemoteViews through RemoteContext and CalendarWidget. onItemPreviewView
 * inflates an ordinary View for the picker preview. Both derive colours the same way and pass the
 * yi and ji lists to one of two bindLunarItems overloads, which share identical placement logic.
 * onCreate registers a date-change callback that calls notifyWidget, and onDestroy removes it;
 * getDefBg maps a corner radius to one of 33 default backgrounds.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendarLunar2x2FixBinding

import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.BackgroundDefaults
import unnamed.BroadcastDispatcher
import unnamed.BrowserLauncher
import unnamed.CalendarWidget
import unnamed.LayoutIntents as DialogActionHandler
import com.nlf.calendar.Lunar
import unnamed.RemoteContext
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 80,
    widgetName = "农历",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    searchId = 1080,
    tags = [
        "日历",
        "农历",
        "宜",
        "忌"
    ]
)
@WidgetDesign2(CalendarLunar2x2WidgetDesign::class)
class CalendarLunar2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context,widgetSerialId) {
    /**
     * The callback receives whatever the dispatcher delivers to it, so the action check limits
     * redraws to date changes, which refreshes the lunar date and the yi/ji lists when the day
     * rolls over.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (Intent.ACTION_DATE_CHANGED == intent.action) {
                notifyWidget()
            }
        }
    }

    // Fills rows of three text views; an item that does not fit the current row moves on to the next one,
    // and only the first two rows are used.
    private fun bindLunarItems(
        remoteViews: RemoteContext,
        list: List<String?>,
        itemTvResIds: IntArray,
        itemImgResIds: IntArray,
        color: Int,
        fontAlpha: Int
    ) {
        // index is the next list item to place and advances only when an item is shown, so an item
        // rejected in one row is retried in the next; realLength is the character budget spent in
        // the current row, each item costing its length plus one, with at most 10 allowed.
        var index = 0
        var realLength = 0
        for (i in itemTvResIds.indices) {
            // At each row start (slots 0, 3 and 6) the row's icon is shown only if items remain
            // and the row is one of the first two, and the budget resets; the third row's icon and
            // texts are therefore always hidden.
            if (i % 3 == 0) {
                val positionFlag = i / 3
                if (index < list.size && positionFlag < 2) {
                    remoteViews.setViewVisibility(itemImgResIds[positionFlag], View.VISIBLE)
                    remoteViews.setImageAlpha(itemImgResIds[positionFlag], fontAlpha)
                } else {
                    remoteViews.setViewVisibility(itemImgResIds[i / 3], View.GONE)
                }
                realLength = 0
            }
            if (index < list.size && i / 3 < 2) {
                // A null entry in the list throws here.
                val str = list[index]!!
                realLength = str.length + 1 + realLength
                // Trace with items of 4, 4 and 4 characters: costs reach 5, 10 and 15, so the
                // first two show (10 is not over the limit), the third slot hides, and the third
                // item becomes the first of row two. A hidden slot still adds its cost, so the
                // rest of that row stays hidden too. An item of 10 or more characters never fits
                // any row, so it and every item after it stay unshown.
                if (realLength > 10) {
                    remoteViews.setViewVisibility(itemTvResIds[i], View.GONE)
                } else {
                    remoteViews.setViewVisibility(itemTvResIds[i], View.VISIBLE)
                    remoteViews.setTextViewText(itemTvResIds[i], str)
                    remoteViews.setTextColor(itemTvResIds[i], color)
                    index++
                }
            } else {
                remoteViews.setViewVisibility(itemTvResIds[i], View.GONE)
            }
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A configured launch command takes priority; the calendar app opens only when no command is
        // set.
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
            return
        }
        BrowserLauncher.openCalendar(context)
    }

    /**
     * Same placement rules as the RemoteContext overload, applied directly to an inflated view
     * tree; every id is looked up with findViewById and !!, so a layout missing any listed id
     * throws.
     */
    private fun bindLunarItems(
        view: View,
        list: List<String?>,
        itemTvResIds: IntArray,
        itemImgResIds: IntArray,
        color: Int,
        fontAlpha: Int
    ) {
        var index = 0
        var realLength = 0
        for (i in itemTvResIds.indices) {
            if (i % 3 == 0) {
                val positionFlag = i / 3
                val img = view.findViewById<ImageView>(itemImgResIds[positionFlag])!!
                if (index < list.size && positionFlag < 2) {
                    img.visibility = View.VISIBLE
                    img.imageAlpha = fontAlpha
                } else {
                    img.visibility = View.GONE
                }
                realLength = 0
            }
            val itemTv = view.findViewById<TextView>(itemTvResIds[i])!!
            if (index < list.size && i / 3 < 2) {
                val str = list[index]!!
                realLength = str.length + 1 + realLength
                if (realLength > 10) {
                    itemTv.visibility = View.GONE
                } else {
                    itemTv.visibility = View.VISIBLE
                    itemTv.text = str
                    itemTv.setTextColor(color)
                    index++
                }
            } else {
                itemTv.visibility = View.GONE
            }
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // The callback stays registered with the dispatcher until onDestroy unregisters it, so the
        // two calls must stay paired.
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    /**
     * Builds the picker preview from an inflated binding rather than remote views, with left|top
     * as the gravity used when the style sets none.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val style: WidgetStyle = res.style
        val context = res.context
        val gravity = Gravity.LEFT or Gravity.TOP
        val originFontColor = WidgetHelper.getChipFontColor(res)
        val fontAlpha = CommFontAlphaFeature.readAlpha(style, 255)
        // Caps text alpha at 0x99. A colour whose alpha exceeds 153 (0.6 × 255) keeps its RGB but
        // gets alpha 0x99, so 0xFF202020 becomes 0x99202020, while 0x80202020 passes unchanged.
        // The result colours the week line and the yi/ji items, and the day of month keeps the
        // original colour.
        val initFontColor: Int = if (Color.alpha(originFontColor) > 0.6f * 255) {
            0x99 shl 24 or (originFontColor and 0xFFFFFF)
        } else {
            originFontColor
        }
        // Accent colour for the lunar month line, read through the template-colour feature with
        // 0xDC4D0E and 230 passed as its colour and alpha arguments.
        val fontColor: Int = CommTemplateColor0Feature.getColorWithAlpha(
            style,
            0xDC4D0E,
            230
        )
        val layoutInflater = LayoutInflater.from(context)
        val previewBinding = AppwidgetCalendarLunar2x2FixBinding.inflate(layoutInflater)

        previewBinding.parentLayout.gravity = CommAndroidSquareGravityFeature.readGravity(style,gravity)
        // A custom background uses bubble background 0 tinted with the chosen colour; otherwise
        // the zero-radius default drawable is shown.
        if (res.hasCustomBg) {
            previewBinding.bgImg.setImageResource(WidgetHelper.getBubbleBackground(0))
            previewBinding.bgImg.imageTintList = ColorStateList.valueOf(res.bgColor)
        } else {
            previewBinding.bgImg.setImageResource(getDefBg(0))
        }
        previewBinding.dayOfMonth.setTextColor(originFontColor)
        // Here Lunar and Solar come from separate Date() calls, whereas onUpdateView derives both
        // from one Solar.
        val lunarDate = Lunar.fromDate(Date())
        run {
            val monthStr =
                "%s月%s".format(Locale.getDefault(), lunarDate.monthInChinese, lunarDate.dayInChinese)
            previewBinding.month.text = monthStr
            previewBinding.month.setTextColor(fontColor)
        }

        run {
            val chineseArray =
                context.resources.getStringArray(com.example.raccoon.dialogwidget.R.array.chinese_num)
            // chineseArray is indexed directly by the solar month number and SolarUtil.WEEK by the
            // solar weekday.
            val sd = Solar(Date())
            val week = "%s月·周%s".format(
                Locale.getDefault(),
                chineseArray[sd.month],
                SolarUtil.WEEK[sd.week]
            )
            previewBinding.week.setTextColor(initFontColor)
            previewBinding.week.text = week
        }

        run {
            val yiTvResIds = intArrayOf(
                R.id.yi_tv1, R.id.yi_tv2, R.id.yi_tv3,
                R.id.yi_tv4, R.id.yi_tv5, R.id.yi_tv6,
                R.id.yi_tv7, R.id.yi_tv8, R.id.yi_tv9
            )
            val yiImgResIds = intArrayOf(R.id.yi_img1, R.id.yi_img2, R.id.yi_img3)
            // The day's yi (suitable) list; the ji (unsuitable) list below is the day's ji.
            val list = lunarDate.dayYi
            bindLunarItems(
                previewBinding.root,
                list,
                yiTvResIds,
                yiImgResIds,
                initFontColor,
                fontAlpha
            )
        }
        run {
            val jiTvResIds = intArrayOf(
                R.id.ji_tv1, R.id.ji_tv2, R.id.ji_tv3,
                R.id.ji_tv4, R.id.ji_tv5, R.id.ji_tv6,
                R.id.ji_tv7, R.id.ji_tv8, R.id.ji_tv9
            )
            val jiImgResIds = intArrayOf(R.id.ji_img1, R.id.ji_img2, R.id.ji_img3)
            val list: List<String?> = lunarDate.dayJi
            bindLunarItems(
                previewBinding.root,
                list,
                jiTvResIds,
                jiImgResIds,
                initFontColor,
                fontAlpha
            )
        }
        return previewBinding.root
    }

    /**
     * Builds the live widget. Colours follow the same rules as the preview, but the default
     * background follows the configured radius instead of radius 0, and the square view is
     * toggled.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style: WidgetStyle = res.style
        val widgetRadius = CommBgRadiusFeature.readRadius(style,BackgroundDefaults.DEFAULT_RADIUS)
        val originFontColor = WidgetHelper.getChipFontColor(res)
        val fontAlpha = CommFontAlphaFeature.readAlpha(style, 255)
        // Same 0x99 alpha cap as in the preview.
        val fontColor = if (Color.alpha(originFontColor) > 0.6f * 255) {
            0x99 shl 24 or (originFontColor and 0xFFFFFF)
        } else {
            originFontColor
        }
        val templateColor0 = CommTemplateColor0Feature.getColorWithAlpha(
            style,
            0xDC4D0E,
            230
        )
        // Counts as square when the style stores nothing, matching CommSquareFeature(true) in the
        // design.
        val isSquare = CommSquareFeature.isSquareWithDefault(style,true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.LEFT or Gravity.TOP)
        // The background view's default drawable comes from getDefBg for the configured radius;
        // for example, radius 12 selects def_bg_12.
        val bgImgViews = SquareImageRemoteViews(res, true, true).apply {
            imageView.setBackground(
                res,
                true,
                1f,
                getDefBg(widgetRadius)
            )
        }

        val remoteViews = RemoteContext(res, R.layout.appwidget_calendar_lunar_2x2)
        // Inside run the receiver is the CalendarWidget; its remoteViews shadows the outer one and
        // is what the block returns.
        return CalendarWidget(remoteViews, 1).run {
            val remoteViews = this.remoteViews

            viewLayout.setGravity(CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP))
            // Clearing first leaves bgImgViews as the only child of the background layout.
            bgLayout.removeAllViews()
            bgLayout.addView(bgImgViews)
            remoteViews.setGravity(R.id.wgt_view_layout, gravity)
            remoteViews.setViewVisibility(
                com.example.raccoon.dialogwidget.R.id.square,
                if (isSquare) View.VISIBLE else View.GONE
            )
            dayOfMonthClock.setTextColor(originFontColor)
            val chineseArray =
                res.context.resources.getStringArray(com.example.raccoon.dialogwidget.R.array.chinese_num)
            // Lunar date is derived from this same Solar so the week line and lunar month
            // agree on one instant.
            val sd = Solar(
                Calendar.getInstance()
            )
            weekView.apply {
                setTextColor(fontColor)
                setText(
                    "%s月·周%s".format(
                        Locale.getDefault(),
                        chineseArray[sd.month],
                        SolarUtil.WEEK[sd.week]
                    )
                )
            }
            val lunarDate = Lunar(sd)
            monthView.apply {
                setText("%s月%s".format(Locale.getDefault(), lunarDate.monthInChinese, lunarDate.dayInChinese))
                setTextColor(templateColor0)
            }
            // The yi and ji lists each fill their own nine-slot grid, so their row budgets are
            // counted independently.
            run {
                val yiTvResIds = intArrayOf(
                    R.id.yi_tv1, R.id.yi_tv2, R.id.yi_tv3,
                    R.id.yi_tv4, R.id.yi_tv5, R.id.yi_tv6,
                    R.id.yi_tv7, R.id.yi_tv8, R.id.yi_tv9
                )
                val yiImgResIds = intArrayOf(R.id.yi_img1, R.id.yi_img2, R.id.yi_img3)
                val list = lunarDate.dayYi
                bindLunarItems(
                    remoteViews,
                    list,
                    yiTvResIds,
                    yiImgResIds,
                    fontColor,
                    fontAlpha
                )
            }
            run {
                val jiTvResIds = intArrayOf(
                    R.id.ji_tv1, R.id.ji_tv2, R.id.ji_tv3,
                    R.id.ji_tv4, R.id.ji_tv5, R.id.ji_tv6,
                    R.id.ji_tv7, R.id.ji_tv8, R.id.ji_tv9
                )
                val jiImgResIds = intArrayOf(R.id.ji_img1, R.id.ji_img2, R.id.ji_img3)
                val list = lunarDate.dayJi
                bindLunarItems(
                    remoteViews,
                    list,
                    jiTvResIds,
                    jiImgResIds,
                    fontColor,
                    fontAlpha
                )
            }
            // The date area gets its own relative-layout intent, while the whole container gets a
            // bare Intent with no action or extras as its click.
            DialogActionHandler.setRelativeLayoutIntent(dateLayout)
            val launchIntent = Intent()
            containerLayout.setOnClickListener(launchIntent)
            remoteViews
        }
    }

    companion object {
        /**
         * Index equals radius, so 0 to 32 select def_bg_00 to def_bg_32. A negative radius, or one
         * of 33 or more, falls back to BackgroundDefaults.DEFAULT_RADIUS used as the index.
         */
        @DrawableRes
        fun getDefBg(radius: Int):Int{
            val drawRes = intArrayOf(
                R.drawable.appwidget_calendar_lunar_def_bg_00,
                R.drawable.appwidget_calendar_lunar_def_bg_01,
                R.drawable.appwidget_calendar_lunar_def_bg_02,
                R.drawable.appwidget_calendar_lunar_def_bg_03,
                R.drawable.appwidget_calendar_lunar_def_bg_04,
                R.drawable.appwidget_calendar_lunar_def_bg_05,
                R.drawable.appwidget_calendar_lunar_def_bg_06,
                R.drawable.appwidget_calendar_lunar_def_bg_07,
                R.drawable.appwidget_calendar_lunar_def_bg_08,
                R.drawable.appwidget_calendar_lunar_def_bg_09,
                R.drawable.appwidget_calendar_lunar_def_bg_10,
                R.drawable.appwidget_calendar_lunar_def_bg_11,
                R.drawable.appwidget_calendar_lunar_def_bg_12,
                R.drawable.appwidget_calendar_lunar_def_bg_13,
                R.drawable.appwidget_calendar_lunar_def_bg_14,
                R.drawable.appwidget_calendar_lunar_def_bg_15,
                R.drawable.appwidget_calendar_lunar_def_bg_16,
                R.drawable.appwidget_calendar_lunar_def_bg_17,
                R.drawable.appwidget_calendar_lunar_def_bg_18,
                R.drawable.appwidget_calendar_lunar_def_bg_19,
                R.drawable.appwidget_calendar_lunar_def_bg_20,
                R.drawable.appwidget_calendar_lunar_def_bg_21,
                R.drawable.appwidget_calendar_lunar_def_bg_22,
                R.drawable.appwidget_calendar_lunar_def_bg_23,
                R.drawable.appwidget_calendar_lunar_def_bg_24,
                R.drawable.appwidget_calendar_lunar_def_bg_25,
                R.drawable.appwidget_calendar_lunar_def_bg_26,
                R.drawable.appwidget_calendar_lunar_def_bg_27,
                R.drawable.appwidget_calendar_lunar_def_bg_28,
                R.drawable.appwidget_calendar_lunar_def_bg_29,
                R.drawable.appwidget_calendar_lunar_def_bg_30,
                R.drawable.appwidget_calendar_lunar_def_bg_31,
                R.drawable.appwidget_calendar_lunar_def_bg_32
            )
            return  drawRes[if (radius < 0 || radius >= drawRes.size)BackgroundDefaults.DEFAULT_RADIUS else radius]
        }
    }
}
