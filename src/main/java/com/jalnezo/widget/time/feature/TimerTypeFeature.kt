/*
 * Keeps a row of checkboxes in a flow layout in step with one style value and writes the user's
 * pick back to the style. get and apply read and write that value under STYLE_KEY. onInit and
 * onStyleChange check the box whose tag matches the stored value and attach the shared listener to
 * each box. On a tap, the listener either restores the boxes from the style or clears them all,
 * checks the tapped one and notifies the style with its tag.
 */
package com.jalnezo.widget.time.feature

import android.widget.CheckBox
import android.widget.CompoundButton
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureTimerTypeBinding
import unnamed.VipUtils as DialogActionHandler
import unnamed.WidgetStyle

/**
 * 提醒方式
 */
class TimerTypeFeature : AbsVBFeature<AppwidgetTimeViewFeatureTimerTypeBinding>() {

    companion object {

        const val STYLE_KEY = "timer_type"   // 样式中对应的属性键

        @JvmStatic
        fun get(style: WidgetStyle): String? {
            return style.get("life", String::class.java, STYLE_KEY)
        }

        @JvmStatic
        fun apply(style: WidgetStyle, value: String) {
            style.set(STYLE_KEY, value)
        }
    }

    override fun onInit(style: WidgetStyle) {
        onStyleChange(style)
    }

    override fun onStyleChange(style: WidgetStyle) {
        // Null when nothing is stored; no tag string equals null, so every box is then left
        // unchecked.
        val timerType = get(style)
        // 设置 checkbox 状态
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val childView = vb.flowLayout.getChildAt(i)
            if (childView is CheckBox) {
                // Matching uses the tag's string form, so a box tagged "a" is checked only when
                // the stored value is exactly "a".
                childView.isChecked = childView.tag.toString() == timerType
                // 添加改变监听
                childView.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    /**
     * checkbox改变事件监听
     */
    private val onCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // 不允许修改时恢复为当前样式
            if (!DialogActionHandler.isVipValid(context)) {
                // Re-reads the stored value and resets every box, which undoes the tap.
                onStyleChange(style)
                return
            }

            if (isChecked) {  // checkbox 被选中
                // clearAllCheck unchecks the tapped box too, so it is re-checked below with its
                // listener detached, keeping this method from running again for that change.
                clearAllCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // The tapped box's tag string becomes the new style value.
                notifyStyle(STYLE_KEY, buttonView.tag.toString())
            } else {  // checkbox取消选中
                // Unchecking the selected box is reverted, so a chosen type cannot be cleared by
                // tapping it again.
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * 清除所有的check状态
     */
    fun clearAllCheck() {
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val childView = vb.flowLayout.getChildAt(i)
            if (childView is CheckBox) {
                // The listener is removed while unchecking so no callback fires for each box, then
                // put back so later taps are handled.
                childView.setOnCheckedChangeListener(null)
                childView.isChecked = false
                childView.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }
}
