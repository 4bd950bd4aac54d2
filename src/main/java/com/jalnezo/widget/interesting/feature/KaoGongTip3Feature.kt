/*
 * Builds a checklist of power questions written as base^exponent=answer inside a flow layout:
 * first twenty fixed cube entries, then custom entries kept in the widget style. The style holds
 * two comma-joined strings, one with the custom questions and one with the positions of checked
 * rows. onStyleChange rebuilds every row from the style. The click handlers read the layout back
 * through getCurQuestion and getPickQuestionIndex and write fresh strings through notifyStyle, so
 * a row's position in the layout is its question index. Custom questions come from a dialog that
 * fills in the answer from the base and exponent as they are typed.
 */
package com.jalnezo.widget.interesting.feature

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding
import com.dalsatec.core.utils.ToastUtils
import kotlin.math.pow
import unnamed.ContextIntentFactory as StringListUtils
import unnamed.WidgetStyle
import unnamed.DialogActionHandler

class KaoGongTip3Feature: AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {
    companion object {
        /**
         * Style key for the checked positions, stored as layout indexes in string form, where
         * built-ins take 0 to 19 and custom entries follow.
         */
        private const val STYLE_KEY = "lifang_num_questions"
        /**
         * Style key for the custom questions, each kept exactly as a checkbox shows it, for
         * example "2^4=16.0".
         */
        private const val STYLE_CUSTOM_KEY = "lifang_num_custom_questions"

        // 题目
        private val equations =
            arrayOf(
                arrayOf("1^3", "1"),
                arrayOf("2^3", "8"),
                arrayOf("3^3", "27"),
                arrayOf("4^3", "64"),
                arrayOf("5^3", "125"),
                arrayOf("6^3", "216"),
                arrayOf("7^3", "343"),
                arrayOf("8^3", "512"),
                arrayOf("9^3", "729"),
                arrayOf("10^3", "1000"),
                arrayOf("11^3", "1331"),
                arrayOf("12^3", "1728"),
                arrayOf("13^3", "2197"),
                arrayOf("14^3", "2744"),
                arrayOf("15^3", "3375"),
                arrayOf("16^3", "4096"),
                arrayOf("17^3", "4913"),
                arrayOf("18^3", "5832"),
                arrayOf("19^3", "6859"),
                arrayOf("20^3", "8000")
            )

        fun getPickIndex(style: WidgetStyle): String {
            // Returns the raw stored string; onStyleChange splits it with StringListUtils.split.
            return style.getVal("", String::class.java, STYLE_KEY)
        }

        /**
         * 获取自定义的题，格式如 2^3=8，多题以逗号分隔
         */
        fun getCustom(style: WidgetStyle): Array<Array<String>> {
            // The `!!` makes a null stored value throw instead of falling back to the built-ins.
            val custom = style.getVal("", String::class.java, STYLE_CUSTOM_KEY)!!
            if (custom.isEmpty()) {
                return equations
            }
            // Each entry splits at "=" into question and answer, so "2^4=16.0,3^5=243.0" becomes
            // [["2^4","16.0"],["3^5","243.0"]], and these land at indexes 20 and 21 after the
            // built-ins.
            val line = custom.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
            return equations + line
        }

        @JvmStatic
        fun saveNewQuestion(
            dialogBinding: AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding,
            feature: KaoGongTip3Feature,
            dialog: CommAlertDialog,
            it: View
        ) {
            // Both checks return before dismiss, so the dialog stays open until base and answer
            // are filled; the exponent field is not checked.
            if (dialogBinding.preEdit.text.isEmpty()) {
                ToastUtils.show("请输入内容")
                return
            }
            if (dialogBinding.sufEdit.text.isEmpty()) {
                ToastUtils.show("请输入内容")
                return
            }
            val curCustomQuestion = feature.getCurQuestion()
            // Stored in the same base^exponent=answer form that the rows display, so
            // getCurQuestion can read it back from checkbox text.
            curCustomQuestion.add("${dialogBinding.preEdit.text}^${dialogBinding.miEdit.text}=${dialogBinding.sufEdit.text}")
            feature.notifyStyle(STYLE_CUSTOM_KEY, curCustomQuestion.joinToString(","))
            dialog.dismiss()
        }

        private fun dismissDialog(dialog: CommAlertDialog, it: View) {
            dialog.dismiss()
        }

        private fun openAddQuestionDialog(feature: KaoGongTip3Feature, styleData: WidgetStyle, view: View?) {
            // When the check fails, no dialog opens and the rows are rebuilt from the current
            // style.
            if (!DialogActionHandler.isVipValid(feature.context)) {
                feature.onStyleChange(styleData)
                return
            }
            val dialogBinding = AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding.inflate(
                LayoutInflater.from(feature.context))
            dialogBinding.preEdit.hint = "2"
            // Digits and a decimal point only, with no sign flag, so a negative base cannot be
            // typed.
            dialogBinding.preEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            dialogBinding.preEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || dialogBinding.miEdit.text.isNullOrEmpty() || s.toString().toDoubleOrNull() == null) {
                        dialogBinding.sufEdit.setText("")
                    } else {
                        // The answer is the base raised to the exponent as a Double, e.g. base "2"
                        // and exponent "3" give "8.0"; an exponent that does not parse as a
                        // number throws here.
                        dialogBinding.sufEdit.setText("${s.toString().toDouble().pow(dialogBinding.miEdit.text.toString().toInt())}")
                    }
                }
            })
            dialogBinding.sufEdit.hint = "8"
            dialogBinding.sufEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Set before this field's listener is attached, so the default exponent 3 does not
            // trigger the recomputation below.
            dialogBinding.miEdit.setText("3")
            dialogBinding.miEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || dialogBinding.preEdit.text.isNullOrEmpty() || dialogBinding.preEdit.text.toString().toDoubleOrNull() == null) {
                        dialogBinding.sufEdit.setText("")
                    } else {
                        // Same rule as the base listener, with the base read from preEdit, for
                        // example base "1.5" and exponent "2" give "2.25".
                        dialogBinding.sufEdit.setText("${dialogBinding.preEdit.text.toString().toDouble().pow(s.toString().toInt())}")
                    }
                }
            })

            // The first button only closes; the second runs saveNewQuestion, which dismisses the
            // dialog only after a successful save.
            CommAlertDialog(feature.context, false)
                .setTitle("添加题目")
                .setContentView(dialogBinding.root)
                .setFirstBtn(R.string.close) { dialog, view ->
                    dismissDialog(dialog, view)
                }
                .setSecondlyBtn(R.string.save) { dialog, view ->
                    saveNewQuestion(dialogBinding, feature, dialog, view)
                }
                .show()
        }

        fun onDeleteQuestion(feature: KaoGongTip3Feature, binding: AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding, it: View) {
            // The row is removed before the two strings are read, so the deleted question drops
            // out of the custom list and the checked positions are taken from the shifted layout,
            // matching the shorter array getCustom will return.
            feature.vb.flowLayout.removeView(binding.root)
            feature.notifyStyle(
                mapOf(
                    STYLE_KEY to feature.getPickQuestionIndex().joinToString(","),
                    STYLE_CUSTOM_KEY to feature.getCurQuestion().joinToString(",")
                )
            )
        }

        @JvmStatic
        fun onToggleQuestion(cb: CheckBox, feature: KaoGongTip3Feature, it: View) {
            // The check is flipped first so the saved positions include this click.
            cb.isChecked = !cb.isChecked
            feature.notifyStyle(STYLE_KEY, StringListUtils.join(feature.getPickQuestionIndex()))
        }
    }

    /**
     * 当前配置的自定义题目
     */
    private fun getCurQuestion(): MutableList<String> {
        val result = mutableListOf<String>()
        // Starts at equations.size because the first twenty rows are always the built-ins; only
        // LinearLayout children are read, each assumed to hold a FrameLayout whose first child is
        // the CheckBox.
        for (i in equations.size until vb.flowLayout.childCount) {
            val view = vb.flowLayout.getChildAt(i)
            if (view is LinearLayout) {
                val checkBoxContainer = view.getChildAt(0) as FrameLayout
                // 获取FrameLayout的子视图并查找CheckBox
                val checkBox = checkBoxContainer.getChildAt(0) as CheckBox
                result.add(checkBox.text.toString())
            }
        }
        return result
    }

    /**
     * 当前选中的题目索引
     */
    private fun getPickQuestionIndex(): MutableList<String> {
        val result = mutableListOf<String>()
        // Scans all rows and records the position of each checked one, so a checked built-in at
        // index 2 and a custom row at index 20 give ["2", "20"].
        for (i in 0 until vb.flowLayout.childCount) {
            val view = vb.flowLayout.getChildAt(i)
            if (view is LinearLayout) {
                val checkBoxContainer = view.getChildAt(0) as FrameLayout
                // 获取FrameLayout的子视图并查找CheckBox
                val checkBox = checkBoxContainer.getChildAt(0) as CheckBox
                if (checkBox.isChecked) {
                    result.add(i.toString())
                }
            }
        }
        return result
    }

    override fun onInit(style: WidgetStyle) {
        // The add dialog keeps the style passed here, and uses it to rebuild the rows when the
        // check at its start fails.
        vb.textContent.setOnClickListener { view ->
            openAddQuestionDialog(this, style, view)
        }
        onStyleChange(style)
    }

    override fun onStyleChange(style: WidgetStyle) {
        // All rows are cleared and rebuilt, so every row's position again matches its index in
        // getCustom.
        vb.flowLayout.removeAllViews()
        val customs = getCustom(style)
        val pickIndexs = listOf(*StringListUtils.split(getPickIndex(style)))
        customs.forEachIndexed { index, companys ->
            val customView = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(LayoutInflater.from(context))
            customView.cb.text = "${companys[0]}=${companys[1]}"
            // 未保存过选择时默认全选
            if (pickIndexs.isEmpty()) {
                customView.cb.isChecked = true
            } else {
                // Matching uses the index as a string, because stored positions are kept as
                // strings.
                customView.cb.isChecked = pickIndexs.contains(index.toString())
            }
            customView.cbLayout.setOnClickListener { it ->
                onToggleQuestion(customView.cb, this, it)
            }

            // Only custom rows, at indexes from 20 up, show the delete icon, so built-ins cannot
            // be removed.
            if (index >= equations.size) {
                customView.delImg.visibility = View.VISIBLE
            } else {
                customView.delImg.visibility = View.GONE
            }
            customView.delImg.setOnClickListener { it ->
                onDeleteQuestion(this, customView, it)
            }
            vb.flowLayout.addView(customView.root)
        }
    }
}
