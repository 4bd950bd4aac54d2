/*
 * Renders a fixed 4x2 home-screen card showing battery, storage, device, brand, OS version,
 * scrolling custom text, time/date and on/off states for mobile data, WLAN, Bluetooth, GPS and
 * airplane mode, and opens the matching system settings page when a region is tapped. onUpdateView
 * rebuilds the whole view tree on every call, reading style values saved by
 * CardSystemPanelWidgetDesign and querying live system state each time. A battery observer
 * registered in onCreate and removed in onDestroy calls notifyWidget on each battery change, and
 * onResume calls it as well. Taps reach onClick by view id after onUpdateView attaches click
 * intents to the layouts.
 */
package com.jalnezo.widget.system.panel

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.system.panel.feat.BrandPanelCustomFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Locale
import unnamed.AppContextHolder
import unnamed.BackgroundDefaults
import unnamed.BatteryInfo
import unnamed.BatteryMonitor
import unnamed.BatteryObserver
import unnamed.BrowserLauncher
import unnamed.ByteFormatter
import unnamed.CardSystemPanelViews
import unnamed.ContextIntentFactory
import unnamed.DialogActionHandler
import unnamed.LayoutIntents as DialogInsetsHandler
import unnamed.AlphaConverter as Encryptor
import unnamed.MarqueeTextLayout
import unnamed.RemoteContext
import unnamed.RomName
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Fixed-size registration: preview and required size are both 4x2, resizing is off in both
 * directions, and searchId is widgetId + 1000, so 1072.
 */
@WidgetInfo3(
    widgetId = 72,
    widgetName = "系统信息面板#1",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
    canHorResize = false,
    canVerResize = false,
    searchId = 72+1000
)
/**
 * Ties the widget to the design class whose pages write the style keys that onUpdateView reads
 * back, such as template_color_0, text_content and string_0.
 */
