/*
 * Shows a one-row chip clock: a single text clock beside a head image on a tinted background.
 * onUpdateView picks one of four layouts from the horizontal gravity. It then tints and fades the
 * background, styles the text, loads the head image, sets the inner gravity, format and time zone,
 * and registers clicks. onClick launches the configured command when the head image is tapped, and
 * the preview reuses the shared chip preview with fixed text.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature

import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 37,
    searchId = 1037,
    widgetName = "桌面时间#4",
    previewWidth = 4,
    previewHeight = 1,
    widgetDescription = "",
    needWidth = 2,
    needHeight = 1,
)
@WidgetDesign2(value = ChipClockDesign::class)
class ChipClockWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Each single gravity constant maps to its own layout. Any other value, including combined
     * flags or zero, falls back to the left layout.
     */
    private fun getLayout(gravity: Int) = when (gravity) {
        Gravity.LEFT -> R.layout.appwidget_clock_chip_left
        Gravity.TOP -> R.layout.appwidget_clock_chip_top
        Gravity.RIGHT -> R.layout.appwidget_clock_chip_right
        Gravity.BOTTOM -> R.layout.appwidget_clock_chip_bottom
        else -> R.layout.appwidget_clock_chip_left
    }

    /**
     * Only the head image does anything. parent_layout clicks are registered in onUpdateView but
     * ignored here, and an empty command does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.head_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val layoutBinding = WidgetHelper.getChipPreview(res).apply {
            contentTv.text = "01/13 16:42"
        }
        return layoutBinding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        val gravity = CommLayoutGravityFeature.readGravity(style)
        val verGravity = CommLayoutGravityVerFeature.readVerGravity(style)
        val layoutId = getLayout(gravity)
        val rv = RemoteContext(res, layoutId).apply {
            // 创建背景
            val chipBgColor = CommBgColorFeature.readColor(style, 0xFFFFFF)
            setColorFilter(R.id.chip_bg_img, chipBgColor)
            // 创建背景透明度
            val chipBgAlpha = CommBgAlphaFeature.readAlpha(style, 255)
            setImageAlpha(R.id.chip_bg_img, chipBgAlpha)

            val chipFontColor = WidgetHelper.getChipFontColor(res)
            setTextColor(R.id.content_tv, chipFontColor)
            val chipFontSize = CommFontSizeFeature.getFontSize(style, 14)
            // Unlike the card clock, the size is in sp, so it follows the system font scale.
            setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, chipFontSize.toFloat())

            // 头像
            val head = style.get("", String::class.java, "head")
            setHeadImg(R.id.head_img, head, R.drawable.img_raccoon)

            // 布局重心
            when (gravity) {
                // Side layouts use the vertical gravity as is. The top, bottom and fallback
                // layouts turn it into a horizontal one: TOP becomes LEFT, BOTTOM becomes RIGHT,
                // and anything else centers horizontally. For example, gravity TOP with verGravity
                // BOTTOM sets RIGHT.
                Gravity.LEFT, Gravity.RIGHT -> setGravity(R.id.wgt_view_layout, verGravity)
                else -> when (verGravity) {
                    Gravity.TOP -> setGravity(R.id.wgt_view_layout, Gravity.LEFT)
                    Gravity.BOTTOM -> setGravity(R.id.wgt_view_layout, Gravity.RIGHT)
                    else -> setGravity(R.id.wgt_view_layout, Gravity.CENTER_HORIZONTAL)
                }
            }

            // 时间格式
            val format = ClockTextFormatFeature.getFormat(style)
            // The format is read with no explicit default, unlike the card and 1111 clocks, which
            // pass "HH:mm".
            setTextClockFormat(R.id.content_tv, format)
            // 时区
            val timeZone = CommTimeZoneFeature.getTimeZone(style)
            setTextClockTimeZone(R.id.content_tv, timeZone)

            setOnClickListener(R.id.parent_layout, Intent())
            setOnClickListener(R.id.head_img, Intent())
        }
        return rv
    }
}
