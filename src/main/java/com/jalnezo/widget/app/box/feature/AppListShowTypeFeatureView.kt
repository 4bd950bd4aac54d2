/*
 * Shows a radio group that picks which group of apps the box lists, and keeps the choice in the
 * style as an Int under STYLE_KEY. The companion lets other code write and read that value without
 * the view. onInit and onStyleChange keep the radios and the stored value in step.
 */
package com.jalnezo.widget.app.box.feature

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureAppListShowTypeBinding
import unnamed.WidgetStyle as StyleState

class AppListShowTypeFeatureView : AbsVBFeature<AppwidgetAppBoxViewFeatureAppListShowTypeBinding>() {

    companion object {
        const val STYLE_KEY = "app_box_show_type"
        const val DEFAULT_VAL = 0

        fun apply(style: StyleState, type: Int) {
            style.putVal(STYLE_KEY, type)
        }

        fun getAppShowType(style: StyleState): Int = style.getVal(DEFAULT_VAL, Int::class.java, STYLE_KEY)
    }

    override fun onInit(style: StyleState) {
        // The listener is cleared while the radios are set from the style, so that this sync does
        // not call notifyStyle; it is attached again afterwards.
        vb.appTypeToggleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.appTypeToggleGroup.setOnCheckedChangeListener { _, checkedId ->
            // 0: 已安装, 1: 系统, 2: 全部
            val type = when (checkedId) {
                R.id.install_rb -> 0
                R.id.system_rb -> 1
                R.id.all_rb -> 2
                else -> 0
            }
            notifyStyle(STYLE_KEY, type)
        }
    }

    override fun onStyleChange(style: StyleState) {
        // A stored value outside 0 to 2 leaves the group as it is.
        style.getVal(DEFAULT_VAL, Int::class.java, STYLE_KEY)?.let {
            when (it) {
                0 -> vb.appTypeToggleGroup.check(R.id.install_rb)
                1 -> vb.appTypeToggleGroup.check(R.id.system_rb)
                2 -> vb.appTypeToggleGroup.check(R.id.all_rb)
            }
        }
    }


}
