/*
 * Draws a 2x2 widget: a 7x7 grid of squares filled in proportion to how far the current month, the
 * current year or a configured life span has gone, plus a percentage label and a title.
 * onUpdateView reads the style settings and computes progress, filterSize and percent from the
 * timer type. It then builds the layout from the background, the text views and a grid whose item
 * builder colours each cell by its index. onCreate registers broadcastCall for date changes and
 * onDestroy unregisters it, so the view is rebuilt once a day while the widget exists.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.widget.time.feature.TimerTypeFeature

import java.util.ArrayList
import java.util.HashMap

import unnamed.AppGridView
import unnamed.BroadcastDispatcher
import unnamed.DayCounter
import unnamed.ViewMapper as DialogClickDispatcher
import unnamed.ViewMapper as MultiActionDialogHandler
import unnamed.RemoteContext
import unnamed.RVView
import com.nlf.calendar.Solar
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    needHeight = 2,
    needWidth = 2,
    previewHeight = 2,
    previewWidth = 2,
    searchId = 1145,
    tags = ["倒计时"],
    widgetDescription = "",
    widgetId = 145,
    widgetName = "人生进度条#2"
)
@WidgetDesign2(LifeProgressStyle2Design::class)
class LifeProgressStyle2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * A tap does nothing unless the style holds a non-empty launch command; TextUtils.isEmpty also
     * treats null as empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        // This registration is paired with the unregister in onDestroy, which passes the same
        // broadcastCall instance.
        BroadcastDispatcher.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_time_life_progress_style_2_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // Without a saved gravity, the content is anchored to the top-left.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)

        // 使用方形作背景
        val isCircle = CommSquareFeature.isSquareWithDefault(style, true)
        // 字号
        val fontSize = CommFontSizeFeature.getFontSize(style, 12)
        // 字体颜色
        val fontColor = WidgetHelper.getChipFontColor(res)
        // 人生进度条的起始、结束的时间
        val startDate = LifeDateFeature.getStartDate(style)
        val endDate = LifeDateFeature.getEndDate(style)
        // 标题
        val content = style.getValue(
            context.getString(R.string.life_progress_2_def),
            String::class.java,
            "text_content"
        ) as String
        // 选中块的颜色
        val colors0 = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.blue_400))
        // 计算进度条进度和百分比
        var progress = 24
        // These defaults are used only when the timer type is none of "month", "life" or "year":
        // 24 of 49 cells are coloured and the label shows 100.
        var filterSize = 49
        var percent = 100
        when (TimerTypeFeature.get(style)) {
            "month" -> {
                val day = Solar()
                filterSize = SolarUtil.getDaysOfMonth(day.year, day.month)
                progress = day.day
                // Integer division rounds down, so the 15th of a 30-day month gives 15 * 100 / 30
                // = 50.
                percent = progress * 100 / filterSize
            }
            "life" -> {
                // Days elapsed since the start date; after the end date this exceeds filterSize,
                // so percent can pass 100.
                progress = DayCounter.daysBetween(startDate, System.currentTimeMillis()).toInt()
                filterSize = DayCounter.daysBetween(startDate, endDate).toInt()
                // A zero-length span is forced to 1 so the percent and cell-position divisions
                // never divide by zero.
                if (filterSize == 0) filterSize = 1
                percent = progress * 100 / filterSize
            }
            "year" -> {
                val day = Solar()
                filterSize = SolarUtil.getDaysOfYear(day.year)
                // Day number within the year, so the 73rd day of a 365-day year gives 73 * 100 /
                // 365 = 20.
                progress = SolarUtil.getDaysInYear(day.year, day.month, day.day)
                percent = progress * 100 / filterSize
            }
        }

        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        // The square background is fully opaque when the square option is on and transparent
        // otherwise, matching the square's visibility below.
        val alpha = if (isCircle) 1f else 0f
        squareImageRemoteViews.imageView.setBackground(res, true, alpha)

        val rvContext = RemoteContext(res, R.layout.appwidget_time_life_progress_style_2)

        val rvViewMap = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(rvContext, R.id.parent_layout)
            .also { rvViewMap[R.id.parent_layout] = it }
        val wgtViewLayout = RVRelativeLayout(rvContext, R.id.wgt_view_layout)
        val square = DialogClickDispatcher.putAndCreateImageView(R.id.wgt_view_layout, rvViewMap, wgtViewLayout, rvContext, R.id.square)
        rvViewMap[R.id.square] = square
        val bgLayout = RVFrameLayout(rvContext, R.id.bg_layout).also { rvViewMap[R.id.bg_layout] = it }
        val titleLayout = RVFrameLayout(rvContext, R.id.title_layout).also { rvViewMap[R.id.title_layout] = it }
        val titleTvRv = RVTextView(rvContext, R.id.title_tv)
        val preTvRv = MultiActionDialogHandler.putTextViewAt(R.id.title_tv, rvViewMap, titleTvRv, rvContext, R.id.pre_tv)
        rvViewMap[R.id.pre_tv] = preTvRv
        val contentLayout = RVFrameLayout(rvContext, R.id.content_layout).also { rvViewMap[R.id.content_layout] = it }
        val wgtTopLayout = RVFrameLayout(rvContext, R.id.wgt_top_layout).also { rvViewMap[R.id.wgt_top_layout] = it }

        // 背景
        bgLayout.removeAllViews()
        bgLayout.addView(squareImageRemoteViews)
        wgtViewLayout.setGravity(gravity)
        square.setVisibility(if (isCircle) View.VISIBLE else View.GONE)
        preTvRv.setTextSizeDp(fontSize.toFloat())
        preTvRv.setTextColor(fontColor)
        titleTvRv.setTextSizeDp(fontSize.toFloat())
        titleTvRv.setTextColor(fontColor)
        // The label is capped at 100% because a life span past its end date yields a larger
        // percent.
        preTvRv.setText("${Math.min(percent, 100)}%")
        titleTvRv.setText(content)

        // 进度占总数的位置
        val curPosition = ((49f / filterSize) * progress).toInt() // 当前进度在总进度中的位置
        val gridView = AppGridView(
            res,
            AppGridView.SelectionListener<String> { index, _ ->
                val itemRemoteContext = RemoteContext(res, R.layout.appwidget_time_life_progress_style_2_item)
                val itemViewMap = HashMap<Int, RVView>()
                RVImageView(itemRemoteContext, R.id.square).also { itemViewMap[R.id.square] = it }
                RVImageView(itemRemoteContext, R.id.flag_img)
                    .also { itemViewMap[R.id.flag_img] = it }
                    .let {
                        // 该位置之前的全部显示颜色筛选，否则显示灰色
                        if (index + 1 > curPosition) {
                            it.setColorFilter(context.getColor(R.color.grey_100))
                        } else {
                            it.setColorFilter(colors0)
                        }
                    }
                itemRemoteContext
            },
            7,
            7,
        )
        val dataList = ArrayList<String>()
        // The items carry no data, because each cell's look depends only on its index. One empty
        // string is added for each of the 7 * 7 cells so the grid gets all 49 slots.
        for (i in 0 until 7 * 7) {
            dataList.add("")
        }
        gridView.fillGrid(dataList)
        // The container is cleared before adding so each update replaces the previous grid rather
        // than stacking another one.
        contentLayout.removeAllViews()
        contentLayout.addView(gridView)

        // The root context, with every configured child view attached, is the widget's rendered
        // output.
        return rvContext
    }

    /**
     * Other actions are ignored; only a date change triggers notifyWidget, which refreshes
     * progress for the new day.
     */
    private val broadcastCall = BroadcastDispatcher.BroadcastCallback { context: Context, intent: Intent ->
        if (intent.action == Intent.ACTION_DATE_CHANGED) {
            notifyWidget()
        }
    }
}
