/*
 * Shows the battery state of one bonded Bluetooth device as a widget: a colored ring bitmap, a
 * percentage or status text, the device name and a chosen icon. onUpdateView reads the saved
 * "bluetooth_address" style value, finds the device through pickBluetooth and draws the ring with
 * getBitmap. onClick opens the design screen when no address is saved or when the view was built
 * with the entry_design extra; otherwise it runs the configured launch command. A broadcast
 * callback is registered in onCreate and removed in onDestroy, and it calls notifyWidget just as
 * onResume does.
 */
package com.jalnezo.widget.battery

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.dalsatec.core.BaseApplication

import kotlin.math.min

import unnamed.BroadcastDispatcher
import unnamed.Logger
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    searchId = 1119, widgetId = 119, widgetName = "蓝牙电量",
    tags = ["电池", "电量", "耳机"],
    miniSdkSupportApi = 29, needWidth = 2, needHeight = 2,
    previewWidth = 2, previewHeight = 2, widgetDescription = ""
)
@WidgetDesign2(BluetoothBatteryDesign::class)
class BluetoothBatteryWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Draws a square ring gauge sized to a quarter of the shorter screen side. The grey track
         * is drawn first, then the colored arc starting at 12 o'clock. On a 1080x2400 screen,
         * w=1080, so the bitmap is 270 px, strokeWidth=27 and radius=13.5.
         */
        fun getBitmap(context: Context, percent: Int): Bitmap {
            val w = min(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels
            )
            val color: Int
            val width = w / 4
            val strokeWidth = width * 0.1f
            val radius = strokeWidth / 2f
            // The thresholds are 0–20 red, 21–39 yellow and 40 or more green. For example, 20
            // gives red and 40 gives green.
            if (percent <= 20) {
                color = context.resources.getColor(R.color.red_300)
            } else if (percent < 40) {
                color = context.resources.getColor(R.color.yellow_300)
            } else {
                color = context.resources.getColor(R.color.green_300)
            }
            // The AND keeps the grey RGB and caps alpha at 0x2f, so a fully opaque grey becomes a
            // faint track of about 18% opacity.
            val bg = context.resources.getColor(R.color.grey_500) and 0x2fffffff
            val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isDither = true
            paint.style = Paint.Style.STROKE
            paint.color = color
            paint.strokeWidth = strokeWidth
            // Insetting by half the stroke plus 2 px keeps the whole stroke inside the bitmap.
            // With radius 13.5 on a 270 px bitmap, the rect runs from 15.5 to 254.5.
            val rect = RectF(
                radius + 2,
                radius + 2,
                width - radius - 2,
                width - radius - 2
            )
            paint.color = bg
            canvas.drawArc(rect, -90f, 360f, false, paint)
            paint.color = color
            // The sweep is proportional to percent: 50 gives 180°, and 100 gives a full circle.
            val drawAngle = (percent.toFloat() / 100f * 360f)
            canvas.drawArc(rect, -90f, drawAngle, false, paint)
            paint.style = Paint.Style.FILL
            // FILL circles of stroke radius act as round caps. The first one sits at the arc start
            // at the top center.
            canvas.drawCircle(width / 2f, radius + 2, radius, paint)
            canvas.save()
            // Rotating around the center by the sweep moves the same top-center cap to the arc's
            // end. At 50% it lands at the bottom. restore() then undoes the rotation.
            canvas.rotate(drawAngle, width / 2f, width / 2f)
            canvas.drawCircle(width / 2f, radius + 2, radius, paint)
            canvas.restore()
            return bitmap
        }
    }

    // Returns the first device matching the saved address, or, with no saved address, the first connected one
    @Suppress("MissingPermission")
    private fun pickBluetooth(address: String?): CommPickBluetoothFeature.DeviceInfo? {
        // The list order decides ties. With no saved address, the first connected device in bonded
        // order wins. A saved address that matches no device yields null even if another device is
        // connected.
        val list = CommPickBluetoothFeature.listBondedDevices()
        for (ii in list) {
            if (ii.address == address) {
                Logger.log("精准查找")
                return ii
            }
            // TextUtils.isEmpty treats both null and "" as empty, so an unsaved address falls back
            // to the connected-device search.
            if (TextUtils.isEmpty(address)) {
                if (ii.isConnected) {
                    Logger.log("选取已连接")
                    return ii
                }
            }
        }
        Logger.log("未找到")
        return null
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = this.getStyle()
        val address = style.get(null, String::class.java, "bluetooth_address")
        // With no device chosen yet, any tap leads to the design screen so the user can pick one.
        if (TextUtils.isEmpty(address)) {
            this.startDesignActivity(context)
            return
        }
        // onUpdateView sets this extra on the click intent only when no device was found, so that
        // tap also opens the design screen.
        if (intent.getBooleanExtra("entry_design", false)) {
            this.startDesignActivity(context)
            return
        }
        // Only the root layout runs the launch command, and only when a command has been
        // configured.
        if (viewId == R.id.parent_layout) {
            val cmd = CommLaunchFeature.getCmd(this.getStyle())
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
        // Every click that gets this far refreshes the widget, whether or not a command was
        // launched.
        this.notifyWidget()
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // The last action is given as a literal string because it is not part of the public
        // BluetoothDevice constants.
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED")
        }
        // The same broadcastCall instance is passed to unregister in onDestroy, so the callback
        // must stay this one object.
        BroadcastDispatcher.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastDispatcher.unregister(broadcastCall)
    }

    /**
     * The preview is a static drawable chosen by night mode, not a live render.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.setImageResource(if (res.isNight) R.drawable.appwidget_battery_style_3_night_preview else R.drawable.appwidget_battery_style_3_preview)
        }
    }

    override fun onResume() {
        super.onResume()
        this.notifyWidget()
    }

    /**
     * This is a property initializer, so it runs during construction, before onCreate registers
     * it.
     */
    private val broadcastCall = object : BroadcastDispatcher.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            val action = intent.action
            Logger.log("蓝牙广播：$action")
            if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
                // After an ACL connect, the refresh waits 3000 ms on the background handler
                // instead of running immediately.
                BaseApplication.postBackgroundDelayed(
                    { this@BluetoothBatteryWidget.notifyWidget() },
                    3000L
                )
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action) {
                val state = intent.getIntExtra(
                    BluetoothDevice.EXTRA_BOND_STATE,
                    0
                )
                // A bond reaching BONDED gets the same 3 s delayed refresh. Any other bond state,
                // including a missing extra that defaults to 0, refreshes at once.
                if (state == BluetoothDevice.BOND_BONDED) {
                    BaseApplication.postBackgroundDelayed(
                        { this@BluetoothBatteryWidget.notifyWidget() },
                        3000L
                    )
                } else {
                    this@BluetoothBatteryWidget.notifyWidget()
                }
            } else if ("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED" == action) {
                // Battery level changes, ACL disconnects and any other action all refresh
                // immediately.
                this@BluetoothBatteryWidget.notifyWidget()
            } else {
                this@BluetoothBatteryWidget.notifyWidget()
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity =
            CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val fontColor = WidgetHelper.getFontColorWithAlpha(style, Color.TRANSPARENT)
        val fontSize = CommFontSizeFeature.getFontSize(style, 22)
        // A layout_size of 0 selects the full layout and the explicit text sizes below. Any other
        // value selects the mini layout and leaves the text sizes to it.
        val layoutSize = style.get(0, Int::class.java, "layout_size")
        val address = style.get(null, String::class.java, "bluetooth_address")
        val squareRemoteView = SquareImageRemoteViews(res, false, true).also {
            it.imageView.setBackground(res)
        }
        val remote = RemoteContext(
            res,
            if (layoutSize == 0) R.layout.appwidget_battery_style_3 else R.layout.appwidget_battery_style_3_mini
        ).also {
            // The background container is cleared before the square image view is added, so
            // repeated updates do not stack views.
            it.removeAllViews(R.id.bg_layout)
            it.addView(R.id.bg_layout, squareRemoteView)
            it.setGravity(R.id.wgt_view_layout, gravity)
            it.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
            it.setTextColor(R.id.battery_device_tv, fontColor)
            it.setTextColor(R.id.battery_info_tv, fontColor)
        }
        // Without the connect permission no device is looked up. The texts then prompt the user to
        // grant access, and the ring shows 0.
        if (CommPickBluetoothFeature.hasBluetoothConnectPermission(this.context)) {
            val device = pickBluetooth(address)
            if (device == null) {
                remote.setTextViewText(R.id.battery_info_tv, "--")
                remote.setTextViewText(R.id.battery_device_tv, context.getString(R.string.no_device_connected))
                remote.setImageViewBitmap(
                    R.id.iv_percent,
                    getBitmap(this.context, 0)
                )
                // This intent carries entry_design, so onClick opens the design screen for this
                // state.
                remote.setOnClickListener(
                    R.id.parent_layout,
                    Intent().putExtra("entry_design", true)
                )
            } else {
                val level = device.level
                if (device.isConnected) {
                    // A connected device reporting level -1 shows a no-info text instead of "-1%".
                    if (level == -1) {
                        remote.setTextViewText(
                            R.id.battery_info_tv,
                            context.getString(R.string.no_battery_info)
                        )
                    } else {
                        remote.setTextViewText(R.id.battery_info_tv, "$level%")
                    }
                } else {
                    remote.setTextViewText(
                        R.id.battery_info_tv,
                        context.getString(R.string.disconnected)
                    )
                }
                remote.setTextViewText(R.id.battery_device_tv, device.name)
                // The ring uses the device's level even when it is disconnected.
                remote.setImageViewBitmap(
                    R.id.iv_percent,
                    getBitmap(this.context, level)
                )
                // A plain intent lets onClick reach the launch-command branch, provided an address
                // is saved.
                remote.setOnClickListener(R.id.parent_layout, Intent())
            }
        } else {
            remote.setTextViewText(
                R.id.battery_info_tv,
                context.getString(R.string.no_bluetooth_access)
            )
            remote.setTextViewText(
                R.id.battery_device_tv,
                context.getString(R.string.click_authorize)
            )
            remote.setImageViewBitmap(
                R.id.iv_percent,
                getBitmap(this.context, 0)
            )
            remote.setOnClickListener(R.id.parent_layout, Intent())
        }
        // The font size defaults to 22. The device name uses 0.6 of it, so 22 gives 13.2 dip.
        if (layoutSize == 0) {
            remote.setTextViewTextSize(
                R.id.battery_info_tv,
                TypedValue.COMPLEX_UNIT_DIP,
                fontSize.toFloat()
            )
            remote.setTextViewTextSize(
                R.id.battery_device_tv,
                TypedValue.COMPLEX_UNIT_DIP,
                fontSize * 0.6f
            )
        }
        // An icon type of 1 (the default) or any unlisted value shows the airpods icon.
        val iconType = style.get(1, Int::class.java, "bluetooth_type_icon")
        val bitmapResId = when (iconType) {
            2 -> R.drawable.ic_electronic
            3 -> R.drawable.vector_enter_the_keyboard
            4 -> R.drawable.vector_digital_watches
            else -> R.drawable.ic_airpods
        }
        remote.setImageViewResource(R.id.bluetooth_icon_img, bitmapResId)
        // The icon is tinted with the same font color as the texts.
        remote.setColorFilter(R.id.bluetooth_icon_img, fontColor)
        return remote
    }
}
