/*
 * Renders the 2x2 quick-start widget: a tinted, rounded background drawn through a square image
 * RemoteViews, with a scan tap target and a payment-code tap target. The radius, square toggle and
 * gravity come from the saved style, with defaults of BackgroundDefaults.defaultRadius, square on
 * and top-left. Click Intents carry a localized label in "_action". onClick matches that label
 * against the same string resources to pick a deep link, and otherwise launches the app by package
 * name. The preview resets the radius before deferring to the base class.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.BackgroundDefaults
import unnamed.BrowserLauncher
import unnamed.LayoutIntents as DialogActionHandler
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.SwitchableWidgetLayout
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 94,
    widgetName = "支付宝快捷启动#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    searchId = 1094
)
@WidgetDesign2(AlipayQuickStart2x2WidgetDesign::class)
class AlipayQuickStart2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val radius = CommBgRadiusFeature.readRadius(res.style, BackgroundDefaults.defaultRadius)
        val square = CommSquareFeature.isSquareWithDefault(res.style, true)
        val align = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.LEFT or Gravity.TOP)
        // The bubble drawable gives the rounded shape, and the color filter recolors it with the
        // widget's color resource.
        val imageRV = SquareImageRemoteViews(res, true, true)
        val background = WidgetHelper.getBubbleBackground(radius)
        imageRV.imageView.apply {
            setImageResource(background)
            setColorFilter(context.getColor(R.color.appwidget_quick_start_alipay_color))
        }
        // The primary container is cleared before the image is added, so repeated updates do not
        // stack copies of the image.
        val layout = SwitchableWidgetLayout(
            RemoteContext(res, R.layout.appwidget_quick_start_alipay_2x2),
            1
        ).apply {
            (primaryView as RVFrameLayout).removeAllViews()
            (primaryView as RVFrameLayout).addView(imageRV)
            innerLayout.setGravity(align)
            // When square mode is off, the image is hidden with GONE, so it also takes up no
            // space.
            imageView.setVisibility(if (square) View.VISIBLE else View.GONE)
            // The parent gets the default click binding; the second and third views then get their
            // own action Intents, cast to RVLinearLayout.
            DialogActionHandler.bindDefaultClick(parentLayout)
            (secondaryView as RVLinearLayout).setOnClickListener(
                Intent().putExtra("_action", res.context.getString(R.string.scan_the_code))
            )
            (tertiaryView as RVLinearLayout).setOnClickListener(
                Intent().putExtra("_action", res.context.getString(R.string.payment_code))
            )
        }
        return layout.remoteViews
    }

    /**
     * Resets the radius on the res.style it receives before the base class builds the preview, so
     * the call changes that style object.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        CommBgRadiusFeature.resetRadius(res.style)
        return super.onItemPreviewView(res)
    }

    /**
     * This mirrors the 2x1 widget's dispatch: only the "_action" string decides, and viewId is
     * ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (intent.getStringExtra("_action")) {
            context.getString(R.string.scan_the_code) ->
                BrowserLauncher.openUrl(
                    context,
                    "alipayqr://platformapi/startapp?saId=10000007&sourceId=shortcut&source=shortcut",
                    null
                )

            context.getString(R.string.payment_code) ->
                BrowserLauncher.openUrl(
                    context,
                    "alipays://platformapi/startapp?appId=20000056",
                    null
                )

            // No action extra: just open the app
            else -> LaunchUtils.launch(
                context,
                "com.eg.android.AlipayGphone"
            )
        }
    }

}
