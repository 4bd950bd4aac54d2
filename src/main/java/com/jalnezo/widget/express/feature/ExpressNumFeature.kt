/*
 * Stores one string under the style key "express_num" and lets the user edit it in a dialog.
 * onInit wires the input button to the dialog, whose done button writes the entered text back
 * through notifyStyle. onStyleChange then shows the stored value in the text view. getExpressNum
 * passes DEF_VAL to getVal as the default.
 */
package com.jalnezo.widget.express.feature

import android.text.TextUtils
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.express.databinding.AppwidgetExpressViewFeatureExpressNumBinding
import unnamed.KeyboardUtils
import unnamed.WidgetStyle

class ExpressNumFeature : AbsVBFeature<AppwidgetExpressViewFeatureExpressNumBinding>() {

    companion object {
        const val STYLE_KEY = "express_num"
        const val DEF_VAL = ""
        fun apply(
            style: WidgetStyle,
            expressNum: String?,
        ) {
            style.put(STYLE_KEY, expressNum)
        }

        fun getExpressNum(style: WidgetStyle): String {
            return style.getVal(DEF_VAL, String::class.java, STYLE_KEY)
        }
    }

    override fun onInit(style: WidgetStyle) {
        vb.inputBtn.setOnClickListener { onInputClick() }
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.expressNumTv.setText(getExpressNum(style))
    }

    private fun showEditDialog() {
        val dialog = CommAlertDialog(context, true)
            .setCancelable(true)
            .showEditText(true)
            .setTitle(R.string.express_order)
            .setFirstBtn(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setSecondlyBtn(R.string.done) { dialog, _ ->
                val text = dialog.editText.text.toString()
                // Empty input is ignored: the dialog stays open and the style is not changed, so
                // the stored value cannot be cleared from this dialog.
                if (!TextUtils.isEmpty(text)) {
                    dialog.dismiss()
                    notifyStyle(STYLE_KEY, text)
                }
            }
            .show()
        // The field is filled with the current value after show(), so an edit starts from what is
        // stored, and the soft keyboard is then opened on that field.
        dialog.editText.setText(getExpressNum(style))
        KeyboardUtils.showSoftInput(dialog.editText)
    }

    fun onInputClick() {
        showEditDialog()
    }
}
