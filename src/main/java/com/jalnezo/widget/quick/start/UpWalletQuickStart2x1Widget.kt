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
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartUpwallet2x14Binding
import unnamed.BrowserLauncher
import unnamed.LayoutIntents as DialogActionHandler
import unnamed.PayChipWidget
import unnamed.PayHandFrameWidget
import unnamed.PayHandWidget
import unnamed.PayListWidget
import unnamed.PayScanWidget2
import unnamed.RemoteContext
import unnamed.ContextHolder as RemoteViewBinding
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 113,
    widgetName = "云闪付快捷启动#1",
    widgetDescription = "",
    searchId = 1113,
    previewWidth = 2,
    previewHeight = 1
)
@WidgetDesign2(UpWalletQuickStart2x1WidgetDesign::class)
class UpWalletQuickStart2x1Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * The checks run in order, and each match returns early, so only one target opens per tap.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 1. 扫一扫
        // 2. 支付码
        val action: String? = intent.getStringExtra("_action")

        if (action == context.getString(R.string.scan_the_code)) {  // 扫一扫
            BrowserLauncher.open(context, "upwallet://native/scanCode", null)
            return
        }

        if (action == context.getString(R.string.payment_code)) {
            BrowserLauncher.open(context, "upwallet://native/codepay", null)
            return
        }

        // This is reached when the extra is missing or matches neither string.
        LaunchUtils.launch(context, "com.unionpay")
    }


    /**
     * The preview ignores the stored style and always shows the bubble background with radius 15,
     * centred.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val view = AppwidgetQuickStartUpwallet2x14Binding.inflate(
            LayoutInflater.from(res.context))
        view.payBgImg.setImageResource(WidgetHelper.getBubbleBackground(15))
        view.wgtViewLayout.gravity = Gravity.CENTER
        return view.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {

        // 这个 2x1 小部件的样式
        val upWalletStyle = res.style.get(0, Int::class.java, "upwallet_2x1_style")

        val gravity = CommLayoutGravityVerFeature.readVerGravity(res.style)

        // 扫一扫
        val codeTitle  = context.getString(R.string.scan_the_code)

        // 支付码
        val scanTitle = context.getString(R.string.payment_code)


        // In every branch, the intent carrying codeTitle (the scan_the_code string) leads to
        // scanCode, and the one carrying scanTitle (payment_code) leads to codepay. Styles 0 and 1
        // make the whole root one target, the other styles split it into two boxes, and any value
        // outside 0 to 3 gets the chip layout.
        val remoteViews: RemoteViewBinding = when (upWalletStyle) {
            0 -> {
                val context = RemoteContext(res, R.layout.appwidget_quick_start_upwallet_2x1_1)
                PayHandWidget(context).apply {
                    // ************ 点击事件 ***********
                    // 使用 Intent 传递
                    val intent = Intent().putExtra("_action", codeTitle)
                    rootLayout.setOnClickListener(intent)
                }
            }

            1 -> {
                val context = RemoteContext(res, R.layout.appwidget_quick_start_upwallet_2x1_2)
                PayHandFrameWidget(context).apply {
                    // *** 点击事件 ****
                    // 使用 Intent 传递
                    val intent = Intent().putExtra("_action", scanTitle)
                    rootLayout.setOnClickListener(intent)
                }
            }
            2 -> {
                PayListWidget(
                    RemoteContext(res, R.layout.appwidget_quick_start_upwallet_2x1_3),
                    1
                ).apply {
                    // The casts expect these slots to be RVLinearLayout in this layout. Any other
                    // type throws ClassCastException out of onUpdateView, because nothing here
                    // catches it.
                    DialogActionHandler.setRelativeLayoutIntent(rootLayout)
                    (listSlot as RVLinearLayout).setOnClickListener(
                        Intent().putExtra(
                            "_action",
                        codeTitle)
                    )

                    (emptyAdapter as RVLinearLayout).setOnClickListener(
                        Intent().putExtra(
                            "_action",
                        scanTitle)
                    )
                }
            }

            3 -> {
                PayScanWidget2(RemoteContext(res, R.layout.appwidget_quick_start_upwallet_2x1_4))
                    .apply {
                        DialogActionHandler.setRelativeLayoutIntent(parentLayout)

                        boxScan.setOnClickListener(
                            Intent().putExtra(
                                "_action",
                        codeTitle)
                        )

                        boxQrcode.setOnClickListener(
                            Intent().putExtra(
                                "_action",
                        scanTitle)
                        )
                    }
            }

            else -> {
                PayChipWidget(RemoteContext(res, R.layout.appwidget_quick_start_upwallet_2x1_5), 0)
                    .apply {
                        DialogActionHandler.setRelativeLayoutIntent(parentLayout)
                        (contentTvOrBoxScan as RVLinearLayout).setOnClickListener(
                            Intent().putExtra(
                                "_action",
                        codeTitle)
                        )

                        (headImgOrBoxQrcode as RVLinearLayout).setOnClickListener(
                            Intent().putExtra(
                                "_action",
                        scanTitle)
                        )
                    }
            }
        }

        // 背景设置
        val rLimit = CommBgRadiusFeature.readRadius(res.style, 16)
        // Every layout must contain pay_bg_img and wgt_view_layout, since these calls target those
        // ids whatever style was chosen. The fallback 16 matches the radius default in
        // UpWalletQuickStart2x1WidgetDesign.
        remoteViews.remoteViews.setImageViewResource(
            R.id.pay_bg_img, WidgetHelper.getBubbleBackground(rLimit)
        )

        remoteViews.remoteViews.setGravity(R.id.wgt_view_layout, gravity)

        return remoteViews.let { it.remoteViews }
    }

}
