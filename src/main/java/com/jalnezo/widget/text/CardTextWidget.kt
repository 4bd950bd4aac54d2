/*
 * Renders a static desktop text card and handles taps on it. onUpdateView reads the text, colour,
 * size, bold flag, square flag and two gravities from res.style. It fills three text views with
 * identical content, then shows only the one that matches the stored text alignment.
 * onItemPreviewView rewrites some style values before handing off to the parent class. onClick
 * either runs a saved launch command or opens the quick edit dialog with the default text.
 */
package com.jalnezo.widget.text

import android.content.Context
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment

import unnamed.WidgetDesign2 as DesignClass
import unnamed.LayoutIntents as DialogActionHandler
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.TextCardViews
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo(
    widgetName = "桌面文字#4",
    widgetId = 3,
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    tags = ["便签", "记事本", "备忘"],
    searchId = 1003,
    widgetDescription = "",
)
@DesignClass(CardTextDesign::class)
class CardTextWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    /**
     * viewId is not consulted, so every tap follows the same choice between a saved command and
     * the edit dialog.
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

    override fun onItemPreviewView(res: WidgetResources): View {
        // The radius is reset on every call. The colour, alpha and font colour below are written
        // only when res.isPreview is false. All of this happens before super builds the view from
        // the same style object.
        CommBgRadiusFeature.resetRadius(res.style)
        res.style.let {
            if (!res.isPreview) {
                // 重置样式
                CommBgColorFeature.notifyColor(it, 0xE57373)
                it.setValue("bg_alpha", 128)
                it.setValue("font_color", 0xFFFFFF)
            }
        }
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style

        // Text alignment defaults to Gravity.CENTER. It is separate from gravity below, which is
        // applied to wgtViewLayout rather than to the text views.
        val textGravity = style.getValue(Gravity.CENTER, Int::class.java, "text_gravity")
        val fontColor = WidgetHelper.getChipFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val textContent = style.getValue(DEF_CONTENT_TEXT, String::class.java, "text_content")
        val isBold = CommFontBoldFeature.isBold(style)
        val isSquareContent = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)

        // Inside binding.run below, this.bgLayout names the binding's container, while the bare
        // bgLayout is this local background view.
        val bgLayout = SquareImageRemoteViews(res, false, true)
        // Unlike the marquee card, the background is set here without passing the square flag.
        bgLayout.imageView.setBackground(res)

        val views = RemoteContext(res, R.layout.appwidget_text_card)
        val binding = TextCardViews(views, 1)
        binding.run {
            this.bgLayout.removeAllViews()
            this.bgLayout.addView(bgLayout)
            wgtViewLayout.setGravity(gravity)
            bgImg.setVisibility(if (!isSquareContent) View.GONE else View.VISIBLE)

            // All three text views receive the same colour, sp size, text and bold flag, so
            // changing the alignment only needs a visibility change.
            contentTv.apply {
                setTextColor(fontColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                setText(textContent, isBold)
            }
            contentTvLeft.apply {
                setTextColor(fontColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                setText(textContent, isBold)
            }
            (contentTvRight as RVTextView).apply {
                setTextColor(fontColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                setText(textContent, isBold)
            }
            // Exactly one view is made visible for the three handled values: Gravity.RIGHT (5)
            // shows contentTvRight, CENTER (17) shows contentTv and LEFT (3) shows contentTvLeft.
            // Any other stored value matches no branch and leaves the visibility of all three
            // views untouched.
            when (textGravity) {
                Gravity.RIGHT -> {
                    contentTv.setViewGone()
                    contentTvLeft.setViewGone()
                    (contentTvRight as RVTextView).setViewVisible()
                }

                Gravity.CENTER -> {
                    contentTv.setViewVisible()
                    contentTvLeft.setViewGone()
                    (contentTvRight as RVTextView).setViewGone()
                }

                Gravity.LEFT -> {
                    contentTv.setViewGone()
                    contentTvLeft.setViewVisible()
                    (contentTvRight as RVTextView).setViewGone()
                }
            }
        }
        // Click handling is wired on parentLayout before the binding's remoteViews are returned as
        // the widget view.
        DialogActionHandler.setRelativeLayoutIntent(binding.parentLayout)

        return binding.remoteViews
    }

    companion object {
        const val DEF_CONTENT_TEXT = "人生太短暂，不要去做一些根本没有人想要的东西。"
    }

}
