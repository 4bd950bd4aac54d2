/*
 * Draws a chip-shaped widget with a head image and a text line, and turns a click into a parcel
 * tracking lookup. The saved horizontal gravity picks one of four layout files, and the vertical
 * gravity is then applied or remapped to fit that layout. When no tracking number is saved, the
 * text becomes a reminder. A click then opens the designer with a toast instead of the browser.
 * All values come from keys that ChipExpressWidgetDesign writes.
 */
package com.jalnezo.widget.express

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.express.databinding.AppwidgetExpressChipLeftBinding
import com.jalnezo.widget.express.feature.ExpressNumFeature
import unnamed.BrowserLauncher
import unnamed.RemoteContext
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WidgetView

/**
 * Registers the id and search id, a 4 by 1 preview and a 2 by 1 required size.
 */
@WidgetInfo(widgetId = 11, widgetName = "桌面快递#1", searchId = 1011, previewWidth = 4, previewHeight = 1,
    needWidth = 2, needHeight = 1, widgetDescription = "")
@WidgetDesignClass(ChipExpressWidgetDesign::class)
class ChipExpressWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * The preview uses fixed sample content and takes only the background and text colors from
     * res; the side padding keeps the chip off the preview edges.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val binding = AppwidgetExpressChipLeftBinding.inflate(LayoutInflater.from(res.context))
        //背景色
        binding.chipBgImg.setColorFilter(res.bgColor)
        //头像
        binding.headImg.setImageResource(R.drawable.img_raccoon_circle)
        //状态栏内容
        binding.contentTv.text = "一袋猫粮"
        //字体颜色
        binding.contentTv.setTextColor(res.textColor)
        //适当添加一点padding
        val providePadding = res.context.resources.getDimension(R.dimen.widget_preview_padding_chip).toInt()
        binding.root.setPadding(providePadding, 0, providePadding, 0)
        return binding.root
    }

    /**
     * The gravity read here and the one read in getLayout come from the same style, so the layout
     * choice and the alignment remapping below agree.
     */
    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        //读取gravity
        val gravity = CommLayoutGravityFeature.readGravity(style)
        //读取已设置的垂直gravity
        val verGravity = CommLayoutGravityVerFeature.readVerGravity(style)
        //使用插件提供的layout
        val view = RemoteContext(res, getLayout(style))
        //背景色彩
        view.setColorFilter(R.id.chip_bg_img, CommBgColorFeature.readColor(style, 0xFFFFFF))
        //背景透明度
        view.setImageAlpha(R.id.chip_bg_img, CommBgAlphaFeature.readAlpha(style, 255))
        //设置字体颜色
        view.setTextColor(R.id.content_tv, WidgetHelper.getChipFontColor(res))
        //字体大小
        view.setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, CommFontSizeFeature.getFontSize(style, 14))
        //文字内容
        var text = style.read(context.getString(R.string.design_express), String::class.java, "text_content")
        // The reminder replaces even custom text, so the widget shows the tip until a tracking
        // number is saved.
        if (TextUtils.isEmpty(ExpressNumFeature.getExpressNum(style))) {
            //若为空, 需要提醒用户前去设置
            text = context.getString(R.string.not_express_num_tip)
        }
        // Passes Typeface.BOLD when bold is set and -1 otherwise.
        view.setTextViewTextWithType(R.id.content_tv, text, if (CommFontBoldFeature.isBold(style)) Typeface.BOLD else -1)
        //加载头像
        view.setHeadImg(R.id.head_img, style.read("", String::class.java, "head"), R.drawable.img_raccoon)
        //布局对齐方式
        when (gravity) {
            // Left and right layouts use the vertical gravity as it is. Top, bottom and any other
            // layout turn it into a horizontal one: for gravity TOP with vertical BOTTOM, the
            // result is RIGHT.
            Gravity.LEFT, Gravity.RIGHT ->
                view.setGravity(R.id.wgt_view_layout, verGravity)
            //上下布局时, 垂直对齐换算为水平对齐
            else ->
                view.setGravity(R.id.wgt_view_layout, when (verGravity) {
                    Gravity.TOP -> Gravity.LEFT
                    Gravity.BOTTOM -> Gravity.RIGHT
                    else -> Gravity.CENTER_HORIZONTAL
                })
        }
        //执行操作
        view.setOnClickListener(R.id.parent_layout, Intent())
        return view
    }

    /**
     * The local style shadows the property, so both reads below see the same value.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        when (viewId) {
            // Only the parent layout is handled; clicks with any other view id are ignored.
            R.id.parent_layout -> {
                val expressNum = ExpressNumFeature.getExpressNum(style)
                // Null and empty are treated alike. The early return keeps the browser from
                // opening with a blank number.
                if (TextUtils.isEmpty(expressNum)) {
                    //跳转设计界面
                    startDesignActivity(context)
                    //不能少了提示
                    toast(R.string.please_input_express_num)
                    return
                }
                //用浏览器打开快递查询页面
                BrowserLauncher.openUrl(
                    context,
                    String.format("https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx", expressNum),
                    context.getString(R.string.browser_launch_failed)
                )
            }
        }
    }

    companion object {
        /**
         * Maps each of the four horizontal gravities to its own chip layout. Any other value falls
         * back to the left layout, the same as LEFT.
         */
        private fun getLayout(style: WidgetStyle): Int {
            return when (CommLayoutGravityFeature.readGravity(style)) {
                Gravity.TOP -> R.layout.appwidget_express_chip_top
                Gravity.BOTTOM -> R.layout.appwidget_express_chip_bottom
                Gravity.LEFT -> R.layout.appwidget_express_chip_left
                Gravity.RIGHT -> R.layout.appwidget_express_chip_right
                else -> R.layout.appwidget_express_chip_left
            }
        }
    }
}
