/*
 * Draws a 2x2 widget of four grid cells, each tinted with the template color and showing one
 * character of the configured text, drawn as a bitmap. onUpdateView reads the style settings, puts
 * a square placeholder into bg_layout, and wraps each layout view against the same RemoteContext.
 * It then applies tints, grid drawables and character bitmaps, and registers click intents on both
 * row layouts and parent_layout. Taps come back through onClick with the tapped view id and read
 * the shared `style` from ZiTieStyleBaseWidget to choose what to launch.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 143,
    searchId = 1143,
    widgetName = "字帖#1",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
)
@WidgetDesign2(ZiTieStyle1Design::class)
class ZiTieStyle1Widget(context: Context,widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * Dispatches on the tapped view id. parent_layout also has a click intent but matches neither
     * branch, so a tap there launches nothing. TextUtils.isEmpty returns true for null as well as
     * "", so a missing setting launches nothing either.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.one_row_layout) {
            val launchData: String? = CommLaunchFeature.get(style)
            if (!TextUtils.isEmpty(launchData)){
                LaunchUtils.launch(context , launchData)
            }
        }else if (viewId == R.id.two_row_layout) {
            // The second row reads its own "launch_0" value straight from style, with a null
            // default. The first row uses CommLaunchFeature instead, so the two rows can open
            // different targets.
            val launchData = style.getValue(null, String::class.java, "launch_0")
            if (!TextUtils.isEmpty(launchData)){
                LaunchUtils.launch(context , launchData)
            }
        }
    }

    /**
     * The widget picker shows a fixed drawable here rather than a rendered copy of the widget.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val previewView = ImageView(context)
        previewView.setImageResource(R.drawable.img_widget_type_tianzi_preview)
        return previewView
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        // 读取各项配置
        val isSquare: Boolean = CommSquareFeature.isSquareWithDefault(res.style, true)
        // If the user has set nothing, the square frame is on and the content sits at the top
        // left.
        val gravity: Int = CommAndroidSquareGravityFeature.readGravity(res.style, Gravity.TOP or Gravity.LEFT)
        // The font color and the grid color fall back to the same value, so the characters and the
        // grid match until one of them is changed.
        val fontColor: Int = CommFontColorFeature.readColor(res.style, Color.parseColor("#980f29"))
        val templateColor: Int = CommTemplateColor0Feature.getColor(res.style, Color.parseColor("#980f29"))
        val zitieResId: Int = ZiTieGridStyleFeature.getDrawableResId(res.style)
        val number: String = ZiTie4NumFeature.get(res.style, "逢考必过")
        // Side length of each character bitmap: 58dp, turned into pixels for the current screen
        // density.
        val size: Int = WidgetHelper.dpToPx(context, 58f)

        // 绘制方形占位图
        val squareView = SquareImageRemoteViews(res, false, true)
        // The sign of the value given to setBackground follows isSquare: 1f when the square is on,
        // -1f when it is off.
        val hsv = if (isSquare) 1f else -1f
        squareView.imageView.setBackground(res, hsv)

        // 组合显示视图
        val remoteViews = RemoteContext(res, R.layout.appwidget_interesting_zitie_style_1)

        // Each wrapper is built from remoteViews and one view id in
        // appwidget_interesting_zitie_style_1, and the calls below are made through these
        // wrappers.
        val viewMap = HashMap<Int, RVView>()
        val parent_layout: RVRelativeLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parent_layout
        val wgt_view_layout: RVRelativeLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgt_view_layout
        val square: RVImageView = RVImageView(remoteViews, R.id.square)
        viewMap[R.id.square] = square
        val bg_layout: RVFrameLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bg_layout
        val zitie_1_bg_img: RVImageView = RVImageView(remoteViews, R.id.zitie_1_bg_img)
        viewMap[R.id.zitie_1_bg_img] = zitie_1_bg_img
        val zitie_2_bg_img: RVImageView = RVImageView(remoteViews, R.id.zitie_2_bg_img)
        viewMap[R.id.zitie_2_bg_img] = zitie_2_bg_img
        val zitie_3_bg_img: RVImageView = RVImageView(remoteViews, R.id.zitie_3_bg_img)
        viewMap[R.id.zitie_3_bg_img] = zitie_3_bg_img
        val zitie_4_bg_img: RVImageView = RVImageView(remoteViews, R.id.zitie_4_bg_img)
        viewMap[R.id.zitie_4_bg_img] = zitie_4_bg_img
        val tianzi_1_img: RVImageView = RVImageView(remoteViews, R.id.tianzi_1_img)
        viewMap[R.id.tianzi_1_img] = tianzi_1_img
        val tianzi_2_img: RVImageView = RVImageView(remoteViews, R.id.tianzi_2_img)
        viewMap[R.id.tianzi_2_img] = tianzi_2_img
        val tianzi_3_img: RVImageView = RVImageView(remoteViews, R.id.tianzi_3_img)
        viewMap[R.id.tianzi_3_img] = tianzi_3_img
        val tianzi_4_img: RVImageView = RVImageView(remoteViews, R.id.tianzi_4_img)
        viewMap[R.id.tianzi_4_img] = tianzi_4_img
        val one_row_layout: RVLinearLayout = RVLinearLayout(remoteViews, R.id.one_row_layout)
        viewMap[R.id.one_row_layout] = one_row_layout
        val two_row_layout: RVLinearLayout = RVLinearLayout(remoteViews, R.id.two_row_layout)
        viewMap[R.id.two_row_layout] = two_row_layout
        val wgt_top_layout: RVFrameLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = wgt_top_layout

        // Clearing bg_layout before adding means each redraw holds just one square placeholder
        // rather than adding another.
        bg_layout.removeAllViews()
        bg_layout.addView(squareView)

        // 处理显示视图
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        wgt_view_layout.setGravity(gravity)

        // The four grid backgrounds take the template color, while the four character images below
        // take the font color.
        zitie_1_bg_img.setColorFilter(templateColor)
        zitie_2_bg_img.setColorFilter(templateColor)
        zitie_3_bg_img.setColorFilter(templateColor)
        zitie_4_bg_img.setColorFilter(templateColor)

        tianzi_1_img.setColorFilter(fontColor)
        tianzi_2_img.setColorFilter(fontColor)
        tianzi_3_img.setColorFilter(fontColor)
        tianzi_4_img.setColorFilter(fontColor)

        // All four cells use the same grid drawable, taken from ZiTieGridStyleFeature.
        zitie_1_bg_img.setImageResource(zitieResId)
        zitie_2_bg_img.setImageResource(zitieResId)
        zitie_3_bg_img.setImageResource(zitieResId)
        zitie_4_bg_img.setImageResource(zitieResId)

        // Each cell gets a character only if the text reaches that index. For example, "ab" fills
        // cells 1 and 2, and cells 3 and 4 keep the image the layout gives them. Characters after
        // the fourth are not drawn.
        if (number.length > 0){
            tianzi_1_img.setImageBitmap(getTextBitmap(number[0].toString() , size))
        }
        if (number.length > 1){
            tianzi_2_img.setImageBitmap(getTextBitmap(number[1].toString() , size))
        }
        if (number.length > 2){
            tianzi_3_img.setImageBitmap(getTextBitmap(number[2].toString() , size))
        }
        if (number.length > 3){
            tianzi_4_img.setImageBitmap(getTextBitmap(number[3].toString() , size))
        }

        // 处理点击事件，点击事件为回调 onClick，此处 Intent 内容可任意定义，会在 onClick 中作为参数 CyIntent 回传。
        one_row_layout.setOnClickListener(Intent())

        // 处理点击事件，点击事件为回调 onClick，此处 Intent 内容可任意定义，会在 onClick 中作为参数 CyIntent 回传。
        two_row_layout.setOnClickListener(Intent())

        // 处理点击事件，点击事件为回调 onClick，此处 Intent 内容可任意定义，会在 onClick 中作为参数 CyIntent 回传。
        parent_layout.setOnClickListener(Intent())

        return remoteViews
    }

}
