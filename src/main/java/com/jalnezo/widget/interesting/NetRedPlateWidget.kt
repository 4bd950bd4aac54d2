/*
 * Renders a two-line sign widget and launches a user-set command when tapped. The sign's colour,
 * corner radius, font size and both texts come from the widget's style. onUpdateView reads each
 * value with a default and fills the typed views that the StopwatchWidget wrapper exposes over the
 * inflated layout. It then returns the wrapper's remote views.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BackgroundDefaults
import unnamed.StopwatchWidget
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.RemoteContext as WidgetRemoteViews
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
	needWidth = 4,
	needHeight = 2,
	widgetId = 134,
	searchId = 1134,
	widgetName = "网红路牌",
	widgetDescription = "",
	previewWidth = 4,
	previewHeight = 2
)
@WidgetDesign2(NetRedPlateWidgetDesign::class)
class NetRedPlateWidget(
	context: Context,
	widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
	
	/**
	 * Every click, whatever the view id, runs the stored launch command. With no command set, the
	 * tap does nothing.
	 */
	override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
		val cmd = CommLaunchFeature.getCmd(style)
		if (!TextUtils.isEmpty(cmd)) {
			LaunchUtils.launch(context, cmd)
		}
	}
	
	override fun onUpdateView(res: WidgetResources): WidgetView {
		val style = res.style
		
		// Defaults are a blue background, 26 dp text and the shared default radius. Each text
		// falls back to a string resource when the style has no value under its key.
		val color = CommBgColorFeature.readColor(style, Color.BLUE)
		val size = CommFontSizeFeature.getFontSize(style, 26)
		val radius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.defaultRadius)
		val string0 = style.resolve(context.getString(R.string.netredplate_default_top_text), String::class.java, "string_0")
		val string1 = style.resolve(context.getString(R.string.netredplate_default_bottom_text), String::class.java, "string_1")
		
		val remoteViews = WidgetRemoteViews(res, R.layout.appwidget_constellation_net_red_plate)
		// The wrapper serves only as a holder of typed views over this layout. Of these,
		// handleButton and resetButton are cast to RVTextView and topLayout to RVImageView.
		val plate = StopwatchWidget(remoteViews, 2)
		// The same radius-based bubble drawable is used for the tinted plate and for the top
		// layout background.
		plate.squareView.setImageResource(WidgetHelper.getTopBubbleBackground(radius))
		plate.squareView.setColorFilter(color)
		(plate.topLayout as RVImageView).setBackgroundResource(WidgetHelper.getTopBubbleBackground(radius))
		plate.textView.text = string0
		plate.textView.setTextSizeDp(size.toFloat())
		(plate.handleButton as RVTextView).text = string1
		(plate.handleButton as RVTextView).setTextSizeDp(size - 10f)
		// Secondary text is 10 dp smaller than the main line, so the default of 26 gives 16.
		plate.chronometerView.setTextSizeDp(size - 10f)
		(plate.resetButton as RVTextView).setTextSizeDp(size - 10f)
		return plate.remoteViews
	}
	
	override fun onItemPreviewView(res: WidgetResources): View {
		val widgetView = super.onItemPreviewView(res)
		// View.setPadding takes pixels, so the preview gets 16 px on each side, not 16 dp.
		widgetView.setPadding(16, 16, 16, 16)
		return widgetView
	}
}
