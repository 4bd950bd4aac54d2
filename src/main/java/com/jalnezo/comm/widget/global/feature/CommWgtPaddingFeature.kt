/*
 * Edits a widget's padding with four seekbars and keeps it in the style under "wgt_padding" as one
 * string of four integers in left, top, right, bottom order. get parses that string back into an
 * array, getDP turns the array into pixels, and set writes an array. onInit clears the listeners,
 * loads the stored values into the seekbars, then attaches one shared listener. Each seekbar event
 * runs updatePadding, which rebuilds the whole string from all four bars or, without valid VIP,
 * restores the bars from the style.
 */
package com.jalnezo.comm.widget.global.feature

import android.content.Context
import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWgtPaddingBinding
import com.jalnezo.comm.widget.global.view.ControlSeekbar
import unnamed.PermissionUtils
import unnamed.WidgetStyle as StyleState
import unnamed.WidgetHelper

class CommWgtPaddingFeature : AbsVBFeature<CommViewFeatureWgtPaddingBinding> {
    companion object {
        const val STYLE_KEY = "wgt_padding"
        /**
         * defVal needs at least four entries, and it is turned into the same string format so it
         * can be passed to getVal as the fallback.
         */
        fun get(style: StyleState, defVal: IntArray = DEFAULT_VAL): IntArray {
            // 读取默认值：左,上,右,下
            val defStr = "${defVal[0]},${defVal[1]},${defVal[2]},${defVal[3]}"
            val currentVal = style.getVal(defStr, String::class.java, STYLE_KEY)
            val parts = currentVal.split(",")

            // 直接赋值：左,上,右,下
            val left = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: defVal[0]
            val top = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: defVal[1]
            val right = parts.getOrNull(2)?.trim()?.toIntOrNull() ?: defVal[2]
            val bottom = parts.getOrNull(3)?.trim()?.toIntOrNull() ?: defVal[3]

            return intArrayOf(left, top, right, bottom)
        }

        fun getDP(content: Context, style: StyleState, defVal: IntArray = DEFAULT_VAL): IntArray {
            // Converting in place does not touch DEFAULT_VAL or the caller's defVal, because get
            // always returns a new array.
            return get(style, defVal).also {
                it[0] = WidgetHelper.dpToPx(content, it[0].toFloat())
                it[1] = WidgetHelper.dpToPx(content, it[1].toFloat())
                it[2] = WidgetHelper.dpToPx(content, it[2].toFloat())
                it[3] = WidgetHelper.dpToPx(content, it[3].toFloat())
            }
        }

        /**
         * Expects at least four values, and any extra entries are ignored.
         */
        fun set(style: StyleState, values: IntArray) {
            val valuesStr = "${values[0]},${values[1]},${values[2]},${values[3]}"
            style.putVal(STYLE_KEY, valuesStr)
        }

        // 默认值也按左,上,右,下
        val DEFAULT_VAL = intArrayOf(0, 0, 0, 0)
    }

    private var needVip = true

    constructor():super() {
        needVip = true
    }

    constructor(needVip: Boolean):super() {
        this.needVip = needVip
    }

    private fun updatePadding() {
        if (needVip && !PermissionUtils.isVipValid(context)) {
            onStyleChange(style)
            return
        }
        // 存储顺序：左,上,右,下
        val valStr = "${vb.leftSeekBar.progress},${vb.topSeekBar.progress},${vb.rightSeekBar.progress},${vb.bottomSeekBar.progress}"
        notifyStyle(STYLE_KEY, valStr)
    }

    override fun onInit(style: StyleState) {
        if (needVip) {
            vb.featureTitleTv.visibility = View.GONE
            vb.featureTitleTvVip.visibility = View.VISIBLE
        } else {
            vb.featureTitleTv.visibility = View.VISIBLE
            vb.featureTitleTvVip.visibility = View.GONE
        }

        // Listeners are removed before loading, so any callback that setProgress in onStyleChange
        // might raise finds no listener until the shared one is attached.
        vb.leftSeekBar.setOnListener(null)
        vb.topSeekBar.setOnListener(null)
        vb.rightSeekBar.setOnListener(null)
        vb.bottomSeekBar.setOnListener(null)

        // 初始化加载值
        onStyleChange(style)

        // 监听变化
        val listener = object : ControlSeekbar.SeekListener() {
            override fun onDown(newVal: Int) { updatePadding() }
            override fun onStopTrackingTouch(newVal: Int) { updatePadding() }
            override fun onUp(newVal: Int) { updatePadding() }
        }
        vb.leftSeekBar.setOnListener(listener)
        vb.topSeekBar.setOnListener(listener)
        vb.rightSeekBar.setOnListener(listener)
        vb.bottomSeekBar.setOnListener(listener)
    }

    override fun onStyleChange(style: StyleState) {
        val values = get(style)
        // 按顺序赋值：左、上、右、下
        vb.leftSeekBar.setProgress(values[0])
        vb.topSeekBar.setProgress(values[1])
        vb.rightSeekBar.setProgress(values[2])
        vb.bottomSeekBar.setProgress(values[3])
    }
}
