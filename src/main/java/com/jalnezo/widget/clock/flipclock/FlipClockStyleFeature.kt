/*
 * A checkbox switches the flip clock between minute mode (0) and seconds mode (1), stored under
 * "flip_clock_style". onInit detaches the listener, syncs the box from the style, then attaches it
 * again. If isVipValid fails, the listener reruns onInit with the current style, which puts the
 * box back to the stored value. Otherwise it stores the choice and calls the running widget with
 * the current style so the change shows at once.
 */
package com.jalnezo.widget.clock.flipclock

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel
import com.jalnezo.widget.clock.databinding.AppwidgetClockFlipFeatureStyleBinding

import unnamed.DialogActionHandler
import unnamed.WidgetStyle

class FlipClockStyleFeature : AbsVBFeature<AppwidgetClockFlipFeatureStyleBinding>() {
    override fun onInit(style: WidgetStyle) {
        // The listener is cleared first so that onStyleChange setting isChecked does not fire the
        // save path, including when onInit reruns from the rejected branch.
        vb.cbFlipClockStyle.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.cbFlipClockStyle.setOnCheckedChangeListener { _, isChecked ->
            //非高级用户使用此功能
            if (!DialogActionHandler.isVipValid(context)) {
                onInit(this@FlipClockStyleFeature.style)
                return@setOnCheckedChangeListener
            }
            notifyStyle(STYLE_KEY, if (isChecked) 1 else DEF_VAL)
            //主动刷新一次widget的data
            val applicationScopeViewModel = superFragment.getApplicationScopeViewModel(CommDesignViewModel::class.java)
            applicationScopeViewModel.data.value?.widget?.call(applicationScopeViewModel.style.value)
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val flipStyle = getStyle(style)
        // Any stored value other than 0 counts as checked, though only 1 is ever written here.
        vb.cbFlipClockStyle.isChecked =  flipStyle != DEF_VAL
    }

    companion object {
        const val STYLE_KEY = "flip_clock_style"
        const val DEF_VAL = 0 // 0 分钟, 1 秒

        fun getStyle(style: WidgetStyle): Int {
            return style.getVal(DEF_VAL, Int::class.java, STYLE_KEY)
        }
    }
}
