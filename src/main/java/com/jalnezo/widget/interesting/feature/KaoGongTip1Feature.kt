/*
 * Shows a toggleable list of fraction-to-percent equations in a flow layout and keeps the user's
 * picks and added entries in the widget style. onStyleChange rebuilds every row from the style,
 * joining the fixed built-in pairs with custom "a=b" entries. The click handlers read state back
 * out of the child views by position and then save it with notifyStyle. Child order matters: the
 * first equations.size rows are built-ins and later rows are custom, and getCurQuestion and
 * getPickQuestionIndex both rely on that.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.DialogActionHandler
import unnamed.ContextIntentFactory as StringListUtils
import unnamed.WidgetStyle

// 分子与分母
class KaoGongTip1Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {

    /**
     * Clears all rows first so each call rebuilds the list from the style rather than appending
     * duplicates; a row's position in flowLayout equals its index in custom.
     */
    override fun onStyleChange(style: WidgetStyle) {
        vb.flowLayout.removeAllViews()

        val custom = getCustom(style)
        // Picks are stored as row positions and are compared below against index.toString().
        val questions = StringListUtils.split(getPickIndex(style)).toList()

        for ((index, equation) in custom.withIndex()) {

            val itemBinding = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(
                LayoutInflater.from(context)
            )

            val cb = itemBinding.cb
            cb.text = "${equation[0]}=${equation[1]}"
            // An empty pick list means no selection was stored, so every row starts checked.
            if (questions.isEmpty()) {
                cb.isChecked = true
            } else {
                cb.isChecked = questions.contains(index.toString())
            }
            itemBinding.cbLayout.setOnClickListener { toggleQuestion(cb) }

            // Only rows past the built-in block are custom and deletable; with 19 built-ins, the
            // first custom entry at index 19 shows the delete icon.
            if (index >= equations.size) {
                itemBinding.delImg.visibility = View.VISIBLE
            } else {
                itemBinding.delImg.visibility = View.GONE
            }
            itemBinding.delImg.setOnClickListener { deleteQuestion(itemBinding) }

            vb.flowLayout.addView(itemBinding.root)
        }
    }

    override fun onInit(style: WidgetStyle) {
        vb.textContent.setOnClickListener { showAddQuestionDialog(style) }
        // 初始化时，刷新UI
        onStyleChange(style)
    }

    fun deleteQuestion(binding: AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) {
        // 删除 某个题目
        vb.flowLayout.removeView(binding.root)
        // After removal the later rows shift up, so stored positions are recomputed from the
        // current children and the custom list is rebuilt from the remaining custom rows' text.
        notifyStyle(
            mapOf(
                STYLE_KEY to getPickQuestionIndex().joinToString(","),
                STYLE_CUSTOM_KEY to getCurQuestion().joinToString(",")
            )
        )
    }

    fun toggleQuestion(checkBox: CheckBox) {
        // 选中题目
        val isChecked = checkBox.isChecked
        // The state is flipped by hand because the listener sits on cbLayout rather than the
        // checkbox; then every checked position is saved again.
        checkBox.isChecked = !isChecked
        notifyStyle(STYLE_KEY, StringListUtils.join(getPickQuestionIndex()))
    }

    fun showAddQuestionDialog(style: WidgetStyle) {
        // 添加题目
        if (!DialogActionHandler.isVipValid(context)) {
            // Without a valid VIP status the list is only redrawn from the style and no dialog
            // opens.
            onStyleChange(style)
            return
        }
        val dialogBinding = AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding.inflate(
            LayoutInflater.from(context)
        )

        dialogBinding.preEdit.hint = "1/2"
        dialogBinding.sufEdit.hint = "50"
        // The first field takes free text such as "1/2"; the second takes a number to which a
        // percent sign is appended on save.
        dialogBinding.sufEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        CommAlertDialog(
            context,
            false
        )
            .setTitle("添加题目")
            .setContentView(dialogBinding.root)
            .setFirstBtn(R.string.close) { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtn(R.string.save) { dialog, _ ->
                val preStr = dialogBinding.preEdit.text
                if (preStr.isEmpty()) {
                    ToastUtils.show("请输入内容")
                    return@setSecondlyBtn
                }
                // Commas separate entries and '=' separates the two halves in the stored string,
                // so either character here would break parsing in getCustom.
                if (preStr.contains(',') || preStr.contains('=')) {
                    ToastUtils.show("不能包含逗号或等号")
                    return@setSecondlyBtn
                }
                val sufStr = dialogBinding.sufEdit.text
                if (sufStr.isEmpty()) {
                    ToastUtils.show("请输入内容")
                    return@setSecondlyBtn
                }
                val curQuestion = getCurQuestion()
                // For example "3/4" and "75" become "3/4=75%", appended after the existing custom
                // rows. The pick list is not written here, so if it already holds indices, the new
                // row's index is absent and onStyleChange shows it unchecked.
                curQuestion.add("${dialogBinding.preEdit.text}=${dialogBinding.sufEdit.text}%")
                val content = curQuestion.joinToString(",")
                // 保存到 style
                notifyStyle(STYLE_CUSTOM_KEY, content)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Collects the text of custom rows only, starting at equations.size, in display order; each
     * text is already in the "a=b" form that getCustom parses.
     */
    private fun getCurQuestion(): MutableList<String> {
        val curQuestion = mutableListOf<String>()
        val childCount = vb.flowLayout.childCount
        for (i in equations.size until childCount) {
            val item = vb.flowLayout.getChildAt(i)
            // item 的类型是 LinearLayout
            if (item is LinearLayout) {
                // Assumes each row is a LinearLayout whose first child is a FrameLayout holding
                // the CheckBox first; any other item layout makes these casts throw
                // ClassCastException.
                val checkBox = item.getChildAt(0) as FrameLayout
                val cb = checkBox.getChildAt(0) as CheckBox
                curQuestion.add(cb.text.toString())
            }
        }
        return curQuestion
    }

    private fun getPickQuestionIndex(): MutableList<String> {
        val pickQuestionIndex = mutableListOf<String>()
        val childCount = vb.flowLayout.childCount
        for (i in 0 until childCount) {
            val item = vb.flowLayout.getChildAt(i)
            // item 的类型是 LinearLayout
            if (item is LinearLayout) {
                val checkBox = item.getChildAt(0) as FrameLayout
                val cb = checkBox.getChildAt(0) as CheckBox
                if (cb.isChecked) {
                    // Positions count all children, built-in and custom, matching the index used
                    // in onStyleChange.
                    pickQuestionIndex.add(i.toString())
                }
            }
        }
        return pickQuestionIndex
    }

    companion object {
        const val STYLE_KEY = "special_fraction_rule_questions"
        private const val STYLE_CUSTOM_KEY = "special_fraction_rule_custom_questions"

        /**
         * 内置题目（固定不变）
         */
        private val equations = arrayOf(
            arrayOf("1/2", "50%"),
            arrayOf("1/3", "33.3%"),
            arrayOf("1/4", "25%"),
            arrayOf("1/5", "20%"),
            arrayOf("1/6", "16.7%"),
            arrayOf("1/7", "14.3%"),
            arrayOf("1/8", "12.5%"),
            arrayOf("1/9", "11.1%"),
            arrayOf("1/10", "10%"),
            arrayOf("1/11", "9.1%"),
            arrayOf("1/12", "8.3%"),
            arrayOf("1/13", "7.7%"),
            arrayOf("1/14", "7.1%"),
            arrayOf("1/15", "6.67%"),
            arrayOf("1/16", "6.25%"),
            arrayOf("1/17", "5.9%"),
            arrayOf("1/18", "5.6%"),
            arrayOf("1/19", "5.3%"),
            arrayOf("1/20", "5%"),
        )

        /**
         * 用户选择的题目索引
         */
        fun getPickIndex(style: WidgetStyle): String {
            return style.getVal("", String::class.java, STYLE_KEY) as String
        }

        /**
         * Returns the built-ins followed by the parsed custom entries, so custom indices start at
         * equations.size.
         */
        fun getCustom(style: WidgetStyle): Array<Array<String>> {
            val customStr = style.getVal("", String::class.java, STYLE_CUSTOM_KEY) as String
            if (customStr.isEmpty()) {
                return equations
            }
            // "3/4=75%,2/3=66.7%" yields [["3/4","75%"],["2/3","66.7%"]].
            val custom = customStr.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
            return arrayOf(
                *equations,
                *custom
            )
        }
    }

}
