/*
 * Draws a 2x2 widget that shows one character over a tinted grid cell, and it needs VIP (needVip =
 * true). onUpdateView reads the style settings, puts a square placeholder with a fixed background
 * into bg_layout, tints the grid and the character, and draws the first character of the
 * configured text as a single bitmap. Only parent_layout gets a click intent, and onClick launches
 * the CommLaunchFeature target for any tap. onEvent redraws every instance of this widget on login
 * or logout.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import unnamed.BackgroundDefaults
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 148,
    searchId = 1148,
    widgetName = "字帖#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    needVip = true,
)
@WidgetDesign2(ZiTieStyle2Design::class)
class ZiTieStyle2Widget(context: Context,widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * viewId is ignored, so every tap is handled the same way. Null or empty launch data is
     * skipped.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val launchData: String? = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(launchData)){
            LaunchUtils.launch(context , launchData)
        }
    }

    /**
     * The base class sees every event first. Only the login and logout actions cause a redraw
     * here.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        if (action == "ACTION_LOGIN" || action == "ACTION_LOGOUT") {
            // 刷新当前桌面小部件的所用实例
            notifyWidget()
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val previewView = ImageView(context)
        previewView.setImageResource(R.drawable.img_widget_type_tianzi_style_2_preview_light)
        return previewView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // The square frame defaults to on.
        val isSquare: Boolean = CommSquareFeature.isSquareWithDefault(res.style, true)
        // 读取各项配置
        val gravity: Int = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.TOP or Gravity.LEFT)
        // The font color and the grid color fall back to the same value, so they match until one
        // is changed.
        val fontColor: Int = CommFontColorFeature.readColor(res.style, Color.parseColor("#D04F1E"))
        val templateColor: Int = CommTemplateColor0Feature.getColor(res.style, Color.parseColor("#D04F1E"))
        val zitieResId: Int = ZiTieGridStyleFeature.getDrawableResId(res.style)
        // The default text is a single character. Longer text set by the user is cut to its first
        // character below.
        val number: String = ZiTie1NumFeature.get(res.style, "福")
        // The bitmap side is 88dp, converted to pixels. It is larger than the 58dp cells of style
        // 1 because one character fills the widget.
        val size: Int = WidgetHelper.dpToPx(context, 88f)

        // 绘制方形占位图
        val squareView = SquareImageRemoteViews(res, false, true)
        // The background is fixed rather than chosen by isSquare as in style 1: a set color, alpha
        // 255 (fully opaque) and the default corner radius.
        squareView.imageView.setBackground(
            res,
            Color.parseColor("#f8f7f4"),
            255,
            BackgroundDefaults.defaultRadius, true)

        // 组合显示视图
        val remoteViews = RemoteContext(res, R.layout.appwidget_interesting_zitie_style_2)

        val viewMap = HashMap<Int, RVView>()
        val parent_layout: RVRelativeLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parent_layout
        val wgt_view_layout: RVRelativeLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgt_view_layout
        val square: RVImageView = RVImageView(remoteViews, R.id.square)
        viewMap[R.id.square] = square
        val bg_layout: RVFrameLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bg_layout
        val zitie_bg_img: RVImageView = RVImageView(remoteViews, R.id.zitie_bg_img)
        viewMap[R.id.zitie_bg_img] = zitie_bg_img
        val tianzi_img: RVImageView = RVImageView(remoteViews, R.id.tianzi_img)
        viewMap[R.id.tianzi_img] = tianzi_img
        val wgt_top_layout: RVFrameLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = wgt_top_layout

        // Clearing bg_layout first keeps a single square placeholder across redraws.
        bg_layout.removeAllViews()
        bg_layout.addView(squareView)

        // 处理显示视图
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        wgt_view_layout.setGravity(gravity)

        // The grid cell takes the template color and the character image takes the font color.
        zitie_bg_img.setColorFilter(templateColor)
        tianzi_img.setColorFilter(fontColor)

        zitie_bg_img.setImageResource(zitieResId)

        // Only index 0 is drawn, so number needs at least one character at this point.
        tianzi_img.setImageBitmap(getTextBitmap(number[0].toString() , size))

        // 处理点击事件，点击事件为回调 onClick，此处 Intent 内容可任意定义，会在 onClick 中作为参数 CyIntent 回传。
        parent_layout.setOnClickListener(Intent())

        return remoteViews
    }

}
