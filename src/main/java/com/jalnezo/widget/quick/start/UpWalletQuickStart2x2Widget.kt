/*
 * Builds a 2x2 home-screen shortcut widget for a wallet app and handles its taps. onUpdateView
 * reads the corner radius, square flag and gravity from res.style, adds a tinted bubble image as
 * the background, and attaches intents to the parent layout and two child boxes. Each child intent
 * carries an "_action" extra set to a localized string resource. onClick compares that extra
 * against the same resources, so both methods must keep using the same string ids.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.BackgroundDefaults
import unnamed.BrowserLauncher
import unnamed.QuotationWidget
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.setRelativeLayoutIntent

/**
 * Registration metadata for this widget; in every widget shown here, searchId is widgetId plus
 * 1000 (112 → 1112).
 */
@WidgetInfo3(
    widgetId = 112,
    previewHeight = 2,
    previewWidth = 2,
    widgetName = "云闪付快捷启动#2",
    widgetDescription = "",
    searchId = 1112,
)
/**
 * Links the widget to the design class that builds its style-editing page, where the values read
 * in onUpdateView are set.
 */
@WidgetDesign2(UpwalletQuickStart2x2WidgetDesign::class)
class UpWalletQuickStart2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (intent.getStringExtra("_action")) {
            context.getString(R.string.scan_the_code) ->
                BrowserLauncher.openUrl(context, "upwallet://native/scanCode", null)
            context.getString(R.string.payment_code) ->
                BrowserLauncher.openUrl(context, "upwallet://native/codepay", null)
            else ->
                LaunchUtils.launch(context, "com.unionpay")
        }
    }

    /**
     * resetRadius runs on the style before the base class builds the preview from the same res.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        CommBgRadiusFeature.resetRadius(res.style)
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        //读取style特征
        val bgRadius = CommBgRadiusFeature.readRadius(res.style, BackgroundDefaults.DEFAULT_RADIUS)
        // With no stored value the widget is square by default, and the gravity falls back to LEFT
        // or TOP.
        val isSquare = CommSquareFeature.isSquareWithDefault(res.style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.LEFT or Gravity.TOP)
        val img = SquareImageRemoteViews(res, true, true)
        // The bubble drawable is picked by radius and then tinted with the widget's own color
        // resource.
        val bgRes = WidgetHelper.getBubbleBackground(bgRadius)
        img.imageView.setImageResource(bgRes)
        img.imageView.setColorFilter(context.getColor(R.color.appwidget_quick_start_upwallet_color))
        val widget = QuotationWidget(
            RemoteContext(res, R.layout.appwidget_quick_start_upwallet_2x2),
            0
        )
        // The background container is cleared before the image is added, so repeated updates do
        // not stack several background images.
        widget.bgLayout.removeAllViews()
        widget.bgLayout.addView(img)
        //紧贴左边
        widget.wgtViewLayout.setGravity(gravity)
        // The quotation image shows only in square mode; GONE also removes the space it takes.
        widget.quotationImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        //绑定打开意图
        widget.parentLayout.setRelativeLayoutIntent()
        //扫码放大镜
        (widget.authorTv as RVLinearLayout).setOnClickListener(
            Intent().putExtra("_action", context.getString(R.string.scan_the_code))
        )
        //支付二维码盒子
        (widget.contentTv as RVLinearLayout).setOnClickListener(
            Intent().putExtra("_action", context.getString(R.string.payment_code))
        )
        // authorTv and contentTv are cast to RVLinearLayout to get the Intent click setter, so the
        // cast throws if those fields hold another view type.
        return widget.remoteViews
    }
}
