/*
 * Builds a 2x1 shortcut widget for a chat app in five layout variants, chosen by an integer stored
 * in the style. onUpdateView picks the variant, binds scan and/or pay-code intents tagged with an
 * "_action" string, and then applies the background radius and vertical gravity by view id to
 * whichever layout was chosen. onClick maps those "_action" strings to scan, pay-code or plain app
 * launch. The gallery preview is a fixed inflated View rather than the stored style.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartWechat2x14Binding

import unnamed.BrowserLauncher
import unnamed.PayHandWidget2
import unnamed.PayImageWidget
import unnamed.PayQrcodeWidget
import unnamed.PayScanWidget
import unnamed.PayScanWidgetB
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.setRelativeLayoutIntent

/**
 * One row by two columns; searchId again equals widgetId plus 1000.
 */
@WidgetInfo3(
    widgetId = 91,
    previewHeight = 1,
    previewWidth = 2,
    widgetName = "微信快捷启动#1",
    widgetDescription = "",
    searchId = 1091,
)
@WidgetDesign2(WechatQuickStart2x1WidgetDesign::class)
class WechatQuickStart2x1Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Scan and pay-code go through BrowserLauncher helpers; any other or missing "_action"
     * launches the app by package name.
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
     * The preview inflates the view binding of layout appwidget_quick_start_wechat_2x1_4, the same
     * layout as style 3, with a fixed radius of 15 and centered content, whatever the stored style
     * holds.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val binding = AppwidgetQuickStartWechat2x14Binding.inflate(LayoutInflater.from(res.context))
        binding.payBgImg.setImageResource(WidgetHelper.getBubbleBackground(15))
        binding.wgtViewLayout.gravity = Gravity.CENTER
        return binding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        //读取style特征
        val widgetStyleType = res.style.read(0, Int::class.java, "wechat_2x1_style")
        val viewGravity = CommLayoutGravityVerFeature.readVerGravity(res.style)
        // Both strings are resolved once and reused in every branch, so each variant tags its
        // views with the same "_action" values onClick compares.
        val wgtStr1 = context.getString(R.string.scan_the_code)
        val wgtStr2 = context.getString(R.string.payment_code)
        //判断样式特征值
        val view = when(widgetStyleType) {
            // Style 0 binds only the parent layout, and tapping it always goes to scan.
            0 ->
                PayHandWidget2(
                    RemoteContext(
                        res,
                        R.layout.appwidget_quick_start_wechat_2x1_1
                    )
                ).apply {
                    //扫一扫
                    parentLayout.setOnClickListener(Intent().putExtra("_action", wgtStr1))
                }
            // Style 1 makes the whole root open the pay code.
            1 ->
                //二维码
                PayImageWidget(
                    RemoteContext(
                        res,
                        R.layout.appwidget_quick_start_wechat_2x1_2
                    ),
                    1
                ).apply {
                    //付款二维码
                    rootLayout.setOnClickListener(Intent().putExtra("_action", wgtStr2))
                }
            // Style 2 gives the parent an open-app intent and gives the two boxes separate scan
            // and pay-code intents.
            2 ->
                //扫一扫&付款二维码
                PayScanWidgetB(
                    RemoteContext(
                        res,
                        R.layout.appwidget_quick_start_wechat_2x1_3
                    )
                ).apply {
                    //绑定打开意图
                    parentLayout.setRelativeLayoutIntent()
                    //扫一扫
                    boxScan.setOnClickListener(Intent().putExtra("_action", wgtStr1))
                    //付款二维码
                    boxQrcode.setOnClickListener(Intent().putExtra("_action", wgtStr2))
                }
            // Style 3 and the else branch bind their views in the same way and differ only in
            // widget class and layout (_4 versus _5).
            3 ->
                PayScanWidget(
                    RemoteContext(
                        res,
                        R.layout.appwidget_quick_start_wechat_2x1_4
                    ),
                    1
                ).apply {
                    //绑定打开意图
                    rootLayout.setRelativeLayoutIntent()
                    //扫描取景框
                    scanBox.setOnClickListener(Intent().putExtra("_action", wgtStr1))
                    //支付二维码盒子
                    qrcodeBox.setOnClickListener(Intent().putExtra("_action", wgtStr2))
                }
            else ->
                //扫一扫&付款二维码
                PayQrcodeWidget(
                    RemoteContext(
                        res,
                        R.layout.appwidget_quick_start_wechat_2x1_5
                    ),
                    1
                ).apply {
                    //绑定打开意图
                    rootLayout.setRelativeLayoutIntent()
                    //扫描取景框
                    scanBox.setOnClickListener(Intent().putExtra("_action", wgtStr1))
                    //支付二维码盒子
                    qrcodeBox.setOnClickListener(Intent().putExtra("_action", wgtStr2))
                }
        }
        // The fallback 16 matches the default set in WechatQuickStart2x1WidgetDesign.
        val bgRadius = CommBgRadiusFeature.readRadius(res.style, 16)
        // These calls work by view id on the finished remote views, so every variant layout is
        // expected to contain pay_bg_img and wgt_view_layout.
        view.remoteViews.setImageViewResource(R.id.pay_bg_img, WidgetHelper.getBubbleBackground(bgRadius))
        view.remoteViews.setGravity(R.id.wgt_view_layout, viewGravity)
        return view.remoteViews
    }
}
