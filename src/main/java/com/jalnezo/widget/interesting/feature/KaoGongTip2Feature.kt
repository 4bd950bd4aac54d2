/*
 * Shows a set of square equations as checkboxes in a widget's flow layout, and lets the user pick
 * which ones are used and add or delete custom ones. The widget style holds two values: the picked
 * positions and a comma-joined list of custom questions. onInit wires a text view to an
 * add-question dialog that works out the result as the user types, then calls onStyleChange, which
 * rebuilds every checkbox from the style. After that the views are the working state:
 * getCurQuestion and getPickQuestionIndex read them back by child position, and each toggle, save
 * or delete writes the result through notifyStyle.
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
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.ContextIntentFactory
import unnamed.DialogActionHandler
import unnamed.WidgetStyle
import kotlin.math.pow

class KaoGongTip2Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {

    companion object {
        /**
         * Holds 18 built-in question and answer pairs. Their count also marks where custom
         * questions begin in the flow layout, both for showing delete icons and for
         * getCurQuestion.
         */
        private val equations = arrayOf(
            arrayOf("11^2", "121"),
            arrayOf("12^2", "144"),
            arrayOf("13^2", "169"),
            arrayOf("14^2", "196"),
            arrayOf("15^2", "225"),
            arrayOf("16^2", "256"),
            arrayOf("17^2", "289"),
            arrayOf("18^2", "324"),
            arrayOf("19^2", "361"),
            arrayOf("21^2", "441"),
            arrayOf("22^2", "484"),
            arrayOf("23^2", "529"),
            arrayOf("24^2", "576"),
            arrayOf("25^2", "625"),
            arrayOf("26^2", "676"),
            arrayOf("27^2", "729"),
            arrayOf("28^2", "784"),
            arrayOf("29^2", "841")
        )
        /**
         * Holds the checked positions, which ContextIntentFactory splits when the list is rebuilt.
         */
        private const val STYLE_KEY = "pingfang_num_questions"
        /**
         * Holds custom questions joined by commas, each in the form the save button writes, e.g.
         * "2^10=1024.0".
         */
        const val STYLE_CUSTOM_KEY = "pingfang_num_custom_questions"

        fun getPickIndex(style: WidgetStyle): String = style.getVal("", String::class.java, STYLE_KEY)

        // Built-in equations first, followed by the saved custom ones
        fun getCustom(style: WidgetStyle): Array<Array<String>> {
            // The !! throws if getVal returns null for this key.
            val customQuestion = style.getVal("", String::class.java, STYLE_CUSTOM_KEY)!!
            if (customQuestion.isEmpty()) {
                return equations
            }
            // Each entry is split on "=" into question and answer, so "2^10=1024.0" becomes
            // ["2^10", "1024.0"].
            val customs = customQuestion.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
            // Custom entries land at positions 18 onward, which matches the order of checkboxes
            // built in onStyleChange.
            return equations + customs
        }
    }

    override fun onInit(style: WidgetStyle) {
        vb.textContent.setOnClickListener {
            // Without a valid VIP status no dialog is shown, and the list is rebuilt from the
            // style passed at init instead.
            if (!DialogActionHandler.isVipValid(context)) {
                onStyleChange(style)
                return@setOnClickListener
            }
            val binding = AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            binding.preEdit.hint = "11"
            binding.preEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Handles changes to the base and reads the exponent from miEdit.
            binding.preEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || binding.miEdit.text.isNullOrEmpty()) {
                        binding.sufEdit.setText("")
                    } else {
                        // The base is parsed as a Double and the exponent as an Int, so "2" and
                        // "10" give 2.0.pow(10) = 1024.0, shown as "1024.0".
                        val pre = s.toString().toDoubleOrNull()
                        val mi = binding.miEdit.text.toString().toIntOrNull()
                        // Partial input such as "." cannot be parsed yet
                        binding.sufEdit.setText(if (pre == null || mi == null) "" else pre.pow(mi).toString())
                    }
                }
            })

            binding.sufEdit.hint = "121"
            binding.sufEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Mirrors the base watcher for exponent changes, so the result stays current whichever
            // field is edited last.
            binding.miEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || binding.preEdit.text.isNullOrEmpty()) {
                        binding.sufEdit.setText("")
                    } else {
                        val pre = binding.preEdit.text.toString().toDoubleOrNull()
                        val mi = s.toString().toIntOrNull()
                        // Partial input such as "." cannot be parsed yet
                        binding.sufEdit.setText(if (pre == null || mi == null) "" else pre.pow(mi).toString())
                    }
                }
            })
            val dialog = CommAlertDialog(context, false)
                .setTitle("添加题目")
                .setContentView(binding.root)
                .setFirstBtn(R.string.close) { alertDialog, _ ->
                    alertDialog.dismiss()
                }
                .setSecondlyBtn(R.string.save) { alertDialog, _ ->
                    if (binding.preEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    // Both watchers clear the result field whenever the base or exponent is empty
                    // or can't be parsed.
                    if (binding.sufEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    // Existing custom questions are read from the current checkboxes, not from the
                    // style, and the new one is appended after them.
                    val curQuestion = getCurQuestion()
                    // With base "2", exponent "10" and result "1024.0" this gives "2^10=1024.0",
                    // which getCustom later splits back on "=".
                    val q = "${binding.preEdit.text}^${binding.miEdit.text}=${binding.sufEdit.text}"
                    curQuestion.add(q)
                    // Saving writes only the custom list and leaves the stored picked positions as
                    // they were.
                    notifyStyle(STYLE_CUSTOM_KEY, curQuestion.joinToString(","))
                    alertDialog.dismiss()
                }
            dialog.show()
        }

        // Builds the list once at init, so it shows before any style change arrives.
        onStyleChange(style)
    }

    override fun onStyleChange(style: WidgetStyle) {
        // Every call clears and rebuilds all checkboxes from the style.
        vb.flowLayout.removeAllViews()
        val custom = getCustom(style)
        val pickIndex = getPickIndex(style)
        val indexs = ContextIntentFactory.split(pickIndex).toMutableList()
        for (index in custom.indices) {
            val item = custom[index]
            val viewBinding = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(
                LayoutInflater.from(context)
            )
            viewBinding.cb.text = "${item[0]}=${item[1]}"
            // When no positions are stored, every box starts checked.
            if (indexs.isEmpty()) {
                viewBinding.cb.isChecked = true
            } else {
                // Positions are compared as strings, so index 3 matches a stored "3".
                viewBinding.cb.isChecked = indexs.contains(index.toString())
            }
            viewBinding.cbLayout.setOnClickListener {
                viewBinding.cb.isChecked = !viewBinding.cb.isChecked
                // After a toggle, all checked positions are collected from the views and stored,
                // replacing the previous set.
                notifyStyle(STYLE_KEY, ContextIntentFactory.join(getPickQuestionIndex()))
            }

            // Only custom entries, at position 18 and above, get a visible delete icon.
            if (index >= equations.size) {
                viewBinding.delImg.visibility = View.VISIBLE
            } else {
                viewBinding.delImg.visibility = View.GONE
            }
            viewBinding.delImg.setOnClickListener {
                // The view is removed first, so both lists read next already leave it out. Later
                // entries shift down one position, the same order getCustom will give.
                vb.flowLayout.removeView(viewBinding.root)
                val pickIdxString = getPickQuestionIndex().joinToString(",")
                val customs = getCurQuestion().joinToString(",")
                // Both keys are written in one call, so the positions and the custom list change
                // together.
                notifyStyle(
                    mapOf(
                        STYLE_KEY to pickIdxString,
                        STYLE_CUSTOM_KEY to customs,
                    )
                )
            }
            vb.flowLayout.addView(viewBinding.root)
        }
    }

    // Custom questions follow the built-in equations in the flow layout
    fun getCurQuestion(): MutableList<String> {
        val ret = mutableListOf<String>()
        // Starts at the built-in count, since onStyleChange adds the 18 built-in equations as the
        // first children.
        for (i in equations.size until vb.flowLayout.childCount) {
            val item = vb.flowLayout.getChildAt(i)
            if (item is LinearLayout) {
                val layout = item.getChildAt(0)
                // Relies on the item layout: a LinearLayout root whose first child is a
                // FrameLayout holding the CheckBox first. Any other structure throws
                // ClassCastException.
                val cb = (layout as FrameLayout).getChildAt(0) as CheckBox
                // The checkbox text is the full "question=answer" string, the same form getCustom
                // reads back.
                ret.add(cb.text.toString())
            }
        }
        return ret
    }

    fun getPickQuestionIndex(): MutableList<String> {
        val ret = mutableListOf<String>()
        // Positions count all children, built-in and custom, matching the indices used in
        // onStyleChange.
        for (i in 0 until vb.flowLayout.childCount) {
            val item = vb.flowLayout.getChildAt(i)
            if (item is LinearLayout) {
                val layout = item.getChildAt(0)
                val cb = (layout as FrameLayout).getChildAt(0) as CheckBox
                if (cb.isChecked) {
                    ret.add(i.toString())
                }
            }
        }
        return ret
    }
}
