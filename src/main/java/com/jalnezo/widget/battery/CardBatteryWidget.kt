/*
 * Builds a home-screen battery card that shows the charge level, a drawn ring gauge, temperature,
 * voltage, battery technology and a charging bolt. The widget adds an observer to the shared
 * BatteryMonitor in onCreate and removes it in onDestroy. Each battery change calls notifyWidget
 * unless the widget is paused, and onResume also calls notifyWidget. onUpdateView reads the style,
 * picks the large or mini layout, fills in the texts and gets the ring image from getBitmap in the
 * companion object.
 */
package com.jalnezo.widget.battery

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.util.Locale

import kotlin.math.min

import unnamed.BatteryObserver
import unnamed.BatteryInfo
import unnamed.BatteryMonitor
import unnamed.BrowserLauncher
import unnamed.WidgetInfo3
import unnamed.WidgetDesign2
import unnamed.RemoteContext
import unnamed.WidgetHelper
import unnamed.AlphaConverter
import unnamed.SquareImageRemoteViews
import unnamed.WidgetView
import unnamed.WidgetResources

@WidgetInfo3(
    widgetId = 49,
    widgetName = "电池信息#1",
    widgetDescription = "",
    searchId = 1049,
    tags = ["电池", "电量"],
    needHeight = 2,
    needWidth = 2,
    previewWidth = 4,
    previewHeight = 2,
)
@WidgetDesign2(CardBatteryDesign::class)
class CardBatteryWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(
    context,
    widgetSerialId,
) {

    /**
     * This callback sits in BatteryMonitor's observer list between onCreate and onDestroy. A
     * change that arrives while the widget is paused is dropped here and is shown by the
     * notifyWidget call in onResume.
     */
    private val batteryInfoAbsCallback = object : BatteryObserver<BatteryInfo>() {
        override fun call(batteryInfo: BatteryInfo) {
            if (!isPause()) {
                notifyWidget()
            }
        }
    }

    companion object {

        /**
         * Draws a square ring gauge: a faint full circle, a coloured arc that runs clockwise from
         * twelve o'clock, and round dots at both ends of the arc. The side is a quarter of the
         * shorter screen side, so a 1080x2400 display gives 270 px, a 27 px stroke and a 13.5 px
         * dot radius.
         */
        fun getBitmap(
            context: Context,
            percent: Int,
        ): Bitmap {
            val viewSize =
                min(
                    context.resources.displayMetrics.widthPixels,
                    context.resources.displayMetrics.heightPixels
                ) / 4
            val lineWidth = viewSize * 0.10f
            val dashRadius = lineWidth / 2.0f
            // Colour bands: 20 and below is red, 21 to 39 is yellow, and 40 and above is green.
            val progressColor = when {
                percent <= 20 -> context.resources.getColor(R.color.red_300)
                percent < 40 -> context.resources.getColor(R.color.yellow_300)
                else -> context.resources.getColor(R.color.green_300)
            }
            // The AND keeps the RGB bits and limits the alpha byte to the bits of 0x2f, so the
            // background ring is drawn translucent under the progress arc.
            val backColor = context.resources.getColor(R.color.grey_500) and 0x2fffffff

            "BlockBatteryView_%d_%d_%f_%d_%d_%d".format(
                Locale.getDefault(), percent, viewSize, lineWidth, 2, progressColor, backColor
            ).toByteArray(Charsets.UTF_8).run {
                AlphaConverter.encrypt(this)
            }

            val bitmap = viewSize.let { Bitmap.createBitmap(it, it, Bitmap.Config.ARGB_8888) }
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isDither = true

            // 设置描边状态画笔，画圆环
            paint.style = Paint.Style.STROKE
            paint.color = progressColor
            paint.strokeWidth = lineWidth
            // The oval is inset by 2 px plus half the stroke because the stroke is centred on the
            // oval; this keeps the thick line inside the bitmap. At 270 px the oval spans 15.5 to
            // 254.5.
            val rectF = RectF(
                2.0f + dashRadius,
                2.0f + dashRadius,
                viewSize - dashRadius - 2,
                viewSize - dashRadius - 2
            )

            // 设置描边的背景色为灰色，绘制一个完整的圆
            paint.color = backColor
            canvas.drawArc(rectF, -90f, 360f, false, paint)

            // 设置描边进度颜色
            paint.color = progressColor
            // 根据进度，画出相应进度值的描边圆弧，这里-90是从12点方向开始
            val sweepAngle = (percent / 100f) * 360f
            // The sweep scales percent to 360 degrees, so 50 gives 180 and the arc ends at six
            // o'clock.
            canvas.drawArc(rectF, -90f, sweepAngle, false, paint)

            // 设置填充状态画笔，画两个小圆
            paint.style = Paint.Style.FILL
            // 画最上面的小圆，圆心X坐标为画布宽度的一半
            canvas.drawCircle(viewSize / 2.0f, 2.0f + dashRadius, dashRadius, paint)

            // 画进度终点处的小圆：以画布中心旋转画布后，在最上面的位置再画一个小圆
            // canvas.rotate() 旋转的角度，旋转的圆心x，旋转的圆心y
            canvas.save()
            // Rotating about the centre by the same sweep moves the top dot position onto the
            // arc's end. The save and restore calls limit the rotation to this one dot.
            canvas.rotate(sweepAngle, viewSize / 2f, viewSize / 2f)
            canvas.drawCircle(
                viewSize / 2.0f,
                2.0f + dashRadius,
                dashRadius,
                paint
            )
            canvas.restore()
            return bitmap
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // This registration is paired with the removal in onDestroy, so the shared monitor stops
        // calling this instance once it is destroyed.
        with(BatteryMonitor.instance) {
            observers.add(
                batteryInfoAbsCallback,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        with(BatteryMonitor.instance) {
            observers.remove(
                batteryInfoAbsCallback,
            )
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        CommBgRadiusFeature.resetRadius(res.style)
        return super.onItemPreviewView(res)
    }

    override fun onResume() {
        super.onResume()
        notifyWidget()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        // When the style has no launch command, the click falls back to the system power usage
        // summary action.
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        } else {
            BrowserLauncher.launch(context, "android.intent.action.POWER_USAGE_SUMMARY")
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style

        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, 51)

        // A layout_size of 0 selects the large card layout, and any other value selects the mini
        // one.
        val largeLayout = style.getValue(0, Int::class.java, "layout_size") == 0

        val paintColor = WidgetHelper.getFontColorWithAlpha(style, 0)
        val fontSize = CommFontSizeFeature.getFontSize(style, 24)
        // 用背景重新绘制SquareImageView
        val siv = SquareImageRemoteViews(res, false, true)
        siv.imageView.setBackground(res)

        // 布局整体
        val rv = RemoteContext(
            res,
            if (largeLayout) {
                R.layout.appwidget_battery_card
            } else {
                R.layout.appwidget_battery_card_mini
            }
        )
        rv.removeAllViews(R.id.bg_layout)
        rv.addView(R.id.bg_layout, siv)
        rv.setGravity(R.id.wgt_view_layout, gravity)
        // 设置正方形
        rv.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)


        val battery = BatteryMonitor.instance.getBatteryInfo()

        rv.setTextColor(R.id.battery_num_tv, paintColor)
        rv.setTextColor(R.id.battery_tail_tv, paintColor)
        rv.setTextColor(R.id.battery_tv, paintColor)
        rv.setTextColor(R.id.battery_info_tv, paintColor)

        rv.setTextViewText(R.id.battery_num_tv, battery.level.toString())
        // Text sizes are only set in the large layout. With the default of 24, the number is 24
        // dip and the tail text is 14.4 dip.
        if(largeLayout) {
            rv.setTextViewTextSize(R.id.battery_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            rv.setTextViewTextSize(R.id.battery_tail_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize * 0.6f)
        }
        rv.setImageViewBitmap(
            R.id.iv_percent,
            getBitmap(context, battery.level)
        )
        rv.setTextViewText(
            R.id.battery_tv,
            context.getString(R.string.battery_info)
        )
        // Temperature is divided by 10 and voltage by 1000 before formatting, so raw values of 312
        // and 4200 become 31.2 and 4.2.
        rv.setTextViewText(
            R.id.battery_info_tv,
            "%s℃/%sV/%s".format(
                BatteryInfo.formatter.format(battery.temperature / 10.0),
                BatteryInfo.formatter.format(battery.voltage / 1000.0),
                battery.technology
            )
        )

        if (battery.isCharging) {
            rv.setViewVisibility(R.id.bolt_img, View.VISIBLE)
            // ORing with -0x1000000 sets the alpha byte to full, so the tint is opaque. The font
            // colour's own alpha is then applied to the image on the next line.
            val color = paintColor or -0x1000000
            rv.setColorFilter(R.id.bolt_img, color)
            rv.setImageAlpha(R.id.bolt_img, Color.alpha(paintColor))
        } else {
            rv.setViewVisibility(R.id.bolt_img, View.GONE)
        }

        rv.setOnClickListener(R.id.parent_layout, Intent())
        return rv
    }
}
