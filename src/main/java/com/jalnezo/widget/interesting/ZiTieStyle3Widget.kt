/*
 * Renders a one-row widget of four grid cells, where each cell puts a tinted grid drawable under
 * one character of a configured string. onUpdateView reads the colours, the grid drawable and the
 * text from the widget style. It then builds a square background, registers the layout's views by
 * id, and sets images, tints and the click source in turn. onClick later reacts to any click by
 * launching the target that CommLaunchFeature stores. onItemPreviewView supplies a static picture
 * for the picker, chosen by night mode.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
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
import java.util.HashMap

/**
 * 一行4个田字格
 */
@WidgetInfo3(
    searchId = 1149,
    widgetId = 149,
    widgetName = "字帖#3",
    widgetDescription = "",
    needWidth = 4,
    previewWidth = 4,
    needHeight = 1,
    previewHeight = 2
)
/**
 * The annotation metadata asks for 4 by 1 cells but gives a 4 by 2 preview, and the widget's
 * settings come from ZiTieStyle3Design.
 */
@WidgetDesign2(ZiTieStyle3Design::class)
class ZiTieStyle3Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * Style settings are ignored here, and only res.isNight chooses between the dark and light
     * preview drawables.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            if (res.isNight) {
                setImageResource(R.drawable.img_widget_type_tianzi_style_3_preview_night)
            } else {
                setImageResource(R.drawable.img_widget_type_tianzi_style_3_preview_light)
            }
        }
    }

    /**
     * viewId is never checked, so a click on any registered view opens the same target, and an
     * empty or null target from CommLaunchFeature does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 跳转页面
        val jumpTo = CommLaunchFeature.get(getStyle())
        if (!TextUtils.isEmpty(jumpTo)) {
            LaunchUtils.launch(context, jumpTo)
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // The font tint and the grid tint share the same fallback colour, so an unset style draws
        // the characters and the grid lines in one colour.
        val fontColor = CommFontColorFeature.readColor(style, Color.parseColor("#980f29"))
        val gridColor = CommTemplateColor0Feature.getColor(
            res.style,
            Color.parseColor("#980f29")
        )
        val zitieBgRes = ZiTieGridStyleFeature.getDrawableResId(style)
        // A four-character default is passed to ZiTie4NumFeature.get, and only the first four
        // characters of the result are ever drawn.
        val zitieList = ZiTie4NumFeature.get(style, "逢考必过")

        // 绘制背景图
        val squareRV = SquareImageRemoteViews(res, false, true)
        squareRV.imageView.setBackground(res)

        val rc = RemoteContext(res, R.layout.appwidget_interesting_zitie_style_3)

        // 按 id 登记布局中的视图
        val viewMap = HashMap<Int, RVView>()
        val parentLayout: RVView = RVRelativeLayout(rc, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(rc, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayout
        val bgLayout: RVView = RVFrameLayout(rc, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout
        val zitie1BgImg = RVImageView(rc, R.id.zitie_1_bg_img)
        viewMap[R.id.zitie_1_bg_img] = zitie1BgImg
        val tianzi1Img = RVImageView(rc, R.id.tianzi_1_img)
        viewMap[R.id.tianzi_1_img] = tianzi1Img
        val zitie2BgImg = RVImageView(rc, R.id.zitie_2_bg_img)
        viewMap[R.id.zitie_2_bg_img] = zitie2BgImg
        val tianzi2Img = RVImageView(rc, R.id.tianzi_2_img)
        viewMap[R.id.tianzi_2_img] = tianzi2Img
        val zitie3BgImg = RVImageView(rc, R.id.zitie_3_bg_img)
        viewMap[R.id.zitie_3_bg_img] = zitie3BgImg
        val tianzi3Img = RVImageView(rc, R.id.tianzi_3_img)
        viewMap[R.id.tianzi_3_img] = tianzi3Img
        val zitie4BgImg = RVImageView(rc, R.id.zitie_4_bg_img)
        viewMap[R.id.zitie_4_bg_img] = zitie4BgImg
        val tianzi4Img = RVImageView(rc, R.id.tianzi_4_img)
        viewMap[R.id.tianzi_4_img] = tianzi4Img
        val wgtTopLayout = RVFrameLayout(rc, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = wgtTopLayout

        // This is 58 dp converted to pixels, and the same size goes to every getTextBitmap call,
        // so all four character bitmaps match.
        val imageSquare = WidgetHelper.dpToPx(context, 58f)

        // 渲染UI
        bgLayout.apply {
            // Clearing first leaves squareRV as the only child of bg_layout.
            removeAllViews()
            addView(squareRV)
        }
        // Grid images take gridColor and character images take fontColor, so the two colours can
        // be set independently in the style.
        zitie1BgImg.setColorFilter(gridColor)
        zitie2BgImg.setColorFilter(gridColor)
        zitie3BgImg.setColorFilter(gridColor)
        zitie4BgImg.setColorFilter(gridColor)
        tianzi1Img.setColorFilter(fontColor)
        tianzi2Img.setColorFilter(fontColor)
        tianzi3Img.setColorFilter(fontColor)
        tianzi4Img.setColorFilter(fontColor)
        zitie1BgImg.setImageResource(zitieBgRes)
        zitie2BgImg.setImageResource(zitieBgRes)
        zitie3BgImg.setImageResource(zitieBgRes)
        zitie4BgImg.setImageResource(zitieBgRes)
        // A cell is filled only when the string reaches that position: a two-character text sets
        // bitmaps on cells 1 and 2 and leaves cells 3 and 4 without a character bitmap, while
        // characters past the fourth are ignored.
        if (zitieList.isNotEmpty()) {
            tianzi1Img.setImageBitmap(getTextBitmap(zitieList[0].toString(),imageSquare))
        }
        if (zitieList.length > 1) {
            tianzi2Img.setImageBitmap(getTextBitmap(zitieList[1].toString(),imageSquare))
        }
        if (zitieList.length > 2) {
            tianzi3Img.setImageBitmap(getTextBitmap(zitieList[2].toString(),imageSquare))
        }
        if (zitieList.length > 3) {
            tianzi4Img.setImageBitmap(getTextBitmap(zitieList[3].toString(),imageSquare))
        }
        // An empty Intent registers parent_layout as clickable, and the resulting click is handled
        // by onClick.
        parentLayout.setOnClickListener(Intent())
        return rc
    }
}
