/*
 * Lets the user pick a font size for a widget style with a seekbar and stores it under the
 * "font_size" key. onInit sets up the title views, the seekbar range and one listener, and every
 * seekbar event goes through setVal. setVal either hands the new value to notifyStyle or, when VIP
 * is required but not valid, calls onStyleChange to put the seekbar back on the stored value. The
 * companion functions read and write the same key without needing an instance.
 */
package com.jalnezo.comm.widget.global.feature

import android.text.TextUtils
import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontSizeBinding
import com.jalnezo.comm.widget.global.view.ControlSeekbar
import unnamed.PermissionUtils
import unnamed.WidgetStyle as StyleState

class CommFontSizeFeature : AbsVBFeature<CommViewFeatureFontSizeBinding> {

    companion object {
        const val STYLE_KEY = "font_size"
        const val DEF_VAL = 14

        /**
         * Writes the value straight into the style, with no VIP check and no check against min or
         * max.
         */
        fun apply(style: StyleState, value: Int) {
            style.putVal(STYLE_KEY, value)
        }

        /**
         * defVal is passed to getVal as the fallback for a missing font size.
         */
        @JvmStatic
        fun getFontSize(style: StyleState, defVal: Int): Int {
            return style.getVal(defVal, Int::class.java, STYLE_KEY)
        }

    }

    /**
     * Shared defaults: VIP required, value 14, range 10 to 30, each kept unless a constructor
     * argument replaces it.
     */
    private var needVip = true
    private var defVal = DEF_VAL
    private var min = 10
    private var max = 30

    private var title: String? = null

    constructor():super() {
        needVip = true
        defVal = DEF_VAL
        min = 10
        max = 30
    }
    constructor(defVal: Int):super() {
        needVip = true
        this.defVal = defVal
        min = 10
        max = 30
    }
    constructor(needVip: Boolean, defVal: Int):super() {
        this.needVip = needVip
        this.defVal = defVal
        min = 10
        max = 30
    }
    constructor(defVal: Int, min: Int, max: Int):super() {
        needVip = true
        this.defVal = defVal
        this.min = min
        this.max = max
    }
    constructor(needVip: Boolean, defVal: Int, min: Int, max: Int):super() {
        this.needVip = needVip
        this.defVal = defVal
        this.min = min
        this.max = max
    }

    constructor(defVal: Int, min: Int, max: Int, title: String?):super() {
        needVip = true
        this.defVal = defVal
        this.min = min
        this.max = max
        this.title = title
    }
    constructor(needVip: Boolean, defVal: Int, min: Int, max: Int, title: String?):super() {
        this.needVip = needVip
        this.defVal = defVal
        this.min = min
        this.max = max
        this.title = title
    }

    private fun setVal(newVal: Int) {
        // Without valid VIP the drag is not kept, because onStyleChange moves the seekbar back to
        // the value already in the style.
        if (needVip && !PermissionUtils.isVipValid(context)) {
            onStyleChange(style)
            return
        }
        notifyStyle(STYLE_KEY, newVal)
    }

    override fun onInit(style: StyleState) {
        if (needVip) {
            vb.featureTitleTv.visibility = View.GONE
            vb.featureTitleTvVip.visibility = View.VISIBLE
        } else {
            vb.featureTitleTv.visibility = View.VISIBLE
            vb.featureTitleTvVip.visibility = View.GONE
        }
        // A null or empty title leaves the layout's own text, and only the non-VIP title view
        // receives a custom title.
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.text = title
        }
        vb.commFontSizeSeekbar.setMax(max)
        vb.commFontSizeSeekbar.setMin(min)
        // Press, end of tracking and release all call setVal, so one drag can send the value more
        // than once.
        vb.commFontSizeSeekbar.setOnListener(object : ControlSeekbar.SeekListener() {
            override fun onDown(newVal: Int) {
                setVal(newVal)
            }

            override fun onStopTrackingTouch(newVal: Int) {
                setVal(newVal)
            }

            override fun onUp(newVal: Int) {
                setVal(newVal)
            }
        })
    }


    override fun onStyleChange(style: StyleState) {
        // The fallback is this instance's defVal, not DEF_VAL.
        vb.commFontSizeSeekbar.setProgress(style.getVal(defVal, Int::class.java, STYLE_KEY))
    }
}
