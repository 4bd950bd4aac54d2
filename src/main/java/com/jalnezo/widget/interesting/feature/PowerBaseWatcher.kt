/*
 * Recomputes the dialog's result field whenever the base in preEdit changes. sufEdit gets the base
 * raised to the integer exponent in miEdit, formatted with at most three decimals and no trailing
 * zeros. For example, base 1.15 with exponent 3 gives 1.520875, shown as "1.521", and base 2 gives
 * "8".
 */
package com.jalnezo.widget.interesting.feature

import android.text.Editable
import android.text.TextWatcher

import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding

import java.text.DecimalFormat
import java.text.NumberFormat

class PowerBaseWatcher(private val dialogBinding: AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty() || dialogBinding.miEdit.text.isNullOrEmpty()) {
            dialogBinding.sufEdit.setText("")
            return
        }
        val base = s.toString().toDoubleOrNull()
        // The exponent must parse as an Int, so "2.5" clears the result just as an empty base or a
        // lone "." does.
        val power = dialogBinding.miEdit.text.toString().toIntOrNull()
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
