/*
 * Edits a widget's template colour and its alpha on one settings page. Three pickers feed
 * setBgColor, which writes the colour key and an alpha key together through notifyStyle: the
 * palette dialog, the colour-library dialog and the inline colour row. The alpha seekbar writes
 * only the alpha key, through setVal. onStyleChange pulls both keys back into the controls, and it
 * shows the page only while MuYuStyleFeature reports the "vector" style. The companion holds both
 * keys and static helpers that read or write them on a WidgetStyle, taking the caller's default
 * when a key is absent.
 */
package com.jalnezo.widget.interesting.feature

import android.graphics.Color
import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding
import com.jalnezo.comm.widget.global.view.ControlSeekbar
import unnamed.AlertDialogWrapper
import unnamed.AlphaConverter
import unnamed.ColorPickerDialog
import unnamed.DialogActionHandler
import unnamed.WidgetStyle

/**
    这个模板把预设颜色、颜料桶和色盘都放在一页
 */
class MuYuColorFeature(private val colorTitle: String) : AbsVBFeature<CommViewFeatureTemplateColorBinding>() {
    /**
     * Null means no alpha control at all, which is what the primary constructor leaves. True puts
     * alpha changes behind the VIP check in setVal, and false leaves them free.
     */
    private var alphaVip: Boolean? = null
    private var alphaTitle: String? = null
    /**
     * Alpha in 0..255, used as the seekbar's starting position and as the fallback when the style
     * holds no alpha key.
     */
    private var defAlpha = 255

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?) : this(colorTitle) {
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
    }

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?, defAlpha: Int) : this(colorTitle) {
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
        this.defAlpha = defAlpha
    }

    /**
     * Reached only from the seekbar listener, and onInit shows the seekbar only when alphaVip is
     * non-null, which the !! below relies on. The 0..100 progress is turned into an alpha by
     * AlphaConverter before it is stored.
     */
    private fun setVal(progress: Int) {
        if(alphaVip!! && !DialogActionHandler.isVipValid(context)) {
            //不是VIP的话UI恢复为当前样式
            onStyleChange(style)
            return
        }
        notifyStyle(STYLE_KEY_COLOR_ALPHA, AlphaConverter.progressToAlpha(progress))
    }

    fun openColorLibrary() {
        AlertDialogWrapper(context) { setBgColor(it) }
            .show()
    }

    override fun onInit(style: WidgetStyle) {
        vb.colorTitleNormal.text = colorTitle

        vb.resetTv.setOnClickListener { resetColor() }

        // The branches choose which title view is visible; the seekbar is hidden only in the null
        // case.
        if(alphaVip == null) {
            vb.alphaTitleNormal.visibility = View.GONE
            vb.alphaTitleVip.visibility = View.GONE
            vb.commTemplateColorAlphaSeekBar.visibility = View.GONE
        } else if(alphaVip!!){
            vb.alphaTitleNormal.visibility = View.GONE
            vb.alphaTitleVip.visibility = View.VISIBLE
            vb.alphaTitleVip.text = alphaTitle
            vb.commTemplateColorAlphaSeekBar.visibility = View.VISIBLE
        } else {
            vb.alphaTitleNormal.visibility = View.VISIBLE
            vb.alphaTitleNormal.text = alphaTitle
            vb.alphaTitleVip.visibility = View.GONE
            vb.commTemplateColorAlphaSeekBar.visibility = View.VISIBLE
        }

        //预设颜色
        vb.paletteChip.setOnClickListener {
            // The dialog opens with the stored colour, or with 0x00FFFFFF (fully transparent
            // white) when none is stored.
            ColorPickerDialog(context, getColor(style, 0x00FFFFFF)) {setBgColor(it)}
                .show()
        }
        vb.colorLibChip.setOnClickListener { openColorLibrary() }
        vb.colorPicker.loadColors { setBgColor(it) }

        // Progress runs 0..100 rather than 0..255, so every read and write of the seekbar goes
        // through AlphaConverter.
        vb.commTemplateColorAlphaSeekBar.setMax(100)
        vb.commTemplateColorAlphaSeekBar.setMin(0)
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.alphaToProgress(defAlpha))
        // Press, release and end of drag all store the value, so a single tap saves an alpha even
        // without a drag.
        vb.commTemplateColorAlphaSeekBar.setOnListener(object : ControlSeekbar.SeekListener() {
            override fun onUp(newVal: Int) {
                setVal(newVal)
            }
            override fun onDown(newVal: Int) {
                setVal(newVal)
            }
            override fun onStopTrackingTouch(progress: Int) {
                setVal(progress)
            }
        })
    }

    /**
     * 设置纯色背景
     */
    fun setBgColor(color: Int) {
        // Any non-zero alpha is stored as 0xFF. For example, 0x80FF0000 keeps that full int under
        // the colour key but alpha 255, while 0x00000000 stores alpha 0.
        if(Color.alpha(color) == 0) {
            notifyStyle(hashMapOf<String, Any>(
                STYLE_KEY_COLOR to color,
                STYLE_KEY_COLOR_ALPHA to 0))
        } else {
            notifyStyle(hashMapOf<String, Any>(STYLE_KEY_COLOR to color,
                STYLE_KEY_COLOR_ALPHA to 0xFF))

        }
    }

    /** The colour and its alpha are dropped, so the defaults show again. */
    fun resetColor() {
        this.style.remove(STYLE_KEY_COLOR)
        this.style.remove(STYLE_KEY_COLOR_ALPHA)
        // Both keys are removed from the style before this argument-less call, so the notification
        // sees the style without them.
        notifyStyle()
    }

    override fun onStyleChange(style: WidgetStyle) {
        // The colour falls back to 0 here, unlike the palette chip's 0x00FFFFFF, and the alpha
        // falls back to defAlpha.
        vb.colorPicker.setCurrentColor(getColor(style, 0))
        val alpha = getAlpha(style, defAlpha)
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.alphaToProgress(alpha))

        // 不是默认模式就隐藏设置背景
        if(MuYuStyleFeature.getStyle(style) == "vector") {
            vb.root.visibility = View.VISIBLE
        } else {
            vb.root.visibility = View.GONE
        }
    }

    companion object {

        const val STYLE_KEY_COLOR = "template_color_0"
        const val STYLE_KEY_COLOR_ALPHA = "template_color_alpha_0"

        fun applyColor(style: WidgetStyle, color: Int) {
            style.put(STYLE_KEY_COLOR, color)
        }

        /**
         * @param color 包含透明度
         */
        fun applyColorWidthAlpha(style: WidgetStyle, color: Int) {
            // Alpha comes from the colour's top byte, so 0x80FF0000 stores alpha 128.
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, Color.alpha(color))
        }

        /**
         * @param color 不包含透明度
         */
        fun applyColorWidthAlpha(style: WidgetStyle, color: Int, alpha: Int) {
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, alpha)
        }

        /**
         * @return 返回的颜色包含透明度
         */
        fun getColorWidthAlpha(style: WidgetStyle, defColor: Int, defAlpha: Int): Int {
            // The two reads fall back independently, so a style holding only a colour gets
            // defAlpha as its alpha.
            val color  = style.getVal(defColor, Int::class.java, STYLE_KEY_COLOR) as Int
            val alpha  = style.getVal(defAlpha, Int::class.java, STYLE_KEY_COLOR_ALPHA) as Int
            // Evaluates as (color and 0x00FFFFFF) or (alpha shl 24). For example, colour
            // 0xFFFF0000 with alpha 0x40 gives 0x40FF0000.
            return color and 0x00FFFFFF or (alpha shl 24)
        }

        fun getColor(style: WidgetStyle, def: Int): Int {
            return style.getVal(def, Int::class.java, STYLE_KEY_COLOR) as Int
        }

        fun getAlpha(style: WidgetStyle, alpha: Int): Int {
            return style.getVal(alpha, Int::class.java, STYLE_KEY_COLOR_ALPHA) as Int
        }
    }
}
