/*
 * Lets the user pick one of three looks from image views whose tags are the stored style values.
 * Each click writes the tag under STYLE_KEY and resets font colour, background alpha, background
 * and blur in the shared style. Only the first option also zeroes MuYuColorFeature's template
 * colour, and only the third requires VIP. onStyleChange selects the image whose tag matches the
 * stored value, defaulting to "vector", and MuYuColorFeature reads the same value to decide
 * whether its page shows.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.ImageView
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationMuyuStyleFeatureBinding
import kotlin.jvm.JvmStatic
import unnamed.BackgroundDefaults
import unnamed.DialogActionHandler
import unnamed.WidgetStyle

class MuYuStyleFeature: AbsVBFeature<AppwidgetConstellationMuyuStyleFeatureBinding>() {
    private lateinit var imageViews: Array<ImageView>
    override fun onInit(style: WidgetStyle) {
        // The array must be filled before the onStyleChange call below, because that method
        // iterates this lateinit array.
        imageViews = arrayOf(vb.muyu1Img, vb.muyu2Img, vb.muyu3Img)

        onStyleChange(style)

        vb.muyu1Img.setOnClickListener { onFirstStyleClick() }
        vb.muyu2Img.setOnClickListener { onSecondStyleClick() }
        vb.muyu3Img.setOnClickListener { onThirdStyleClick() }
    }

    fun onFirstStyleClick() {
            // 整体改为默认模式，也就是使用默认的颜色、字体
            // muyu1，是矢量图片开启换色模式，字体颜色就使用默认
            notifyStyle(STYLE_KEY, vb.muyu1Img.tag.toString())
            // Storing 0 puts an explicit value under the key, so MuYuColorFeature.getColor returns
            // 0 rather than its caller's fallback.
            notifyStyle(MuYuColorFeature.STYLE_KEY_COLOR, 0)
            notifyStyle("font_color", BackgroundDefaults.defaultFontColor())
            // 背景不透明、背景不模糊
            notifyStyle("bg_alpha", 255)
            notifyStyle("bg", "")
            notifyStyle("bg_picture_blur", 0)
    }

    fun onSecondStyleClick() {
        notifyStyle(STYLE_KEY, vb.muyu2Img.tag.toString())
        // These font colours are written without an alpha byte, so 0x5C3A05 has alpha 0 as an int.
        notifyStyle("font_color", 0x5C3A05)
        notifyStyle("bg_alpha", 255)
        notifyStyle("bg", "")
        notifyStyle("bg_picture_blur", 0)
    }

    fun onThirdStyleClick() {
        // Without VIP nothing is written, and re-running onStyleChange re-applies the selection
        // from the stored style.
        if(!DialogActionHandler.isVipValid(context)) {
            onStyleChange(this.style)
            return
        }
        notifyStyle(STYLE_KEY, vb.muyu3Img.tag.toString())
        notifyStyle("font_color", 0x750000)
        notifyStyle("bg_alpha", 255)
        notifyStyle("bg", "")
        notifyStyle("bg_picture_blur", 0)
    }

    override fun onStyleChange(style: WidgetStyle) {
        val s = getStyle(style)
        imageViews.forEach {
            // Only the image whose tag equals the stored value is selected, and a value matching
            // no tag selects none.
            it.isSelected = s == it.tag.toString()
        }
    }

    companion object {

        const val STYLE_KEY = "muyu_style"

        @JvmStatic
        fun apply(style: WidgetStyle, s: String?) {
            style.put(STYLE_KEY, s)
        }

        @JvmStatic
        fun getStyle(style: WidgetStyle): String {
            return style.getVal("vector", String::class.java, STYLE_KEY) as String
        }



    }

}
