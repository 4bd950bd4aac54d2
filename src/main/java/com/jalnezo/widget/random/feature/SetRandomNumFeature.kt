/*
 * Lets the user set an integer minimum and maximum held in a widget style, and offers static
 * helpers so other code can write or read those two values. onInit wires two buttons to one
 * numeric-input dialog, and a flag picks which key it edits. The done button stores the typed
 * number through notifyStyle. onStyleChange then refreshes both labels from the style, so the
 * labels always show what is stored.
 */
package com.jalnezo.widget.random.feature

import android.text.InputType
import android.text.TextUtils
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.random.databinding.AppwidgetRandomViewFeatureSetRandomBinding
import unnamed.KeyboardUtils
import unnamed.WidgetStyle

class SetRandomNumFeature : AbsVBFeature<AppwidgetRandomViewFeatureSetRandomBinding>() {
    companion object {
        private const val STYLE_KEY_MIN = "random_min"
        private const val STYLE_KEY_MAX = "random_max"

        /**
         * Writes both bounds in one call: begin goes under the min key and end under the max key.
         */
        fun apply(style: WidgetStyle, begin: Int, end: Int) {
            style.put(STYLE_KEY_MIN, begin)
            style.put(STYLE_KEY_MAX, end)
        }

        @JvmStatic
        fun getMax(style: WidgetStyle): Int {
            // Falls back to 20 when no maximum has been stored yet.
            return style.getVal(20, Int::class.java, STYLE_KEY_MAX)
        }

        @JvmStatic
        fun getMin(style: WidgetStyle): Int {
            // Falls back to 0 when no minimum has been stored yet.
            return style.getVal(0, Int::class.java, STYLE_KEY_MIN)
        }
    }

    override fun onInit(style: WidgetStyle) {
        // Both buttons share one dialog; true edits the minimum and false edits the maximum.
        vb.minBtn.setOnClickListener { showDialog(style, true) }
        vb.maxBtn.setOnClickListener { showDialog(style, false) }
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.textMin.text = "${getMin(style)}"
        vb.textMax.text = "${getMax(style)}"
    }

    fun showDialog(style: WidgetStyle, isMin: Boolean) {
        val dialog = CommAlertDialog(this.context, true)
        dialog.setTitle(if (isMin) R.string.random_min_value else R.string.random_max_value)
        dialog.showEditText(true)
        dialog.setCancelable(true)
        // A plain number class without the signed flag, so the keyboard offers digits only.
        dialog.editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Pre-fills the current value, for example 20 for a maximum that was never set.
        dialog.editText.setText((if (isMin) getMin(style) else getMax(style)).toString())
        dialog.setFirstBtn(R.string.cancel) { d, _ -> d.dismiss() }
        dialog.setSecondlyBtn(R.string.done) { d, _ ->
            try {
                val s = dialog.editText.text.toString()
                // An empty input is stored as 0
                notifyStyle(if (isMin) STYLE_KEY_MIN else STYLE_KEY_MAX, if (TextUtils.isEmpty(s)) 0 else s.toInt())
                d.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog.show()
        // Opens the soft keyboard on the edit field right after the dialog is shown.
        KeyboardUtils.showKeyboard(dialog.editText)
    }
}
