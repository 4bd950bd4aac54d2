/*
 * Shows the weather as a single line of text in a one-row chip. onUpdateView writes "city
 * temperature description" through ChipTextBuilder, falls back to nullTips when there is no
 * weather, and sets click intents on the parent layout and the head image. onClick handles those
 * two ids just as the card widget does. The preview uses the shared chip preview with fixed sample
 * text.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.WidgetInfo3 as AppWidget
import unnamed.ChipTextBuilder
import unnamed.WidgetDesign2 as Design
import unnamed.WidgetResources
import unnamed.DialogActionHandler
import unnamed.PayChipWidget
import unnamed.WidgetHelper
import unnamed.WidgetView

/**
 * 天气气泡小部件
 */
@AppWidget(
    widgetName = "天气#2",
    widgetId = 34,
    needWidth = 2,
    needHeight = 1,
    previewWidth = 4,
    previewHeight = 1,
    searchId = 1034,
    widgetDescription = ""
)
@Design(ChipWeatherDesign::class) // 关联界面
class ChipWeatherWidget(context: Context, widgetSerialId: String) : BaseWeatherWidget(
    context, widgetSerialId
) {
    override fun onItemPreviewView(res: WidgetResources): View {
        // Reuses the common chip preview binding, so only its content text is set here.
        val inflate = WidgetHelper.getChipPreview(res)
        inflate.contentTv.text = "芜湖 6℃ 晴"
        return inflate.root
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId == R.id.parent_layout) {
            if (hasCityId(style)) {
                // 已有城市id，直接请求天气
                requestWeatherData(style, true)
            } else {
                // 没有城市id，跳转到设置界面的天气页面
                startDesignActivityCheckTab(context, context.getString(R.string.design_weather))
            }
        } else if (viewId == R.id.head_img) {
            // 点击头像，配置了启动命令则启动
            val clickCmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(clickCmd)) {
                // 已配置启动，则启动
                LaunchUtils.launch(context, clickCmd)
            }
        }
    }


    override fun onUpdateView(res: WidgetResources, weather: Weather?, nullTips: String): WidgetView {
        val builder = ChipTextBuilder(res)
        val chipWidget = (builder.widget as PayChipWidget)
        // With no weather the chip shows nullTips as given.
        var str = nullTips
        if (weather != null) {
            // For example city "芜湖", tem "6" and wea "晴" give "芜湖 6ºC 晴".
            str = java.lang.String.format("%s %sºC %s", weather.city, weather.tem, weather.wea)
        }
        builder.setText(str)

        // 小部件内部点击
        DialogActionHandler.setRelativeLayoutIntent(chipWidget.parentLayout)
        (chipWidget.headImgOrBoxQrcode as RVImageView).setOnClickListener(android.content.Intent())
        // The chip's context, not the builder, is returned as the widget view.
        return chipWidget.context
    }
}
