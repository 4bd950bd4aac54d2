/*
 * Renders a 2x1 quick-start widget for a payment app in one of five layout styles and sends each
 * tap to a scan deep link, a payment-code deep link or a plain app launch. onUpdateView picks a
 * layout holder from the saved style value. It tags each tap area with an Intent whose "_action"
 * extra holds a localized label string, then applies the shared background radius and vertical
 * gravity. onClick compares that extra against the same string resources, so the labels written
 * and the labels matched must come from the same R.string entries. onItemPreviewView builds a
 * static preview through view binding rather than RemoteViews.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartAlipay2x14Binding

import unnamed.ContextHolder
import unnamed.LayoutIntents as DialogActionHandler
import unnamed.PayHolidayItemView
import unnamed.PayImageWidget
import unnamed.PayListWidget
import unnamed.PayQrcodeWidget
import unnamed.PayScanWidget
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.BrowserLauncher

@WidgetInfo3(
    widgetId = 92,
    widgetName = "支付宝快捷启动#1",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1,
    searchId = 1092
)
@WidgetDesign2(AlipayQuickStart2x1WidgetDesign::class)
class AlipayQuickStart2x1Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // Styles 0 to 3 each pick their own layout resource; any other value falls through to the
        // list layout in the else branch.
        val style = res.style.readFeature(0, Int::class.java, "alipay_2x1_style")
        val align = CommLayoutGravityVerFeature.readVerGravity(res.style)
        // These labels are resolved once and reused as action keys in every click Intent below;
        // onClick resolves them again to match.
        val action1 = context.getString(R.string.scan_the_code)
        val action2 = context.getString(R.string.payment_code)
        // Each branch only wires clicks; the common block after the when sets the background and
        // gravity on whichever holder was chosen, so pay_bg_img and wgt_view_layout are addressed
        // in every style's layout.
        val layout: ContextHolder = when (style) {
            1 -> PayHolidayItemView(
                RemoteContext(res, R.layout.appwidget_quick_start_alipay_2x1_2),
                1
            )
                .apply {
                    (firstView as RVRelativeLayout).setOnClickListener(
                        Intent().putExtra("_action", action2)
                    )
                }

            3 -> PayQrcodeWidget(RemoteContext(res, R.layout.appwidget_quick_start_alipay_2x1_4), 0)
                .apply {
                    // The root gets the default click binding first, then the two boxes get their
                    // own action Intents on top of it.
                    DialogActionHandler.bindDefaultClick(rootLayout)
                    qrcodeBox.setOnClickListener(
                        Intent().putExtra("_action", action1)
                    )
                    scanBox.setOnClickListener(
                        Intent().putExtra("_action", action2)
                    )
                }

            2 -> PayScanWidget(RemoteContext(res, R.layout.appwidget_quick_start_alipay_2x1_3), 0)
                .apply {
                    // Same pattern as style 3: the default binding on the root first, then one
                    // action Intent per box.
                    DialogActionHandler.bindDefaultClick(rootLayout)
                    scanBox.setOnClickListener(
                        Intent().putExtra("_action", action1)
                    )
                    qrcodeBox.setOnClickListener(
                        Intent().putExtra("_action", action2)
                    )
                }

            // Style 0 has a single tap target, so a tap anywhere on the root triggers the scan
            // action.
            0 -> PayImageWidget(RemoteContext(res, R.layout.appwidget_quick_start_alipay_2x1_1), 0)
                .apply {
                    rootLayout.setOnClickListener(
                        Intent().putExtra("_action", action1)
                    )
                }

            else -> PayListWidget(RemoteContext(res, R.layout.appwidget_quick_start_alipay_2x1_5), 0)
                .apply {
                    // The list style casts its two slots to RVLinearLayout before attaching
                    // actions, so its layout must supply linear layouts for both.
                    DialogActionHandler.bindDefaultClick(rootLayout)
                    (emptyAdapter as RVLinearLayout).setOnClickListener(
                        Intent().putExtra("_action", action1)
                    )
                    (listSlot as RVLinearLayout).setOnClickListener(
                        Intent().putExtra("_action", action2)
                    )

                }
        }
        layout.apply {
            // The radius defaults to 16, the same default the design page registers, and
            // getBubbleBackground turns it into a drawable resource.
            val radius = CommBgRadiusFeature.readRadius(res.style, 16)
            remoteViews.setImageViewResource(R.id.pay_bg_img, WidgetHelper.getBubbleBackground(radius))
            remoteViews.setGravity(R.id.wgt_view_layout, align)
        }
        return layout.remoteViews
    }

    /**
     * Dispatch uses only the "_action" string and ignores viewId; an Intent whose extra is missing
     * or matches neither label reaches the else branch, which launches the app by package name.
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

    /**
     * The preview always uses the 2x1_4 binding with radius 15 and centered gravity, whatever
     * style is saved.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val binding = AppwidgetQuickStartAlipay2x14Binding
            .inflate(LayoutInflater.from(res.context))
        binding.payBgImg.setImageResource(WidgetHelper.getBubbleBackground(15))
        binding.wgtViewLayout.gravity = Gravity.CENTER
        return binding.root
    }

}
