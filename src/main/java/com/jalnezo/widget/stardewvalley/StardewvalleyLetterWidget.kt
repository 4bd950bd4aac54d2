/*
 * Renders the Stardew Valley letter widget as remote views: a letter text, an optional gift or
 * coin row, and a tap action. onUpdateView reads the font size, gift type and text from the style,
 * wraps each layout id in an RV view kept in a map keyed by that id, then sets the text, the
 * visibility and the text sizes. onClick ignores which view was tapped and launches the stored
 * command if one is set.
 */
package com.jalnezo.widget.stardewvalley

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.ViewMapper
import unnamed.RVView
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetDesign2
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.RemoteContext

@WidgetInfo3(
    widgetId = 162,
    needWidth = 4,
    needHeight = 2,
    needVip = false,
    previewWidth = 4,
    previewHeight = 2,
    widgetName = "星露谷物语信件",
    widgetDescription = "",
    searchId = 10162,
    tags = ["星露谷", "星露谷物语", "信件"],
)
@WidgetDesign2(StardewvalleyLetterDesign::class)
class StardewvalleyLetterWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onItemPreviewView(res: WidgetResources): View {
        // Runs before super builds the preview, so the style change with 12 is in place first; the
        // desktop path falls back to 14 instead.
        CommFontSizeFeature.apply(res.style, 12)
        val view = super.onItemPreviewView(res)
        val margin = WidgetHelper.dpToPx(context, 8f)
        // setPadding replaces all four sides: left and right become 0, and top and bottom get 8
        // dp, for example 16 px at a density of 2.
        view.setPadding(0, margin, 0, margin)
        return view
    }

    /**
     * 桌面样式
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        // Any value other than gift or coin, including none, hides both the gift and the coin
        // layouts below.
        val giftType = style.get("none", String::class.java, "stardewvalley_gift_type")
        val text_content = style.get(context.getString(R.string.letter_txt), String::class.java, "text_content")

        val remoteContext = RemoteContext(res, R.layout.appwidget_stardewvalley_letter)
        // Every view is stored under its own layout id, and the map is also passed to the
        // ViewMapper calls.
        val viewMap = HashMap<Int, RVView>()
        val parentLayout: RVView = RVRelativeLayout(remoteContext, R.id.parent_layout)
        viewMap.set(R.id.parent_layout, parentLayout)
        viewMap.set(R.id.wgt_view_layout, RVRelativeLayout(remoteContext, R.id.wgt_view_layout))
        viewMap.set(R.id.bg_layout, RVFrameLayout(remoteContext, R.id.bg_layout))

        // Returns the view for letter_text_tv, which is stored under that id and later receives
        // the letter text and the font size.
        val letterImgTv = ViewMapper.registerImageTextView(
            R.id.letter_shape_img, viewMap,
            RVImageView(remoteContext, R.id.letter_shape_img),
            remoteContext, R.id.letter_text_tv
        )
        viewMap.set(R.id.letter_text_tv, letterImgTv)

        val giftLayout: RVView = RVFrameLayout(remoteContext, R.id.gift_layout)
        viewMap.set(R.id.gift_layout, giftLayout)
        val goldCoinLayout: RVView = RVLinearLayout(remoteContext, R.id.gold_coin_layout)
        viewMap.set(R.id.gold_coin_layout, goldCoinLayout)
        val goldCoinPreTv = RVTextView(remoteContext, R.id.gold_coin_pre_tv)
        // Stores the prefix view under its id and creates the suffix view
        val goldCoinSufTv = ViewMapper.putTextView(
            R.id.gold_coin_pre_tv, viewMap, goldCoinPreTv,
            remoteContext, R.id.gold_coin_suf_tv
        )
        viewMap.set(R.id.gold_coin_suf_tv, goldCoinSufTv)

        viewMap.set(R.id.wgt_top_layout, RVFrameLayout(remoteContext, R.id.wgt_top_layout))

        letterImgTv.setText(text_content)


        // Only three outcomes: gift shows only the gift layout, coin shows only the coin row, and
        // any other value hides both.
        when (giftType) {
            "gift" -> {
                giftLayout.setViewVisible()
                goldCoinLayout.setViewGone()
            }

            "coin" -> {
                giftLayout.setViewGone()
                goldCoinLayout.setViewVisible()
            }

            else -> {
                giftLayout.setViewGone()
                goldCoinLayout.setViewGone()
            }
        }
        // All three text views get the same size, so the coin prefix and suffix stay in scale with
        // the letter text.
        letterImgTv.setTextSizeDp(fontSize.toFloat())
        goldCoinPreTv.setTextSizeDp(fontSize.toFloat())
        goldCoinSufTv.setTextSizeDp(fontSize.toFloat())

        // The Intent is empty, and onClick does not use the intent or the viewId it receives.
        parentLayout.setOnClickListener(Intent())
        return remoteContext
    }

    /**
     * Reads the saved style at click time rather than the res.style used for drawing, and a null
     * or empty command does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        val launchCmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(launchCmd)) {
            LaunchUtils.launch(context, launchCmd)
        }
    }
}
