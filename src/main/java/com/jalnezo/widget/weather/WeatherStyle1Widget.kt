/*
 * Builds the 2×2 weather widget's views. onUpdateView fills a remote layout from a Weather object,
 * or from placeholder text when it is null, then applies the style's font colour, size, square and
 * gravity settings and a rebuilt background. onItemPreviewView inflates the same design as an
 * ordinary View with fixed sample values for previews. onClick sends taps on the weather icon to a
 * data refresh and all other taps to a configured launch command. In both builders,
 * switchWeatherBg runs before the square background is rebuilt.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherStyle1Binding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.BackgroundDefaults
import unnamed.WidgetResources
import unnamed.WeatherIconResolver
import unnamed.DialogActionHandler
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.ColorUtils
import unnamed.WeatherInfoLayout
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetView

/**
 * 天气样式5
 */
@WidgetDesignClass(WeatherStyle1Design::class)
@WidgetInfo(
    widgetId = 136,
    widgetName = "天气#5",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
    searchId = 1136,
)
class WeatherStyle1Widget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    /**
     * A tap on the weather icon requests fresh weather data. Any other view runs the launch
     * command stored in the style. TextUtils.isEmpty covers both null and an empty command, so
     * nothing happens when no command is set.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = this.style
        if (viewId == R.id.weather_icon_img) {
            requestWeatherData(style, true)
        } else {
            val launch = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(launch)) {
                LaunchUtils.launch(context, launch)
            }
        }
    }

    /**
     * Uses the same background steps as onUpdateView, but every text is hard-coded, so the preview
     * never depends on real weather data.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val mViewBinding = AppwidgetWeatherStyle1Binding.inflate(LayoutInflater.from(res.context))
        switchWeatherBg(res, "qing")

        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        squareImageRemoteViews.imageView.setBackground(
            res,
            Color.BLUE,
            255,
            BackgroundDefaults.defaultRadius,
            false
        )
        mViewBinding.bgLayout.removeAllViews()
        // The preview is a normal view hierarchy, so the square remote views are applied into a
        // concrete View here instead of being nested as in onUpdateView.
        mViewBinding.bgLayout.addView(squareImageRemoteViews.apply(res.context, null))

        mViewBinding.curTemTv.text = "21°"
        mViewBinding.curWeaTv.text = "晴"
        mViewBinding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x)
        mViewBinding.curInfoTv.text = "12°/23°  东北风"
        mViewBinding.updateTimeTv.text = "更新于08:00"
        mViewBinding.airFlagTv.text = "空气优"
        mViewBinding.cityNameTv.text = "深圳"
        return mViewBinding.root
    }

    override fun onUpdateView(
        res: WidgetResources,
        weather: Weather?,
        nullTips: String
    ): WidgetView {
        val style = res.style
        // Square mode defaults to off, and gravity defaults to top-left when the style has no
        // value.
        val square = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(
            style,
            Gravity.TOP or Gravity.LEFT
        )

        val layout = WeatherInfoLayout(
            RemoteContext(res, R.layout.appwidget_weather_style_1),
            2
        )
        layout.wgtViewLayout.setGravity(gravity)

        // The square image is shown only when square mode is on; otherwise it is GONE and takes no
        // space.
        layout.squareImage.setVisibility(if (square) View.VISIBLE else View.GONE)
        val fontColor = CommFontColorFeature.readColor(style, Color.WHITE)
        // Text sizes below are offsets from this value. With the default 18, titleView gets 34dp,
        // refreshButton 16, emptyView 14, contentView 12 and dateView 18.
        val fontSize = CommFontSizeFeature.getFontSize(style, 18)

        val temTxt: String
        val weaTxt: String
        val weaImgName: String
        val weaImgRes: Int
        val winTex: String
        val infoTxt: String
        val airTxt: String
        val airLevel: String
        val cityTxt: String
        val timeTxt: String
        // Every text value is assigned exactly once in either branch, so the view-setting code
        // after the branch needs no null checks.
        if (weather != null) {
            temTxt = weather.tem + "°"
            weaTxt = weather.wea
            weaImgName = weather.wea_img
            weaImgRes = WeatherIconResolver.resolveIcon(
                "dw",
                "def",
                weather.wea_img
            )
            // The format puts tem2 before tem1. With tem2 "12", tem1 "23" and a wind string w, the
            // result is "12°/23°  w", the same pattern the preview shows.
            winTex = String.format(
                Locale.getDefault(), "%s°/%s°  %s", weather.tem2, weather.tem1, weather.win
            )
            infoTxt = winTex
            airLevel = weather.air_level
            airTxt = "空气" + weather.air_level
            cityTxt = weather.city
            // extraUpdateTimestamp is read as epoch milliseconds and shown as hour and minute in
            // the device's default time zone.
            timeTxt = "更新于" +
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(weather.extraUpdateTimestamp))
        } else {
            //无天气数据时显示占位内容
            temTxt = "--"
            weaTxt = "----"
            weaImgRes = R.drawable.appwidget_weather_ic_weather_0_2x
            // With no data, weaImgName reuses the placeholder text, so switchWeatherBg receives it
            // instead of an icon name.
            weaImgName = weaTxt
            winTex = temTxt
            // This gives "--/--  ----" for the info line.
            infoTxt = "$winTex/$winTex  $weaTxt"
            airTxt = "------"
            // airLevel stays empty here but still goes through airLevelFlagBgColor and
            // Color.parseColor. parseColor throws if the returned string is not a valid colour.
            airLevel = ""
            cityTxt = weaTxt
            timeTxt = weaTxt
        }
        (layout.actionLayout as RVImageView).setColorFilter(Color.parseColor(airLevelFlagBgColor(airLevel)))
        (layout.titleView as RVTextView).setText(temTxt)
        (layout.emptyLayout as RVTextView).setText(weaTxt)
        layout.iconImage.setImageResource(weaImgRes)
        (layout.refreshButton as RVTextView).setText(infoTxt)
        (layout.contentView as RVTextView).setText(timeTxt)
        layout.emptyView.setText(airTxt)
        (layout.dateView as RVTextView).setText(cityTxt)

        (layout.titleView as RVTextView).setTextColor(fontColor)
        (layout.refreshButton as RVTextView).setTextColor(fontColor)
        (layout.contentView as RVTextView).setTextColor(ColorUtils.withAlpha(fontColor, 204))
        // Every text uses fontColor, except that contentView above gets alpha 204 of 255, about
        // 80% opacity.
        layout.emptyView.setTextColor(fontColor)
        (layout.dateView as RVTextView).setTextColor(fontColor)

        (layout.titleView as RVTextView).setTextSizeDp(fontSize + 16)
        (layout.refreshButton as RVTextView).setTextSizeDp(fontSize - 2)
        (layout.contentView as RVTextView).setTextSizeDp(fontSize - 6)
        layout.emptyView.setTextSizeDp(fontSize - 4)
        (layout.dateView as RVTextView).setTextSizeDp(fontSize)

        // The background is chosen from the icon name, or from the placeholder text when there is
        // no data.
        switchWeatherBg(res, weaImgName)

        val squareImageRemoteViews = SquareImageRemoteViews(res, false, true)
        squareImageRemoteViews.imageView.setBackground(
            res,
            Color.BLUE,
            255,
            BackgroundDefaults.defaultRadius,
            false
        )
        // Clearing bgLayout first keeps repeated updates from stacking square backgrounds on top
        // of each other.
        layout.bgLayout.removeAllViews()
        layout.bgLayout.addView(squareImageRemoteViews)

        // The icon is given a click intent, and onClick treats this view id as a refresh request.
        layout.iconImage.setOnClickListener(Intent())
        DialogActionHandler.setRelativeLayoutIntent(layout.parentLayout)
        return layout.remoteViews
    }
}
