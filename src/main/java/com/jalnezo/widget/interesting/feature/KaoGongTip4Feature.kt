/*
 * Shows a checklist of power equations in flowLayout: the sixteen built-in entries of the
 * companion table, followed by equations the user adds. Two style values drive it.
 * STYLE_CUSTOM_KEY holds the added equations as comma-joined "lhs=rhs" strings, and STYLE_KEY
 * holds the comma-joined positions of checked rows. onStyleChange rebuilds every row from these
 * values; clicks, adds and deletes read the state back out of the rows and pass it to notifyStyle.
 * Reading back assumes the built-in rows fill the first equations.size positions.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputType
import android.text.TextUtils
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
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.WidgetStyle
import unnamed.DialogActionHandler.Companion.isVipValid

class KaoGongTip4Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {

    override fun onInit(
        style: WidgetStyle
    ) {
        // The add dialog opens only when isVipValid passes; otherwise the rows are rebuilt from
        // the style received at init.
        vb.textContent.setOnClickListener {
            if (!isVipValid(context)) {
                onStyleChange(style)
                return@setOnClickListener
            }
            val dialogBinding = AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            dialogBinding.preEdit.hint = "1.1"
            dialogBinding.preEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            dialogBinding.preEdit.addTextChangedListener(PowerBaseWatcher(dialogBinding))

            dialogBinding.sufEdit.hint = "1.331"
            dialogBinding.sufEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The exponent is set before its watcher is attached, so this setText computes
            // nothing; later exponent edits recompute sufEdit through PowerExponentWatcher, as
            // base edits do through PowerBaseWatcher.
            dialogBinding.miEdit.setText("3")
            dialogBinding.miEdit.addTextChangedListener(PowerExponentWatcher(dialogBinding))

            CommAlertDialog(context, false).setTitle("添加题目").setContentView(dialogBinding.root)
                .setFirstBtn(R.string.close) { dialog, _ ->
                    dialog.dismiss()
                }
                .setSecondlyBtn(R.string.save) { dialog, _ ->
                    if (dialogBinding.preEdit.text.isEmpty()){
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    // The watchers clear sufEdit while either input is empty or unparsable, so
                    // this check also rejects those cases.
                    if (dialogBinding.sufEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    // The new equation is appended to the added equations read from the rows, e.g.
                    // "1.5^2=2.25" plus base 2, exponent 3 gives "1.5^2=2.25,2^3=8". STYLE_KEY is
                    // not sent, so stored checked positions stay as they were.
                    val join = getCurQuestion().apply {
                        add("${dialogBinding.preEdit.text}^${dialogBinding.miEdit.text}=${dialogBinding.sufEdit.text}")
                    }.joinToString(",")
                    notifyStyle(STYLE_CUSTOM_KEY, join)
                    dialog.dismiss()
                }.show()
        }

        onStyleChange(style)
    }

    /**
     * Collects the text of every row after the built-in ones, in display order. Each LinearLayout
     * child must hold a FrameLayout whose first child is the CheckBox; other child types are
     * skipped.
     */
    private fun getCurQuestion(): MutableList<String> {
        val list = ArrayList<String>()
        for (index in equations.size..<vb.flowLayout.childCount) {
            val child: View = vb.flowLayout.getChildAt(index)
            if (child is LinearLayout){
                val cbLayout = child.getChildAt(0) as FrameLayout
                val cb = cbLayout.getChildAt(0) as CheckBox
                val content = cb.text.toString()
                list.add(content)
            }
        }
        return list
    }

    /**
     * Positions count built-in and added rows together, e.g. ["0","3","16"], matching what
     * onStyleChange compares against.
     */
    private fun getPickQuestionIndex(): MutableList<String> {
        val list = ArrayList<String>()
        for (index in 0..< vb.flowLayout.childCount) {
            val child: View = vb.flowLayout.getChildAt(index)
            if (child is LinearLayout){
                val cbLayout = child.getChildAt(0) as FrameLayout
                val cb = cbLayout.getChildAt(0) as CheckBox
                if (cb.isChecked){
                    list.add("$index")
                }
            }
        }
        return list
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.flowLayout.removeAllViews()
        // 内置题目和自定义题目
        val custom = getCustom(style)
        // TextUtils.split returns an empty array for an empty string, so with nothing stored every
        // row starts checked.
        val pickIndex = listOf(*TextUtils.split(getPickIndex(style), ","))
        for ((index, item) in custom.withIndex()) {
            // This local vb is the row binding and shadows the feature's; this.vb below means the
            // feature's binding.
            val vb = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(
                LayoutInflater.from(context)
            )
            val cb = vb.cb
            // An added "1.5^2=2.25" was split on "=" in getCustom, so this text rebuilds the
            // stored string that getCurQuestion reads back.
            cb.text = "${item[0]}=${item[1]}"
            if (pickIndex.isEmpty()){
                cb.isChecked = true
            }else{
                cb.isChecked = pickIndex.contains("$index")
            }
            vb.cbLayout.setOnClickListener {
                cb.isChecked = !cb.isChecked
                // Saves the whole checked set recomputed from the rows, not only this row's
                // change.
                notifyStyle(STYLE_KEY, TextUtils.join(",", getPickQuestionIndex()))
            }
            // Only added equations, at positions 16 and later, get a delete button.
            if (index >= equations.size){
                vb.delImg.visibility = View.VISIBLE
            }else{
                vb.delImg.visibility = View.GONE
            }
            vb.delImg.setOnClickListener {
                // The row is removed first so both recomputed values skip it; later rows shift
                // down one position, and the saved checked positions use the new numbering.
                this.vb.flowLayout.removeView(vb.root)

                val pickIndex = getPickQuestionIndex().joinToString(",")
                val custom = getCurQuestion().joinToString(",")

                notifyStyle(
                    mapOf(
                        STYLE_KEY to pickIndex,
                        STYLE_CUSTOM_KEY to custom
                    )
                )
            }

            this.vb.flowLayout.addView(vb.root)
        }
    }

    companion object {
        private val equations = arrayOf<Array<String>>(
            arrayOf("1.1^3","1.331"), arrayOf("1.15^3","1.521"), arrayOf("1.2^3","1.728"), arrayOf("1.25^3","1.953"), arrayOf("1.3^3","2.197"), arrayOf("1.35^3","2.460"), arrayOf("1.4^3","2.744"), arrayOf("1.45^3","3.049"),
            arrayOf("1.1^4","1.464"), arrayOf("1.15^4","1.749"), arrayOf("1.2^4","2.074"), arrayOf("1.25^4","2.441"), arrayOf("1.3^4","2.856"), arrayOf("1.35^4","3.322"), arrayOf("1.4^4","3.842"), arrayOf("1.45^4","4.421")
        )

        private const val STYLE_KEY = "nianjun_zengzhanglv_questions"
        private const val STYLE_CUSTOM_KEY = "nianjun_zengzhanglv_custom_questions"

        fun getPickIndex(style: WidgetStyle): String {
            return style.getVal("", String::class.java, STYLE_KEY)
        }

        fun getCustom(style: WidgetStyle): Array<Array<String>> {
            // An empty stored string returns the built-in table itself. Otherwise each
            // comma-separated item is split on "=", e.g. "1.5^2=2.25" becomes a 17th entry
            // ["1.5^2","2.25"].
            val custom = style.getVal("", String::class.java, STYLE_CUSTOM_KEY)!!
            if (custom.isEmpty()) {
                return equations
            }
            val customEq = custom.split(",").map { item ->
                item.split("=").toTypedArray()
            }.toTypedArray()
            return (equations.toList() + customEq.toList()).toTypedArray()
        }
    }
}
