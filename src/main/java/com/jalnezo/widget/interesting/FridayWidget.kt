/*
 * Shows whether today is Friday, a weekend day or another weekday, with today's date underneath,
 * and runs a configured launch command when tapped. A date-changed callback is registered in
 * onCreate and removed in onDestroy; when it fires it calls notifyWidget. onUpdateView reads the
 * square frame, gravity, font size and font color from the style that FridayWidgetDesign sets up,
 * wraps each layout view in an RV wrapper and fills them in. The preview image shown in the picker
 * is chosen by locale.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import unnamed.BackgroundDefaults
import unnamed.BroadcastDispatcher
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetInfo3
import unnamed.WidgetDesign2
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 161,
    widgetName = "周五了么",
    previewHeight = 2,
    previewWidth = 2,
    widgetDescription = "显示今天是否是周五的小组件",
    searchId = 1161,
    tags = ["有趣", "日期"],
)
@WidgetDesign2(FridayWidgetDesign::class)
class FridayWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Only the date-change action is listened for, since the shown text depends on nothing but
        // the current day.
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastDispatcher.instance.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the same broadcastCall object that onCreate registered, so both calls refer to
        // one callback.
        BroadcastDispatcher.instance.unregister(broadcastCall)
    }

    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            // The action is checked again even though the filter names only this one, so any other
            // intent reaching the callback is ignored.
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The square frame is off by default here, which matches CommSquareFeature(false) in
        // FridayWidgetDesign.
        val hasSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)

        // The base size defaults to 14, and all three texts below are sized from it.
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val fontColor = CommFontColorFeature.readColor(style, BackgroundDefaults.defaultFontColor())

        val rv = RemoteContext(res, R.layout.appwidget_interesting_friday)
        val views = HashMap<Int, RVView>()
        val layout = RVRelativeLayout(rv, R.id.parent_layout)
        views[R.id.parent_layout] = layout

        val wgtViewLayout = RVRelativeLayout(rv, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val square = RVImageView(rv, R.id.square)
        views[R.id.square] = square
        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val tvQuestion = RVTextView(rv, R.id.tv_question)
        views[R.id.tv_question] = tvQuestion
        val tvIsFriday = RVTextView(rv, R.id.tv_is_friday)
        views[R.id.tv_is_friday] = tvIsFriday
        val tvDate = RVTextView(rv, R.id.tv_date)
        views[R.id.tv_date] = tvDate
        val topLayout = RVFrameLayout(rv, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = topLayout

        val view = SquareImageRemoteViews(res, true, true)
        // Passes 1F with the square frame and -1F without; the same flag sets the visibility of
        // square.
        view.imageView.setBackground(res, if (hasSquare) 1F else -1F)
        wgtViewLayout.setGravity(gravity)
        square.setVisibility(if (hasSquare) View.VISIBLE else View.GONE)
        bgLayout.removeAllViews()
        bgLayout.addView(view)

        // One Calendar instance supplies both the weekday and the printed date, so the two always
        // agree; it uses the default time zone.
        val today = Calendar.getInstance()
        val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)

        val isFriday = dayOfWeek == Calendar.FRIDAY
        val isWeekend = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY

        // Friday is tested first, then Saturday or Sunday. For example, a Thursday falls to else
        // and shows friday_no, while a Sunday shows friday_weekend.
        val text = when {
            isFriday -> context.getString(R.string.friday_yes)
            isWeekend -> context.getString(R.string.friday_weekend)
            else -> context.getString(R.string.friday_no)
        }

        tvIsFriday.setText(text)
        // The date pattern comes from a string resource, so each language can carry its own
        // pattern, and formatting with the default locale localizes any names in it.
        val dateStr = context.getString(R.string.friday_date_format)
        val dateFormat = SimpleDateFormat(dateStr, Locale.getDefault())
        tvDate.setText(dateFormat.format(today.time))
        tvQuestion.setTextColor(fontColor)
        tvIsFriday.setTextColor(fontColor)
        tvDate.setTextColor(fontColor)
        // With the default of 14 this gives 16 for the question, 36 for the answer and 14 for the
        // date.
        tvQuestion.setTextSizeDp(fontSize + 2)
        tvIsFriday.setTextSizeDp(fontSize + 22)
        tvDate.setTextSizeDp(fontSize)
        // Only parent_layout gets a listener, so every tap reaches onClick the same way.
        layout.setOnClickListener(Intent())
        return rv
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(context)
        // Locale.equals compares language, country and variant, so only zh_CN gets the first
        // preview; other Chinese locales such as zh_TW get the second.
        if (Locale.getDefault() == Locale.CHINA) {
            view.setImageResource(R.drawable.appwidget_interesting_img_fridaywidget_474x474_1745115786639_preview)
        } else {
            view.setImageResource(R.drawable.appwidget_interesting_img_fridaywidget_474x474_1756282393519_preview)
        }
        return view
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Does nothing when no command is set, since isEmpty is true for both null and empty
        // strings.
        val cmd = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

}
