/*
 * Shows a 2x2 card widget with two text views. One shows text from AlphaConverter(3), and the
 * other shows a name picked at random from AlphaConverter.NAMES. A SquareImageRemoteViews is
 * placed behind both. Font color, size, boldness, gravity and the square flag all come from the
 * style. A date-change broadcast, registered in onCreate and removed in onDestroy, calls
 * notifyWidget so onUpdateView runs again. Any click runs the user's launch command.
 */
package com.jalnezo.widget.touch.fish

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Random
import unnamed.AlphaConverter
import unnamed.BroadcastDispatcher
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 59,
    needWidth = 2,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    widgetDescription = "",
    widgetName = "摸鱼人#1",
    searchId = 1059
)
@WidgetDesign2(CardTouchFishWidgetDesign::class)
class CardTouchFishWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Unlike BubbleTouchFishWidget, this ignores viewId, so a click on any view launches the
     * command. An empty or null command does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(getStyle())
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        BroadcastDispatcher.register(IntentFilter(Intent.ACTION_DATE_CHANGED), broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }


    override fun onItemPreviewView(res: WidgetResources): View {
        // The radius is reset on every call, preview or not, before super builds the view.
        CommBgRadiusFeature.resetRadius(res.style)
        val style: WidgetStyle = res.style
        if (!res.isPreview) {
            // For non-preview resources, the background color, background alpha and font color are
            // written before super builds the view. The last two are set through raw style keys.
            CommBgColorFeature.notifyColor(style, 0xBCD4)
            style.setValue("bg_alpha", 130)
            style.setValue("font_color", 0xffffff)
        }
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style: WidgetStyle = res.style
        val fontColor = WidgetHelper.getChipFontColor(res)
        // The size defaults to 14 when unset and is applied to both text views in sp units.
        val fontSizeDp = CommFontSizeFeature.getFontSize(style, 14)
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        // The default gravity combines LEFT and TOP with a bitwise or.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)

        val square = SquareImageRemoteViews(res ,false , true)
        square.imageView.setBackground(res)

        val views = RemoteContext(res, R.layout.appwidget_touch_fish_card)
        // bg_layout is cleared before the square is added, so it holds a single square child after
        // each update.
        views.removeAllViews(R.id.bg_layout)
        views.addView(R.id.bg_layout, square)
        views.setGravity(R.id.wgt_view_layout, gravity)
        // The square view shows only when the square setting is on, and it is off by default.
        views.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        views.setTextColor(R.id.touch_fish_text_tv, fontColor)
        views.setTextColor(R.id.count_down_tv, fontColor)
        views.setTextViewTextSize(R.id.count_down_tv, TypedValue.COMPLEX_UNIT_SP, fontSizeDp.toFloat())
        views.setTextViewTextSize(R.id.touch_fish_text_tv, TypedValue.COMPLEX_UNIT_SP, fontSizeDp.toFloat())

        val isBold = CommFontBoldFeature.isBold(style)
        views.setTextViewTextWithBold(R.id.count_down_tv, AlphaConverter(3).toString(), isBold)
        // nextInt(7) returns 0 to 6, so only the first seven NAMES entries can appear, and NAMES
        // must have at least seven. A fresh pick on each update means the name can change with
        // every refresh.
        views.setTextViewTextWithBold(R.id.touch_fish_text_tv, AlphaConverter.NAMES[Random().nextInt(7)], isBold)
        // Only parent_layout gets a click intent. Because onClick ignores viewId, a click there
        // launches the command.
        views.setOnClickListener(R.id.parent_layout, Intent())
        return views
    }


    /**
     * The callback reacts only to ACTION_DATE_CHANGED, matching the filter registered in onCreate.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            when {

                intent.action == Intent.ACTION_DATE_CHANGED -> {
                    notifyWidget()
                }

            }
        }

    }


}
