/*
 * Builds the "天气#1" bubble widget, which shows one line of weather text through a bubble text
 * holder and uses BubbleWeatherDesign as its design screen. onUpdateView writes the text and
 * attaches click intents to the holder's content, text and image views. onClick reacts to taps on
 * parent_layout, chat_content and chat_img, using the style read once at entry, and
 * onItemPreviewView shows a fixed preview image.
 */
package com.jalnezo.widget.weather

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.jalnezo.comm.widget.global.databinding.ItemPreviewViewLayoutBinding
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BubbleTextRemoteViews as WeatherItemHolder
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 4,
    widgetName = "天气#1",
    widgetDescription = "",
    searchId = 1004,
    needWidth = 2,
    needHeight = 1,
    previewWidth = 4,
    previewHeight = 1
)
@WidgetDesign2(BubbleWeatherDesign::class)
class BubbleWeatherWidget(context: Context, widgetSerialId: String) :
    BaseWeatherWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        // A layout tap only sends a user without a city id to the weather tab; when a city id
        // exists, it does nothing.
        if (viewId == R.id.parent_layout) {
            if (!hasCityId(style)) {
                startDesignActivityCheckTab(
                    context,
                    context.getString(R.string.design_weather)
                )
            }
        } else if (viewId == R.id.chat_content) {
            // A content tap runs the same check, but when a city id exists it requests fresh
            // weather.
            if (!hasCityId(style)) {
                startDesignActivityCheckTab(
                    context,
                    context.getString(R.string.design_weather)
                )
                return
            }
            requestWeatherData(style, true)
        } else if (viewId == R.id.chat_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
       return ItemPreviewViewLayoutBinding.inflate(LayoutInflater.from(context)).apply {
           this.img.setImageResource(R.drawable.appwidget_weather_img_bubbleweatherwidget_892x236_1736755833884_preview)
       }.root
    }

    override fun onUpdateView(res: WidgetResources, weather: Weather?, nullTips: String): WidgetView {
        val holder = WeatherItemHolder(res, 4)
        // nullTips is shown as it is when there is no weather. Otherwise city, temperature and
        // condition are joined with spaces, e.g. "大理 6ºC 晴".
        var city = nullTips
        if (weather != null) {
            city = String.format("%s %sºC %s", weather.city, weather.tem, weather.wea)
        }
        holder.setText(city)
        val intent = Intent()
        // Each of the three holder views gets its own empty Intent as its click listener.
        holder.contentView.setOnClickListener(intent)
        holder.textView.setOnClickListener(Intent())
        holder.imageView.setOnClickListener(Intent())
        return holder
    }

}
