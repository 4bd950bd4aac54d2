/*
 * Does the same as PowerBaseWatcher but is attached to miEdit, so any exponent change recomputes
 * sufEdit as the base in preEdit raised to the new exponent. For example, base 1.2 with exponent 4
 * gives 2.0736, shown as "2.074".
 */
package com.jalnezo.widget.interesting.feature

import android.text.Editable
import android.text.TextWatcher

import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding

import java.text.DecimalFormat
import java.text.NumberFormat

class PowerExponentWatcher(private val dialogBinding: AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // An empty exponent or base clears the result, so a value computed from earlier input is
        // never left showing.
        if (s.isNullOrEmpty() || dialogBinding.preEdit.text.isNullOrEmpty()) {
            dialogBinding.sufEdit.setText("")
            return
        }
        val base = dialogBinding.preEdit.text.toString().toDoubleOrNull()
        // The exponent is parsed as an Int, so "1.5" clears the result.
        val power = s.toString().toIntOrNull()
        // 输入还不是完整的数字（如只有"."）时不计算
        if (base == null || power == null) {
            dialogBinding.sufEdit.setText("")
            return
        }
        val result = Math.pow(base, power.toDouble())
        val df: NumberFormat = DecimalFormat("#.###")
        dialogBinding.sufEdit.setText(df.format(result))
    }
}
