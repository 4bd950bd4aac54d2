/*
 * Shows seven grid-style thumbnails, marks the stored one as selected, and saves a tapped
 * thumbnail's tag as the style name under STYLE_KEY. Each ImageView's tag is its style name, so it
 * must equal a key of drawableMap for getDrawableResId to resolve it. Style 6 is the default for a
 * missing value and the fallback for an unknown name, and it is the one style that skips the
 * membership check. When needVip is false, every style is free and the six badges are hidden.
 */
package com.jalnezo.widget.interesting.feature

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitieGridStyleBinding

import unnamed.PermissionUtils
import unnamed.WidgetStyle as StyleState

/**
 * 田字格样式
 */
class ZiTieGridStyleFeature(val needVip : Boolean = true) :
    AbsVBFeature<AppwidgetInterestingViewFeatureZitieGridStyleBinding>() {

    /**
     * Filled in onInit; onStyleChange iterates it, so it must not run before onInit.
     */
    private lateinit var imageViews: Array<ImageView>

    companion object {
        /**
         * 田字格样式
         */
        const val STYLE_KEY = "zitie_grid_style"

        // Maps each stored style name to its drawable; a name absent here resolves to style 6 in
        // getDrawableResId.
        private var drawableMap: MutableMap<String, Int> = hashMapOf(
            "vector_zitie_style_0" to R.drawable.vector_zitie_style_0,
            "vector_zitie_style_1" to R.drawable.vector_zitie_style_1,
            "vector_zitie_style_2" to R.drawable.vector_zitie_style_2,
            "vector_zitie_style_3" to R.drawable.vector_zitie_style_3,
            "vector_zitie_style_4" to R.drawable.vector_zitie_style_4,
            "vector_zitie_style_5" to R.drawable.vector_zitie_style_5,
            "vector_zitie_style_6" to R.drawable.vector_zitie_style_6
        )

        @JvmStatic
        fun getDrawableResId(style : StyleState) : Int{
            return drawableMap[getStyle(style)] ?: R.drawable.vector_zitie_style_6
        }

        fun getStyle(style : StyleState) : String{
            return style.getVal("vector_zitie_style_6", String::class.java, STYLE_KEY) as String
        }

        // Writes the name without calling notifyStyle and without checking it against drawableMap.
        fun apply(style : StyleState, s : String) {
            style.setVal(STYLE_KEY, s)
        }
    }


    override fun onInit(style: StyleState) {

        imageViews = arrayOf(
            vb.style0Img,
            vb.style1Img,
            vb.style2Img,
            vb.style3Img,
            vb.style4Img,
            vb.style5Img,
            vb.style6Img
        )

        // The first render comes from the stored style, before any click listener is attached.
        onStyleChange(style)
        imageViews.forEach {
            it.setOnClickListener { view -> onStyleItemClick(view) }
        }
    }

    fun onStyleItemClick(view: View) {
        val tag = view.tag.toString()
        // vector_zitie_style_6 无需会员
        if (tag == "vector_zitie_style_6") {
            notifyStyle(STYLE_KEY, tag)
            return
        }
        // When the check fails, redrawing from the feature's style moves the selection back to the
        // stored one.
        if (needVip && !PermissionUtils.checkVip(context)) {
            onStyleChange(this.style)
            return
        }
        notifyStyle(STYLE_KEY, tag)
    }

    override fun onStyleChange(style: StyleState) {
        val tag = getStyle(style)
        imageViews.forEach {
            // Only thumbnails whose tag equals the stored name are selected, so an unknown stored
            // name selects none.
            it.isSelected = tag == it.tag.toString()
        }

        // Style 6 has no badge here because it never needs membership.
        vb.style0VipImg.isVisible = needVip
        vb.style1VipImg.isVisible = needVip
        vb.style2VipImg.isVisible = needVip
        vb.style3VipImg.isVisible = needVip
        vb.style4VipImg.isVisible = needVip
        vb.style5VipImg.isVisible = needVip
    }
}