@WidgetDesign2(CardSystemPanelWidgetDesign::class)
class CardSystemPanelWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * 电池监听回调，有电量变化就刷新界面
     */
    private val batteryInfoAbsCallback: BatteryObserver<BatteryInfo> = object : BatteryObserver<BatteryInfo>() {
        // Skips the redraw while the widget is paused; because onResume calls notifyWidget, the
        // latest battery level is still shown once the widget resumes.
        override fun call(batteryInfo: BatteryInfo) {
            if (isPause()) return
            notifyWidget()
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Queries the battery state before adding the observer, so batteryInfo already holds a
        // reading when the first onUpdateView runs.
        val batteryMonitor = BatteryMonitor.instance
        batteryMonitor.queryBattery()
        batteryMonitor.observers.add(batteryInfoAbsCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same instance that onCreate added, so the shared monitor stops calling back
        // into this destroyed widget.
        BatteryMonitor.instance.observers.remove(batteryInfoAbsCallback)
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val scalableImageView = ScalableImageView(AppContextHolder.context())
        scalableImageView.setScalableType(ScalableType.CENTER_CROP)
        // Shows one of two fixed images depending on whether this is the preview instance; neither
        // image depends on live device data.
        if (res.isPreview) {
            scalableImageView.setImageResource(R.drawable.appwidget_system_panel_img_cardsystempanelwidget_1000x471_1734764585951_preview)
        } else {
            scalableImageView.setImageResource(R.drawable.appwidget_system_panel_img_cardsystempanelwidget_1000x471_1734764456927_preview)
        }
        return scalableImageView
    }

    /**
     * Builds a fresh view tree on every call: background image, then panel text and icons tinted
     * from the style, then live system states, then click intents. Nothing is cached between
     * calls, so each refresh reflects current values.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val styleState = res.style
        // In preview mode a default plate colour is written into the style before it is read, so
        // the preview does not depend on saved user choices.
        if (res.isPreview) {
            /* 如果小部件是预览状态，就用自己的默认值填充 */
            styleState.putInt(
                "template_color_0",
                0x424242
            )
        }
        // Outside preview a fixed constant replaces the theme colour as the background colour.
        val preColor =
            if (res.isPreview) res.themeColor else -0x111112
        val squareImageRemoteViews =
            SquareImageRemoteViews(res, false, true)
        squareImageRemoteViews.imageView.setBackground(
            res,
            preColor,
            255,
            BackgroundDefaults.defaultRadius
        )
        val views = RemoteContext(res, R.layout.appwidget_system_panel_card)
        val panelViews = CardSystemPanelViews(views)
        // Clears the container first, so repeated updates replace the background instead of
        // stacking copies.
        panelViews.container.removeAllViews()
        panelViews.container.addView(squareImageRemoteViews)
        // 颜色设置 添加透明度
        val color = CommTemplateColor0Feature.getColorWithAlpha(styleState, Color.WHITE, 255)
        val fontColor = WidgetHelper.getFontColorWithAlpha(styleState, 0)

        // Base text size from the style, 12 when unset. Values and titles use two points more, so
        // a default of 12 gives 14.
        val progress = CommTemplateProgress0Feature.readProgress(styleState, 12)
        val fP = progress + 2
        // 电池信息
        val batteryInfo = BatteryMonitor.instance.batteryInfo
        // 电池背景
        panelViews.batteryBg.setColorFilterWidthAlpha(color)
        // Level is shown with the localized percent symbol, for example 87 becomes "87" followed
        // by that symbol.
        val level = batteryInfo.level.toString() + context.getString(R.string.system_panel_percent_symbol)
        panelViews.batteryPercent.setText(level)
        panelViews.batteryPercent.setTextColor(fontColor)
        panelViews.batteryPercent.setTextSize(fP)
        panelViews.percentSymbol.setTextColor(fontColor)
        panelViews.percentSymbol.setTextSize(progress)
        // The ring image is redrawn from the current level on every update; see getBitmap.
        val bitmap = getBitmap(context, batteryInfo.level)
        panelViews.batteryImage.setImageBitmap(bitmap)
        // 电池充电
        var chargeColor: Int
        // The charge icon takes one fixed colour while charging and the shared "off" constant
        // otherwise, the same pair used for mobile data, GPS and airplane mode.
        chargeColor = if (batteryInfo.isCharging) -0xb350b0 else -0x616162
        panelViews.chargeIcon.setColorFilterWidthAlpha(chargeColor)
        // 存储空间
        val availableBlocksLong = ContextIntentFactory.availableBytes()
        val allBlocksLong = ContextIntentFactory.totalBytes()
        panelViews.storageIcon.setColorFilterWidthAlpha(color)
        val storage = ByteFormatter.format(availableBlocksLong)
        panelViews.storageText.setText(storage)
        panelViews.storageText.setTextColor(fontColor)
        panelViews.storageText.setTextSize(fP)
        panelViews.storageUnit.setTextColor(fontColor)
        panelViews.storageUnit.setTextSize(progress)
        panelViews.storageProgress.setMax(100)
        panelViews.storageProgress
            .setProgress(100 - ((availableBlocksLong.toFloat() / allBlocksLong) * 100).toInt())
        panelViews.storageProgress.setIndeterminate(false)
        // 跑马灯信息
        val content = styleState.readValue(
            context.resources.getString(R.string.app_name),
            String::class.java,
            "text_content"
        ) as String
        // 设备型号
        var deviceText = Build.DEVICE
        // A device name saved in the style under string_0 takes precedence over Build.DEVICE,
        // which is used only when nothing is saved.
        deviceText = styleState.readValue(
            deviceText,
            String::class.java,
            "string_0"
        ) as String
        panelViews.deviceIcon.setColorFilterWidthAlpha(color)
        panelViews.deviceName.setText(deviceText)
        panelViews.deviceName.setTextColor(fontColor)
        panelViews.deviceName.setTextSize(progress)
        // 品牌
        panelViews.brandText.setText(Build.BRAND)
        panelViews.brandText.setTextSize(fP)
        panelViews.brandText.setTextColor(fontColor)
        panelViews.brandIcon.setColorFilterWidthAlpha(fontColor)
        // With the brand option on, the background comes from the ROM-name lookup; otherwise a
        // single generic drawable is used.
        if (BrandPanelCustomFeature.isBrand(styleState)) {
            val brandBgResByBrand: Int = getBrandBgResByBrand()
            panelViews.brandBackground
                .setBackgroundResource(brandBgResByBrand)
        } else {
            panelViews.brandBackground
                .setBackgroundResource(R.drawable.appwidget_system_panel_brand_bg)
        }
        // Prefix string plus the release version, for example the prefix followed by "14".
        val text = context.getString(R.string.system_panel_os_prefix) + Build.VERSION.RELEASE
        panelViews.osVersion.setText(text)
        panelViews.osVersion.setTextColor(fontColor)
        panelViews.osVersion.setTextSize(progress)
        // The marquee is a separate layout filled with the style's custom text, falling back to
        // the app name, and swapped into its container after clearing it.
        val marqueeTextRemoteViews = MarqueeTextLayout(res)
        val views2 = marqueeTextRemoteViews.views
        views2.text.setText(content)
        views2.text.setTextColor(fontColor)
        views2.text.setTextSize(progress)
        panelViews.marqueeContainer.removeAllViews()
        panelViews.marqueeContainer.addView(marqueeTextRemoteViews)
        // 时间日期
        panelViews.timeText.setTextColor(fontColor)
        panelViews.timeText.setTextSize(fP)
        panelViews.timeIcon.setColorFilterWidthAlpha(color)
        panelViews.dateText.setTextColor(fontColor)
        panelViews.dateText.setTextSize(fP)
        panelViews.dateIcon.setColorFilterWidthAlpha(color)
        //设置操作
        panelViews.settingIcon.setColorFilterWidthAlpha(color)
        // 移动数据
        var mobileColor: Int
        // Enabled states use fixed colour constants and disabled states use -0x616162. WLAN and
        // Bluetooth share one "on" constant; mobile data, GPS and airplane mode share another.
        mobileColor = if (getMobileDataState(context)) -0xb350b0 else -0x616162
        panelViews.mobileIcon.setColorFilterWidthAlpha(mobileColor)
        // WLAN
        var wlanColor: Int
        val wifiManager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        wlanColor = if (wifiManager.isWifiEnabled) -0xde690d else -0x616162
        panelViews.wifiIcon.setColorFilterWidthAlpha(wlanColor)
        // 蓝牙
        var bluetoothColor: Int
        val defaultAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // A null default adapter, which occurs when the device has no Bluetooth, is shown as off,
        // like a disabled adapter.
        bluetoothColor = if (defaultAdapter == null || !defaultAdapter.isEnabled) -0x616162 else -0xde690d
        panelViews.bluetoothIcon.setColorFilterWidthAlpha(bluetoothColor)
        // 定位服务
        var gpsColor: Int
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gpsColor = if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) -0xb350b0 else -0x616162
        panelViews.gpsIcon.setColorFilterWidthAlpha(gpsColor)
        // 飞行模式
        var flyColor: Int
        flyColor = if (isAirModeOn(context)) -0xb350b0 else -0x616162
        panelViews.airplaneIcon.setColorFilterWidthAlpha(flyColor)
        // The fly icon always gets the "off" colour, whatever the airplane-mode state; only
        // airplaneIcon reflects it.
        panelViews.flyIcon.setColorFilterWidthAlpha(-0x616162)
        // 操作事件设置
        DialogActionHandler.setRelativeLayoutIntent(panelViews.root)
        DialogActionHandler.setLinearLayoutIntent(panelViews.wifiLayout)
        DialogActionHandler.setLinearLayoutIntent(panelViews.bluetoothLayout)
        DialogActionHandler.setLinearLayoutIntent(panelViews.networkLayout)
        DialogActionHandler.setLinearLayoutIntent(panelViews.gpsLayout)
        DialogActionHandler.setLinearLayoutIntent(panelViews.batteryLayout)
        DialogActionHandler.setLinearLayoutIntent(panelViews.storageLayout)
        val timeTvIntent = Intent()
        panelViews.timeText.setOnClickListener(timeTvIntent)
        val dateTvIntent = Intent()
        panelViews.dateText.setOnClickListener(dateTvIntent)
        DialogInsetsHandler.setTextViewIntent(panelViews.osVersion)
        DialogActionHandler.setLinearLayoutIntent(panelViews.settingLayout)
        DialogActionHandler.setLinearLayoutIntent(panelViews.flyLayout)
        return panelViews.remoteViews
    }

    /**
     * Draws a square ring gauge one tenth of the screen width wide. A faint full circle forms the
     * track, a coloured arc runs clockwise from 12 o'clock in proportion to quantity, and round
     * dots cap both ends. For example, with widthPixels 1080 the bitmap is 108x108 and the stroke
     * is 10.8.
     */
    private fun getBitmap(context: Context, quantity: Int): Bitmap {
        val metrics = context.resources.displayMetrics
        val width = (metrics.widthPixels / 10F).toInt()
        val height = width
        val paintWidth = width * 0.1f
        val halfPaintWidth = paintWidth / 2
        val red = context.resources.getColor(R.color.red_300)
        val green = context.resources.getColor(R.color.green_300)
        val yellow = context.resources.getColor(R.color.yellow_300)
        // Colour thresholds: 20 or below is red, 21–39 yellow, and 40 and above green.
        val quantityColor = if (quantity <= 20) red else if (quantity < 40) yellow else green
        // Masking with 0x2fffffff keeps the RGB of grey_500 and caps its alpha byte at 0x2f, so
        // the background track stays faint.
        val base = (context.resources.getColor(R.color.grey_500) and 0x2fffffff)
        // Puts every drawing parameter into one name; the locale is passed because %f formats
        // paintWidth with locale-specific decimal separators.
        val name = "BlockBatteryView_%d_%d_%f_%d_%d_%d".format(
            Locale.getDefault(),
            quantity,
            width,
            paintWidth,
            2,
            quantityColor,
            base
        ) // 唯一标识
        val cacheKey = Encryptor.encrypt(name.toByteArray(Charsets.UTF_8))
        //创建picture
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // 初始化设定画布
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.color = quantityColor
        paint.strokeWidth = paintWidth
        val dw = width.toFloat()
        val dh = width.toFloat()
        // Insets the oval by 2 px plus half the stroke so the stroke stays inside the bitmap; at
        // width 108 the oval spans 7.4 to 100.6 on both axes.
        val rectF = RectF(2 + halfPaintWidth, 2 + halfPaintWidth, dw - halfPaintWidth - 2, dh - halfPaintWidth - 2)
        // 背景
        paint.color = base
        canvas.drawArc(rectF, -90f, 360f, false, paint)
        //绘制弧线
        paint.color = quantityColor
        // Converts percent to degrees: 50 sweeps 180°, 100 a full circle, and 0 draws no arc,
        // although both end dots are still drawn.
        val drawQuantity = quantity / 100f * 360
        canvas.drawArc(rectF, -90f, drawQuantity, false, paint)
        // 起点

        paint.style = Paint.Style.FILL
        // The start dot sits at top centre, where an arc starting at -90° begins, and its radius
        // equals half the stroke so it rounds off the cap.
        canvas.drawCircle(dw / 2f, 2 + halfPaintWidth, halfPaintWidth, paint)
        // 结束点

        canvas.save()
        // Rotating around the centre by the sweep angle moves the same top-centre dot to the arc's
        // end point. save/restore keep that rotation from affecting later drawing.
        canvas.rotate(drawQuantity, dw / 2f, dw / 2f)
        canvas.drawCircle(dw / 2f, 2 + halfPaintWidth, halfPaintWidth, paint)

        canvas.restore()

        return bitmap
    }

    companion object {
        /**
         * The first match wins, in the order oppo, vivo, xiaomi/redmi, huawei, samsung; matching
         * is a case-sensitive substring test against lowercase literals, and anything else gets
         * the default drawable.
         */
        private fun getBrandBgResByBrand(): Int {
            if (RomName.value.contains("oppo"))
                return R.drawable.appwidget_system_panel_brand_oppo
            if (RomName.value.contains("vivo"))
                return R.drawable.appwidget_system_panel_brand_vivo
            if (RomName.value.contains("xiaomi") || RomName.value.contains("redmi"))
                return R.drawable.appwidget_system_panel_brand_xiaomi
            if (RomName.value.contains("huawei"))
                return R.drawable.appwidget_system_panel_brand_huawei
            if (RomName.value.contains("samsung"))
                return R.drawable.appwidget_system_panel_brand_samsung
            return R.drawable.appwidget_system_panel_brand_def
        }
    }

    /**
     * 点击各区域时打开对应的系统设置页
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Maps the tapped view id to a settings action. Date and time both open date settings, and
        // ids not listed here do nothing.
        if (viewId == R.id.wifi_layout) {
            // WLAN 设置
            BrowserLauncher.launch(context, Settings.ACTION_WIFI_SETTINGS)
        } else if (viewId == R.id.bluetooth_layout) {
            //蓝牙 设置
            BrowserLauncher.launch(context, Settings.ACTION_BLUETOOTH_SETTINGS)
        } else if (viewId == R.id.network_layout) {
            //网络 设置
            BrowserLauncher.launch(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
        } else if (viewId == R.id.gps_layout) {
            //GPS 设置
            BrowserLauncher.launch(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else if (viewId == R.id.battery_layout) {
            //电池信息
            BrowserLauncher.launch(context, Intent.ACTION_POWER_USAGE_SUMMARY)
        } else if (viewId == R.id.storage_layout) {
            //内部存储信息
            BrowserLauncher.launch(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
        } else if (viewId == R.id.date_tv) {
            //设置时间日期
            BrowserLauncher.launch(context, Settings.ACTION_DATE_SETTINGS)
        } else if (viewId == R.id.time_tv) {
            //设置时间日期
            BrowserLauncher.launch(context, Settings.ACTION_DATE_SETTINGS)
        } else if (viewId == R.id.android_version_tv) {
            //系统信息
            BrowserLauncher.launch(context, Settings.ACTION_DEVICE_INFO_SETTINGS)
        } else if (viewId == R.id.setting_layout) {
            //系统设置
            BrowserLauncher.launch(context, Settings.ACTION_SETTINGS)
        } else if (viewId == R.id.fly_layout) {
            //飞行模式
            BrowserLauncher.launch(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS)
        }
    }

    /**
     * 获取移动数据是否打开
     */
    private fun getMobileDataState(context: Context): Boolean {
        // Calls getDataEnabled on the TelephonyManager by reflection; any failure, such as the
        // method being absent or access being denied, prints the stack trace and reports mobile
        // data as off.
        return try {
            val telephonyService = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val method = telephonyService.javaClass.getDeclaredMethod("getDataEnabled")
            method.invoke(telephonyService) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun isAirModeOn(context: Context): Boolean {
        // Reads the system airplane-mode setting with a default of 0, so a missing value counts as
        // off and only exactly 1 counts as on.
        return Settings.System.getInt(
            context.contentResolver,
            Settings.System.AIRPLANE_MODE_ON, 0
        ) == 1
    }

}
