/*
 * Draws a system panel with four tiles: Wi-Fi, Bluetooth, mobile data and brightness. Each tile
 * has a title, a tinted backdrop and an icon, and the stateful tiles tint the icon by whether the
 * feature is on. onUpdateView reads the radio states each time it runs, so the tiles show the
 * state as of the last update. Taps reach onClick, which maps each tile's click layout id to a
 * Settings action opened through BrowserLauncher.
 */
package com.jalnezo.widget.quick.start

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BackgroundDefaults
import unnamed.BrowserLauncher
import unnamed.DialogActionHandler
import unnamed.QuickSwitchWidget
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo2
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView
import unnamed.SquareImageRemoteViews

@WidgetInfo2(
	widgetId = 96,
	widgetName = "系统功能面板",
	widgetDescription = "",
	previewHeight = 2,
	previewWidth = 2,
	searchId = 1096,
)
@WidgetDesign2(value = MultifunctionWidgetDesign::class)
class MultifunctionWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

	/**
	 * Reads mobile data state by reflection on getDataEnabled. Any failure, including a null
	 * service, which trips the !! inside the try, is printed and reported as false, so the tile
	 * then shows the off state.
	 */
	private fun getMobileDataState(context: Context): Boolean {
		try {
			val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
			val getMobileDataEnabledMethod = telephonyManager!!.javaClass.getDeclaredMethod("getDataEnabled")
			return getMobileDataEnabledMethod.invoke(telephonyManager) as Boolean
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}
		return false
	}

	/**
	 * Any view id other than the four tile layouts is ignored.
	 */
	override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
		if (viewId == R.id.wifi_click_layout) BrowserLauncher.launch(context, Settings.ACTION_WIFI_SETTINGS)
		else if (viewId == R.id.bluetooth_click_layout) BrowserLauncher.launch(context, Settings.ACTION_BLUETOOTH_SETTINGS)
		else if (viewId == R.id.net_click_layout) BrowserLauncher.launch(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
		else if (viewId == R.id.brightness_click_layout) BrowserLauncher.launch(context, Settings.ACTION_DISPLAY_SETTINGS)
	}

	override fun onItemPreviewView(res: WidgetResources): View {
		// Resets the radius on the style before the default item preview is drawn.
		CommBgRadiusFeature.resetRadius(res.style)
		return super.onItemPreviewView(res)
	}

	override fun onUpdateView(res: WidgetResources): WidgetView {
		// By day the original style is used, because only the night branch writes a colour into
		// it.
		val style = if (res.isNight) res.style.clone() as WidgetStyle else res.style
		val wr = RemoteContext(res, R.layout.appwidget_quick_start_multifunction)
		val view = QuickSwitchWidget(wr)

		// At night the icon backdrop colour in a copy of the style is overwritten with white at
		// alpha 0x1A (0xFF minus 0xE5), which replaces any colour the user picked for this update.
		if (res.isNight) {
			CommTemplateColor0Feature.putColorAndAlpha(style, 0xFFFFFF, 0xFF - 0xE5)
		}
		// 背景色选用原色
		// 为每个图标添加背景
		val bgColor = if (res.isNight) res.color else -0x111112
		// When the style holds no colour, this falls back to the dark-mode background colour or
		// -0x1 at alpha 255. At night it reads the colour written just above instead.
		val imgColor = CommTemplateColor0Feature.getColorWithAlpha(style,
		if (BackgroundDefaults.isDarkMode()) BackgroundDefaults.nightBgColor else -0x1, 255)
		val fontColor = WidgetHelper.getChipFontColor(res)

		// One title size, read from the slider with a default of 10, is applied to all four
		// titles.
		val titleSize = CommTemplateProgress1Feature.readProgress(style, 10)

		val squareEnable = CommSquareFeature.isSquareWithDefault(style, false)
		val imagePosition = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)

		val images = SquareImageRemoteViews(res, false, true)
		// The background is drawn with bgColor at full alpha and the default radius.
		images.imageView.setBackground(res, bgColor, 255, BackgroundDefaults.defaultRadius)
		view.bgLayout.removeAllViews()
		view.bgLayout.addView(images)
		view.wgtViewLayout.setGravity(imagePosition)
		view.squareImage.setVisibility(if (squareEnable) View.VISIBLE else View.GONE)

		val mWifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
		val wifiOpen = mWifiManager.isWifiEnabled
		// The title resource is chosen by the live Wi-Fi state, and the same pattern repeats for
		// Bluetooth and mobile data.
		view.wifiTitle.setText(context.getString(if (wifiOpen) R.string.wifi_no else R.string.wifi_off))
		view.wifiTitle.setTextColor(fontColor)
		view.wifiTitle.setTextSize(titleSize)
		view.wifiBgImage.setColorFilterWidthAlpha(imgColor)
		// The icon tint switches between two fixed constants by state; the off value is shared by
		// all three stateful icons.
		view.wifiIcon.setColorFilter(if (wifiOpen) -0xff8d06 else -0x575758)

		val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
		// A device with no Bluetooth adapter gets null here, which is treated as off.
		val bluetoothOpen = defaultAdapter != null && defaultAdapter.isEnabled
		view.bluetoothTitle.setText(context.getString(if (bluetoothOpen) R.string.bluetooth_on else R.string.bluetooth_off))
		view.bluetoothTitle.setTextColor(fontColor)
		view.bluetoothTitle.setTextSize(titleSize)
		view.bluetoothBgImage.setColorFilterWidthAlpha(imgColor)
		view.bluetoothIcon.setColorFilterWidthAlpha(if (bluetoothOpen) -0xff8d06 else -0x575758)

		val dataOpen = getMobileDataState(context)
		view.netTitle.setText(context.getString(if (dataOpen) R.string.net_no else R.string.net_off))
		view.netTitle.setTextColor(fontColor)
		view.netTitle.setTextSize(titleSize)
		view.netBgImage.setColorFilterWidthAlpha(imgColor)
		// Mobile data uses an on value that differs from the one shared by Wi-Fi and Bluetooth.
		view.netIcon.setColorFilterWidthAlpha(if (dataOpen) -0xd55199 else -0x575758)

		// Brightness has no on or off state, so its title is fixed and its icon is not tinted
		// here.
		view.brightnessTitle.setText(context.getString(R.string.brightness))
		view.brightnessTitle.setTextColor(fontColor)
		view.brightnessTitle.setTextSize(titleSize)
		view.brightnessBgImage.setColorFilterWidthAlpha(imgColor)

		// Each tile's click layout is registered here, and onClick compares against these layout
		// ids.
		DialogActionHandler.setLinearLayoutIntent(view.wifiClickLayout)
		DialogActionHandler.setLinearLayoutIntent(view.bluetoothClickLayout)
		DialogActionHandler.setLinearLayoutIntent(view.netClickLayout)
		DialogActionHandler.setLinearLayoutIntent(view.brightnessClickLayout)

		DialogActionHandler.setRelativeLayoutIntent(view.rootLayout)
		return view.host
	}
}
