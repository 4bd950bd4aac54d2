/*
 * Implements a two-by-two card counter that stores its count under "count" in the widget store. A
 * tap on the card adds one, the remove icon subtracts one, and the refresh icon resets the count
 * to 0. onClick writes the store and then calls notifyWidget; onUpdateView rebuilds the card from
 * the store and the style (square fill, gravity, font size, title text). onItemPreviewView resets
 * the background radius in the style before delegating to the default preview.
 */
package com.jalnezo.widget.count.tool

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BackgroundDefaults
import unnamed.ColorUtils
import unnamed.ViewMapper as ImageViewMapper
import unnamed.RVView
import unnamed.RemoteContext
import unnamed.SquareImageRemoteViews
import unnamed.ViewMapper as TextViewMapper
import unnamed.WidgetDesign2
import unnamed.WidgetHelper
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

@WidgetInfo3(
    widgetId = 47,
    widgetName = "计数器#3",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    searchId = 1047
)
@WidgetDesign2(CardCountToolWidgetDesign::class)
class CardCountToolWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The count is read once before the branch. With 5 stored, parent_layout writes 6,
        // remove_img writes 4 and refresh_img writes 0.
        var count = getStore().getInt("count", 0)
        when (viewId) {
            R.id.parent_layout -> {
                getStore().putInt(++count, "count")
            }
            R.id.remove_img -> {
                getStore().putInt(--count, "count")
            }
            R.id.refresh_img -> {
                getStore().putInt(0, "count")
            }
        }
        // notifyWidget also runs for view ids with no branch, such as count_num_tv and title_tv,
        // which then only redraw.
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // This changes res.style itself, so the base preview is built with the radius already
        // reset.
        CommBgRadiusFeature.resetRadius(res.style)
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // 填充效果
        val shape = CommSquareFeature.isSquareWithDefault(style, false)
        // The square shape defaults to off and the gravity to top-left when the style holds no
        // value.
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.LEFT or Gravity.TOP)
        val squareImage = SquareImageRemoteViews(res, false, true)

        // The fill falls back to color 0xFFFCEDD7 at alpha 0xff with the default radius.
        squareImage.imageView.setBackground(
            res, 0xFFFCEDD7.toInt(), 0xff, BackgroundDefaults.defaultRadius
        )

        val remoteContext = RemoteContext(res, R.layout.appwidget_count_tool_card)
        val map = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteContext, R.id.parent_layout)
        map[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteContext, R.id.wgt_view_layout)
        // wgt_view_layout is passed in to create the square view, and the result is stored under
        // R.id.square.
        val square = ImageViewMapper.putAndCreateImageView(R.id.wgt_view_layout, map, wgtViewLayout, remoteContext, R.id.square)
        map[R.id.square] = square
        // 填充区域
        val bgLayout = RVFrameLayout(remoteContext, R.id.bg_layout)
        map[R.id.bg_layout] = bgLayout

        // 自定义部分
        val titleTv = RVTextView(remoteContext, R.id.title_tv)
        // titleTv is passed in to produce countNumTv; titleTv is itself never put into the map.
        val countNumTv = TextViewMapper.putTextView(R.id.title_tv, map, titleTv, remoteContext, R.id.count_num_tv)
        map[R.id.count_num_tv] = countNumTv
        val removeBgImg = RVImageView(remoteContext, R.id.remove_bg_img)
        map[R.id.remove_bg_img] = removeBgImg
        val removeImg = RVImageView(remoteContext, R.id.remove_img)
        map[R.id.remove_img] = removeImg
        val refreshBgImg = RVImageView(remoteContext, R.id.refresh_bg_img)
        map[R.id.refresh_bg_img] = refreshBgImg
        val refreshImg = RVImageView(remoteContext, R.id.refresh_img)
        map[R.id.refresh_img] = refreshImg
        val touchIconImg = RVImageView(remoteContext, R.id.touch_icon_img)
        map[R.id.touch_icon_img] = touchIconImg
        val wgtTopLayout = RVFrameLayout(remoteContext, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = wgtTopLayout

        // 添加填充
        bgLayout.removeAllViews()
        // bg_layout is cleared just before this add, so each update leaves one fill view instead
        // of appending another.
        bgLayout.addView(squareImage)
        // 设置Gravity
        wgtViewLayout.setGravity(gravity)
        // 添加方块
        square.setVisibility(if (shape) View.VISIBLE else View.GONE)

        // 0xFFCA5A24 is the fallback font color. The resulting color is shared by both texts and
        // all three icons.
        val colorValue = WidgetHelper.getChipFontColorWithAlpha(res, 0xFFCA5A24.toInt())
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        countNumTv.setTextColor(colorValue)
        // The count is drawn 20 larger than the chosen size, so the default 14 gives 34.
        countNumTv.setTextSize(fontSize + 20f)
        titleTv.setTextColor(colorValue)
        titleTv.setTextSize(fontSize.toFloat())
        titleTv.setText(style.readValue(context.getString(R.string.design_counter), String::class.java, "text_content") as String)
        removeImg.setColorFilter(colorValue)
        refreshImg.setColorFilter(colorValue)
        touchIconImg.setColorFilter(colorValue)
        // The icon background circles reuse the font color with alpha 77.
        removeBgImg.setColorFilter(ColorUtils.withAlpha(colorValue, 77))
        refreshBgImg.setColorFilter(ColorUtils.withAlpha(colorValue, 77))

        // A missing count shows as "0".
        countNumTv.setText(getStore().getInt("count", 0).toString())

        // Five views get empty click Intents, but onClick only acts on parent_layout, remove_img
        // and refresh_img.
        parentLayout.setOnClickListener(Intent())
        countNumTv.setOnClickListener(Intent())
        titleTv.setOnClickListener(Intent())
        removeImg.setOnClickListener(Intent())
        refreshImg.setOnClickListener(Intent())
        return remoteContext
    }
}
