/*
 * Shows a list of checkable formula entries, the built-in ones followed by user-added ones. It
 * saves both the checked set and the custom entries into the widget style. onStyleChange rebuilds
 * the flow layout from the style, and the click handlers then read the state back from the views
 * themselves. A child's position in the layout is therefore its stored index, and the children
 * after the built-in count are the custom entries. Adding goes through a dialog; deleting removes
 * the view first and then saves both keys in one call.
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
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.ContextIntentFactory as StringUtils
import unnamed.WidgetStyle as StyleState

class KaoGongTip10Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip10Binding>() {

    companion object {
        const val STYLE_KEY = "data_analysis_formulas_questions"
        const val STYLE_CUSTOM_KEY = "data_analysis_formulas_custom_questions"
        /**
         * Each built-in entry is a pair of name and formula. Their count of 15 marks where custom
         * entries begin, both in the merged array and in the layout.
         */
        private val equations = arrayOf<Array<String>>(
            // 第一部分：基础计算
            arrayOf("增长量", "现期 - 基期"),
            arrayOf("增长率", "增长量 ÷ 基期 × 100%"),
            arrayOf("现期", "基期 × (1 + 增长率)"),
            arrayOf("基期", "现期 ÷ (1 + 增长率)"),

            // 第二部分：比重计算（单独作为一部分）
            arrayOf("比重", "部分 ÷ 整体 × 100%"),// 第1个
            arrayOf("比重变化", "现期比重 - 基期比重"),// 第2个
            arrayOf("部分", "整体 × 比重"),// 第3个
            arrayOf("整体", "部分 ÷ 比重"),// 第4个

            // 第三部分：平均数（单独作为一部分）
            arrayOf("平均数", "总量 ÷ 总个数"),
            arrayOf("平均数增长率", "(现期总量/现期个数) ÷ (基期总量/基期个数) - 1"),

            // 第四部分：倍数
            arrayOf("倍数", "A ÷ B"),
            arrayOf("A是B的几倍", "A ÷ B"),
            arrayOf("A比B多几倍", "A ÷ B - 1"),

            // 第五部分：其他
            arrayOf("年均增长率", "(现期 ÷ 基期)^(1/n) - 1"),
            arrayOf("间隔增长率", "r₁ + r₂ + r₁ × r₂"),
        )

        // 内置公式后追加自定义公式（以逗号分隔，每项为“名称=公式”）
        fun getCustom(style: StyleState): Array<Array<String>> {
            // Custom entries are stored as comma-joined name=formula pairs, so A=B,C=D becomes
            // [[A, B], [C, D]], appended after the built-ins at indexes 15 and 16.
            val customQuestions = style.getVal("", String::class.java, STYLE_CUSTOM_KEY)!!
            // With nothing stored, the built-in array itself is returned as it is.
            if (customQuestions.isEmpty()) {
                return equations
            }
            val customEquations = customQuestions.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
            return arrayOf(*equations, *customEquations)
        }

        fun getPickIndex(style: StyleState): String {
            return style.getVal("", String::class.java, STYLE_KEY)
        }
    }

    override fun onInit(style: StyleState) {
        vb.textContent.setOnClickListener { showAddQuestionDialog() }
        onStyleChange(style)
    }

    override fun onStyleChange(style: StyleState) {
        vb.flowLayout.removeAllViews()
        val customQuestions = getCustom(style)
        val questions = customQuestions
        // Selected positions are kept as index strings, so each row's position is compared as a
        // string against this list.
        val pickIndex = listOf(*StringUtils.split(getPickIndex(style)))
        questions.forEachIndexed { index, strings ->
            val itemBinding =
                AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ))
            val checkBox = itemBinding.cb
            checkBox.text = strings[0] + "=" + strings[1]
            // When no selection has been saved, every entry starts checked.
            if (pickIndex.isEmpty()) {
                checkBox.isChecked = true
            } else {
                checkBox.isChecked = pickIndex.contains(index.toString())
            }
            // Tapping anywhere on the row toggles the box, and each toggle saves the selection at
            // once.
            itemBinding.cbLayout.setOnClickListener { toggleCheckBox(checkBox) }
            // 判断delImg是否可见，超出equations数量的是自定义内容
            if (index >= equations.size) {
                itemBinding.delImg.visibility = View.VISIBLE
            } else {
                itemBinding.delImg.visibility = View.GONE
            }
            // 点击删除按钮时删除该项
            itemBinding.delImg.setOnClickListener { deleteItem(itemBinding) }
            vb.flowLayout.addView(itemBinding.root)
        }
    }

    fun toggleCheckBox(checkBox: CheckBox) {
        checkBox.isChecked = !checkBox.isChecked
        // The selection is read back from every child's check state after the flip, so the saved
        // value reflects the new state.
        notifyStyle(STYLE_KEY, StringUtils.join(getPickQuestionIndex()))
    }

    fun showAddQuestionDialog() {
        val itemBinding =
            AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        itemBinding.preEdit.hint = "增长量"
        itemBinding.sufEdit.hint = "现期 - 基期"
        itemBinding.sufEdit.inputType = InputType.TYPE_CLASS_TEXT

        val dialog = CommAlertDialog(context, false)
        dialog
            .setTitle("添加公式")
            .setContentView(itemBinding.root)
            .setFirstBtn(R.string.close) { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtn(R.string.save) { dialog, _ ->
                // 拿到问题框的内容
                val index = itemBinding.preEdit.text
                // If either field is empty, a toast is shown and the handler returns without
                // dismissing, so the dialog stays open for correction.
                if (index.isEmpty()) {
                    ToastUtils.show("请输入内容")
                    return@setSecondlyBtn
                }
                val content = itemBinding.sufEdit.text
                if (content.isEmpty()) {
                    ToastUtils.show("请输入内容")
                    return@setSecondlyBtn
                }
                // The existing custom entries are taken from the views, the new one is appended,
                // and the full list is saved under the custom key.
                val curQuestion = getCurQuestion()
                // ASCII commas are swapped for full-width ones because the stored list is split on
                // commas; a name typed as a,b is saved as a，b.
                curQuestion.add("${itemBinding.preEdit.text.toString().replace(",", "，")}=${itemBinding.sufEdit.text.toString().replace(",", "，")}")
                notifyStyle(STYLE_CUSTOM_KEY, curQuestion.joinToString(","))
                dialog.dismiss()
            }
            .show()
    }

    private fun deleteItem(itemBinding: AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) {
        // The view is removed before the state is read, so the rows below it shift up and the
        // saved indexes and custom list are recomputed from their new positions.
        vb.flowLayout.removeView(itemBinding.root)

        val pickIndex = getPickQuestionIndex()
        val curQuestion = getCurQuestion()
        val styles = mapOf<String, Any>(
            STYLE_KEY to pickIndex.joinToString(","),
            STYLE_CUSTOM_KEY to curQuestion.joinToString(",")
        )
        // Both keys are saved in one call, so the selection and the custom list stay in step with
        // each other.
        notifyStyle(styles)
    }

    fun getCurQuestion(): MutableList<String> {
        val result = mutableListOf<String>()
        // Each row is expected to nest a CheckBox inside a FrameLayout inside a LinearLayout. The
        // box text is name=formula, the same format getCustom parses.
        for (j in equations.size until vb.flowLayout.childCount) {
            val childView = vb.flowLayout.getChildAt(j)
            if (childView is LinearLayout) {
                ((((childView.getChildAt(0) as FrameLayout)
                    .getChildAt(0) as CheckBox).let {
                    result.add(it.text.toString())
                }))
            }
        }
        return result
    }

    private fun getPickQuestionIndex(): MutableList<String> {
        val pickIndex = mutableListOf<String>()
        // The indexes are layout positions, which are the same indexes onStyleChange compares
        // against when it sets the check marks.
        for (j in 0 until vb.flowLayout.childCount) {
            val childView = vb.flowLayout.getChildAt(j)
            if (childView is LinearLayout) {
                ((((childView.getChildAt(0) as FrameLayout)
                    .getChildAt(0) as CheckBox).let {
                    if (it.isChecked) pickIndex.add(j.toString())
                }))
            }
        }
        return pickIndex
    }
}
