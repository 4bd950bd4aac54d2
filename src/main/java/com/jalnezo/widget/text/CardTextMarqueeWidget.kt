/*
 * Renders a desktop widget that scrolls one line of user text as a marquee over a configurable
 * background, and handles taps on it. onUpdateView reads every setting from res.style with a
 * fallback value. It builds a background view and a marquee text layout and inserts both into
 * containers of appwidget_text_card_marquee. onClick reads the launch command from the widget's
 * own style: a saved command is launched, otherwise the quick edit dialog opens with the default
 * text. CardTextMarqueeDesign supplies the editor for these settings.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment

import unnamed.WidgetDesign2 as DesignClass
import unnamed.MarqueeTextLayout
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo(
    widgetName = "桌面文字跑马灯",
    widgetId = 41,
    previewWidth = 4,
    previewHeight = 1,
    searchId = 1041,
    needWidth = 1,
    needHeight = 1,
    widgetDescription = "",
)
@DesignClass(CardTextMarqueeDesign::class)
class CardTextMarqueeWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    /**
     * viewId is ignored, so a tap anywhere leads to the same choice. A null or empty command
     * counts as unset, because TextUtils.isEmpty treats both alike.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        } else {
            intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
            SDKFunctionActivity.launchDialogFragment(context, intent, QuickEditContextFragment::class.java)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style

        // These are the fallbacks used when a setting is absent: not square, gravity TOP|LEFT,
        // font size 14, and DEF_CONTENT_TEXT under the text_content key.
        val isSquareContent = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val fontColor = WidgetHelper.getChipFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val textContent = style.getValue(DEF_CONTENT_TEXT, String::class.java, "text_content")
        val isBold = CommFontBoldFeature.isBold(style)

        val bgLayout = SquareImageRemoteViews(res, false, true)
        bgLayout.imageView.setBackground(res, isSquareContent)

        val views = RemoteContext(res, R.layout.appwidget_text_card_marquee)
        // Clearing the container first means the background added on the next line is the only
        // child it holds after this update.
        views.removeAllViews(R.id.bg_layout)
        views.addView(R.id.bg_layout, bgLayout)
        views.setGravity(R.id.wgt_view_layout, gravity)
        // The square view is shown only when the square option is on; with the default false it is
        // GONE and takes no space.
        views.setViewVisibility(R.id.square, if (!isSquareContent) View.GONE else View.VISIBLE)
        views.run {
            val marques = MarqueeTextLayout(res)
            val textViews = marques.views
            textViews.textView.setTextSizeDp(fontSize.toFloat())
            textViews.textView.setTextColor(fontColor)
            // 1 selects bold, -1 leaves the default style
            textViews.remoteViews.setTextViewTextWithType(R.id.marquee_tv, textContent, if (isBold) 1 else -1)
            // As with the background, the marquee container is emptied before the new layout is
            // added, so each update leaves exactly one marquee in it.
            removeAllViews(R.id.marquee_layout)
            addView(R.id.marquee_layout, marques)
        }
        views.setOnClickListener(R.id.parent_layout, Intent())
        return views
    }

    companion object {
        const val DEF_CONTENT_TEXT = "人生太短暂，不要去做一些根本没有人想要的东西。"
    }

}
