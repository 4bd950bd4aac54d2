/*
 * Renders a widget of four grid cells where each cell stacks two characters: one from the first
 * configured string drawn in the font colour, and one from the second drawn in the grid colour,
 * each at partial opacity. onUpdateView reads square mode, gravity, both colours and both strings
 * from the style, then places a background and registers the layout's views by id. It then applies
 * visibility, gravity, tints, alpha and bitmaps before marking three views clickable. onClick
 * picks a launch target by the clicked view's id, using settings declared in ZiTieStyle4Design.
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
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature
import unnamed.DialogClickDispatcher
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
 * 两行，每行4个田字格
 */
@WidgetInfo3(
    searchId = 1170,
    widgetId = 170,
    widgetName = "字帖#1",
    widgetDescription = "",
    needWidth = 2,
    previewWidth = 2,
    needHeight = 2,
    previewHeight = 2
)
/**
 * The metadata sizes the widget at 2 by 2 cells for both placement and preview.
 */
@WidgetDesign2(ZiTieStyle4Design::class)
class ZiTieStyle4Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * One fixed preview drawable is used here whatever the night mode.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_zitiestyle4widget_474x474_1748829099856_preview)
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Only one_row_layout and two_row_layout have branches, so a click reported for
        // parent_layout or any other id matches nothing and launches nothing.
        when (viewId) {
            R.id.one_row_layout -> {
                // 跳转页面
                val jumpTo = CommLaunchFeature.get(getStyle())
                if (!TextUtils.isEmpty(jumpTo)) {
                    LaunchUtils.launch(context, jumpTo)
                }
            }

            R.id.two_row_layout -> {
                // 跳转页面
                val jumpTo: String? = getStyle().getValue(null, String::class.java, "launch_0")
                if (!TextUtils.isEmpty(jumpTo)) {
                    LaunchUtils.launch(context, jumpTo)
                }
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // Square mode defaults to on and gravity to top-left when the style holds no value.
        val isSquare = CommSquareFeature.isSquareWithDefault(style, true)
        val squareGravity = CommAndroidSquareGravityFeature.readGravity(
            style,
            Gravity.TOP or Gravity.LEFT
        )
        val fontColor = CommFontColorFeature.readColor(style, Color.parseColor("#ff311b92"))
        val gridColor = CommTemplateColor0Feature.getColor(
            res.style,
            Color.parseColor("#ffef5350")
        )
        // The result is indexed at 0 and 1 below: string 0 feeds the tianzi images in fontColor
        // and string 1 feeds the zitie images in gridColor.
        val tianText = ZiTie4NumDoubleFeature.get(style, arrayListOf("创造价值", "早点下班"))

        // 绘制背景图
        val squareRV = SquareImageRemoteViews(res, false, true)
        // The second argument is 1f when square mode is on and -1f otherwise.
        squareRV.imageView.setBackground(res, if (isSquare) 1f else -1f)

        val rc = RemoteContext(res, R.layout.appwidget_interesting_zitie_style_4)

        // 按 id 登记布局中的视图
        val viewMap = HashMap<Int, RVView>()
        val parentLayout: RVView = RVRelativeLayout(rc, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(rc, R.id.wgt_view_layout)
        // wgtViewLayout, the map built so far and rc go to DialogClickDispatcher.rvView together
        // with the id square, and its return value becomes squareLayout.
        val squareLayout = DialogClickDispatcher.rvView(
            R.id.wgt_view_layout,
            viewMap,
            wgtViewLayout,
            rc,
            R.id.square
        )
        viewMap[R.id.square] = squareLayout
        val bgLayout: RVView = RVFrameLayout(rc, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout
        val oneRowLayout: RVView = RVLinearLayout(rc, R.id.one_row_layout)
        viewMap[R.id.one_row_layout] = oneRowLayout
        val zitie1BgImg = RVImageView(rc, R.id.zitie_1_bg_img)
        viewMap[R.id.zitie_1_bg_img] = zitie1BgImg
        val tianzi1Img = RVImageView(rc, R.id.tianzi_1_img)
        viewMap[R.id.tianzi_1_img] = tianzi1Img
        val zitie2BgImg = RVImageView(rc, R.id.zitie_2_bg_img)
        viewMap[R.id.zitie_2_bg_img] = zitie2BgImg
        val tianzi2Img = RVImageView(rc, R.id.tianzi_2_img)
        viewMap[R.id.tianzi_2_img] = tianzi2Img
        val twoRowLayout: RVView = RVLinearLayout(rc, R.id.two_row_layout)
        viewMap[R.id.two_row_layout] = twoRowLayout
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

        // This same 58 dp pixel size is used for all eight text bitmaps, so front and back
        // characters come out at one size.
        val imageSquare = WidgetHelper.dpToPx(context, 58f)

        // 渲染UI
        bgLayout.apply {
            removeAllViews()
            addView(squareRV)
        }
        // With square mode on the square view is shown, and with it off the view is set to GONE so
        // it takes no space, while the gravity of wgt_view_layout comes from the style either way.
        squareLayout.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        wgtViewLayout.setGravity(squareGravity)
        // The zitie images get no drawable resource here; they are tinted with gridColor and later
        // receive characters of the second string, which makes the grid colour the back text
        // colour.
        zitie1BgImg.setColorFilter(gridColor)
        zitie2BgImg.setColorFilter(gridColor)
        zitie3BgImg.setColorFilter(gridColor)
        zitie4BgImg.setColorFilter(gridColor)
        // setImageAlpha takes 0 to 255, so 179 leaves the back characters at about 70% opacity,
        // while the 204 used below puts the front characters at 80%.
        zitie1BgImg.setImageAlpha(179)
        zitie2BgImg.setImageAlpha(179)
        zitie3BgImg.setImageAlpha(179)
        zitie4BgImg.setImageAlpha(179)
        tianzi1Img.setColorFilter(fontColor)
        tianzi2Img.setColorFilter(fontColor)
        tianzi3Img.setColorFilter(fontColor)
        tianzi4Img.setColorFilter(fontColor)
        tianzi1Img.setImageAlpha(204)
        tianzi2Img.setImageAlpha(204)
        tianzi3Img.setImageAlpha(204)
        tianzi4Img.setImageAlpha(204)
        // A cell gets a front character only if string 0 reaches that position; with a
        // three-character string, cells 1 to 3 are set and cell 4 gets no front bitmap.
        if (tianText[0].isNotEmpty()) {
            tianzi1Img.setImageBitmap(getTextBitmap(tianText[0][0].toString(), imageSquare))
        }

        if (tianText[0].length > 1) {
            tianzi2Img.setImageBitmap(getTextBitmap(tianText[0][1].toString(), imageSquare))
        }

        if (tianText[0].length > 2) {
            tianzi3Img.setImageBitmap(getTextBitmap(tianText[0][2].toString(), imageSquare))
        }

        if (tianText[0].length > 3) {
            tianzi4Img.setImageBitmap(getTextBitmap(tianText[0][3].toString(), imageSquare))
        }

        // The back layer follows the same rule with string 1, so the two strings can differ in
        // length, and characters past the fourth in either string are ignored.
        if (tianText[1].isNotEmpty()) {
            zitie1BgImg.setImageBitmap(getTextBitmap(tianText[1][0].toString(), imageSquare))
        }

        if (tianText[1].length > 1) {
            zitie2BgImg.setImageBitmap(getTextBitmap(tianText[1][1].toString(), imageSquare))
        }

        if (tianText[1].length > 2) {
            zitie3BgImg.setImageBitmap(getTextBitmap(tianText[1][2].toString(), imageSquare))
        }

        if (tianText[1].length > 3) {
            zitie4BgImg.setImageBitmap(getTextBitmap(tianText[1][3].toString(), imageSquare))
        }

        // Empty Intents register the three views as click sources, and onClick then tells them
        // apart by viewId.
        oneRowLayout.setOnClickListener(Intent())
        twoRowLayout.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        return rc
    }
}
