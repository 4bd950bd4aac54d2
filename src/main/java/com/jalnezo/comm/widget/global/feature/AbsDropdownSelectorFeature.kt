/*
 * A style feature that shows a fixed list of options and stores the chosen option's value as a
 * string under getStyleKey(). onStyleChange looks up the stored value and shows the matching
 * option's title. Tapping the arrow or the value text opens a PopupWindow with one row per option,
 * and choosing a row dismisses the popup and calls notifyStyle with that option's value. onInit
 * wires both click targets and then calls onStyleChange once to fill the label.
 */
package com.jalnezo.comm.widget.global.feature

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommDialogDropdownSelectorBinding
import com.jalnezo.comm.widget.global.databinding.CommItemDropdownOptionBinding
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureDropdownSelectorBinding
import unnamed.WidgetStyle as StyleState

/**
 * 下拉选择器
 */
abstract class AbsDropdownSelectorFeature @JvmOverloads constructor(
    var title: String? = null
) : AbsVBFeature<CommViewFeatureDropdownSelectorBinding>() {

    /**
     * Order matters here: the first entry is shown when no value is stored.
     */
    abstract val options: List<DropdownOption>
    abstract fun getStyleKey(): String

    override fun onInit(style: StyleState) {
        // 设置标题
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.text = title
        }

        // 设置点击监听器
        vb.dropdownArrow.setOnClickListener {
            // The arrow anchors on the value text, so both click paths place the popup in the same
            // spot.
            showDropdownPopup(vb.selectedValueTv)
        }

        vb.selectedValueTv.setOnClickListener { v ->
            showDropdownPopup(v)
        }

        // 更新UI显示
        onStyleChange(style)
    }

    override fun onStyleChange(style: StyleState) {
        val currentValue = getSelectedValue(style)

        // 更新显示文本
        val currentOption = if (!TextUtils.isEmpty(currentValue)) {
            // A stored value that matches no option shows an empty label. For example, a stored
            // "x" gives "", whereas an empty value falls back to the first option.
            options.find { it.value == currentValue }
        } else {
            // 如果为空，显示第一个选项
            options.firstOrNull()
        }

        if (currentOption != null) {
            vb.selectedValueTv.text = currentOption.title
        } else {
            vb.selectedValueTv.text = ""
        }
    }

    private fun getSelectedValue(style: StyleState): String? {
        val value = style.read(null, String::class.java, getStyleKey())
        return value
    }

    fun showDropdownPopup(anchorView: View) {
        val popupBinding = CommDialogDropdownSelectorBinding.inflate(LayoutInflater.from(context))
        // Making the popup focusable, together with outside touches, lets a tap outside or the
        // back key dismiss it.
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = android.R.style.Animation_Dialog
        }

        // 清空并重新创建选项视图
        popupBinding.optionsContainer.removeAllViews()

        // Rows are inflated again on each open, so changes to options show up the next time the
        // popup opens.
        options.forEach { option ->
            val itemBinding = CommItemDropdownOptionBinding.inflate(LayoutInflater.from(context))
            itemBinding.optionTitle.text = option.title

            itemBinding.getRoot().setOnClickListener {
                popupWindow.dismiss()
                // The popup is dismissed before the style is notified.
                notifyStyle(getStyleKey(), option.value)
            }

            popupBinding.optionsContainer.addView(itemBinding.getRoot())
        }

        // 测量Popup高度
        popupBinding.getRoot().measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupHeight = popupBinding.getRoot().measuredHeight
        val anchorHeight = anchorView.height
        // showAsDropDown places the popup below the anchor, so shifting it up by both heights puts
        // its bottom at the anchor's top. For example, a popup of 300 and an anchor of 48 give an
        // offset of -348.
        popupWindow.showAsDropDown(anchorView, 0, -(popupHeight + anchorHeight))
    }
}
