/*
 * Builds a 2x2 chat-app shortcut widget in the same way as the wallet 2x2 widget, but with a
 * SquareScanWidget layout and the chat app's tint. onUpdateView reads radius, square flag and
 * gravity from res.style, places a tinted bubble background, and tags the scan and pay-code boxes
 * with "_action" strings. onClick matches those strings against the same resources.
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
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.BackgroundDefaults
import unnamed.BrowserLauncher
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.SquareScanWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.setRelativeLayoutIntent

/**
 * searchId is widgetId plus 1000 (93 → 1093), the same pattern as the other widgets.
 */
@WidgetInfo3(
    widgetId = 93,
    previewHeight = 2,
    previewWidth = 2,
    widgetName = "微信快捷启动#2",
    widgetDescription = "",
    searchId = 1093,
)
@WidgetDesign2(WechatQuickStart2x2WidgetDesign::class)
class WechatQuickStart2x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * A missing or unmatched "_action", for example from a tap that only carries the parent
     * intent, launches the app by package name.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (intent.getStringExtra("_action")) {
            context.getString(R.string.scan_the_code) ->
                BrowserLauncher.openScanCode(context)
            context.getString(R.string.payment_code) ->
                BrowserLauncher.openPaymentCode(context)
            else ->
                LaunchUtils.launch(context, "com.tencent.mm")
        }
    }

    /**
     * resetRadius runs on the style before the base preview is built from the same res.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        CommBgRadiusFeature.resetRadius(res.style)
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        //读取style特征
        val bgRadius = CommBgRadiusFeature.readRadius(res.style, BackgroundDefaults.DEFAULT_RADIUS)
        // Defaults mirror the design page: square on, gravity LEFT or TOP when nothing is stored.
        val isSquare = CommSquareFeature.isSquareWithDefault(res.style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.LEFT or Gravity.TOP)
        val img = SquareImageRemoteViews(res, true, true)
        val bgRes = WidgetHelper.getBubbleBackground(bgRadius)
        img.imageView.setImageResource(bgRes)
        img.imageView.setColorFilter(context.getColor(R.color.appwidget_quick_start_wechat_color))
        val widget = SquareScanWidget(
            RemoteContext(res, R.layout.appwidget_quick_start_wechat_2x2)
        )
        // The container is cleared first so repeated updates leave a single background image
        // rather than stacking them.
        widget.bgLayout.removeAllViews()
        widget.bgLayout.addView(img)
        //紧贴左边
        widget.wgtViewLayout.setGravity(gravity)
        // squareImg is hidden with GONE outside square mode, so it takes no space.
        widget.squareImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        //绑定打开意图
        widget.parentLayout.setRelativeLayoutIntent()
        //扫码放大镜
        widget.boxScan.setOnClickListener(
            Intent().putExtra("_action", context.getString(R.string.scan_the_code))
        )
        //支付二维码盒子
        widget.boxQrcode.setOnClickListener(
            Intent().putExtra("_action", context.getString(R.string.payment_code))
        )
        // boxScan and boxQrcode are set directly here, with no cast, unlike the RVLinearLayout
        // casts in the wallet widget.
        return widget.remoteViews
    }
}
