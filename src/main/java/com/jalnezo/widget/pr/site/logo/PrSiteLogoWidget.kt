/*
 * Draws a widget with two text pieces over a black-tinted bubble background, with an optional
 * square image, and launches a stored command when tapped. onUpdateView reads every setting from
 * the shared style and writes it into a layout wrapped by RemoteContext, then returns its
 * remoteViews. The settings are the square flag, gravity, font size, corner radius and both texts.
 * onItemPreviewView changes the style's radius before the preview is built. onClick reads the
 * command from the style only at the moment of the tap.
 */
package com.jalnezo.widget.pr.site.logo

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature
import com.jalnezo.widget.pr.site.logo.feature.RightTextContentFeature
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.RemoteContext
import unnamed.SquareTextWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 20,
    widgetName = "自定某站Logo",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 1,
    searchId = 1020
)
@WidgetDesign2(PrSiteLogoWidgetDesign::class)
class PrSiteLogoWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onItemPreviewView(res: WidgetResources): View {
        // 预览视图不使用自定义背景圆角
        CommBgRadiusFeature.resetRadius(res.style)
        // The radius reset must happen before super builds the preview, because it changes
        // res.style itself rather than a copy made here.
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        // The two flags are OR-ed into one gravity value, which is used only when the style has no
        // stored gravity.
        val gravityFlag = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val layoutId = R.layout.appwidget_pr_site_logo_text
        val rmView = RemoteContext(res, layoutId)
        val self = SquareTextWidget(rmView)
        // The font size falls back to 20 when unset, and the same value is applied to both texts
        // below, so they always share one size.
        val fontSize = CommFontSizeFeature.getFontSize(style, 20)

        self.wgtViewLayout.gravity = gravityFlag
        self.squareImage.visibility = if (isSquare) View.VISIBLE else View.GONE

        // The stored radius, or BackgroundDefaults.defaultRadius when none is stored, is mapped by
        // WidgetHelper to a drawable id.
        var bubbleBgResId = WidgetHelper.getBubbleBackground(
            CommBgRadiusFeature.readRadius(
                style, BackgroundDefaults.defaultRadius
            )
        )
        self.bgImage.setImageResource(bubbleBgResId)
        // The filter tints the bubble drawable black, whatever colours the drawable has.
        self.bgImage.setColorFilter(Color.BLACK)

        self.wgtViewLayout.gravity = gravityFlag
        self.squareImage.visibility = if (isSquare) View.VISIBLE else View.GONE

        // When no text is stored, each side shows its feature's default string resource.
        val leftTxt = LeftTextContentFeature.getTextContent(style)
        self.leftText.text = leftTxt
        self.leftText.setTextSize(fontSize)

        val rightTxt = RightTextContentFeature.getTextContent(style)
        self.rightText.text = rightTxt
        self.rightText.setTextSize(fontSize)

        // The root layout gets the click intent, so a tap anywhere on the widget is handled as one
        // action.
        DialogActionHandler.setRelativeLayoutIntent(self.rootLayout)
        return self.remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Reading the style property here, not values kept from onUpdateView, means the command
        // saved most recently is used.
        val style = style
        // 解析点击动作
        val cmd = CommLaunchFeature.getCmd(style)
        // A null or empty command skips the launch, so the tap does nothing.
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }
}
