/*
 * Lets the user view and edit a date-time pattern kept in a widget style under the key
 * "text_clock_format". onInit makes the row open an edit dialog prefilled with the stored pattern.
 * Saving a non-empty entry goes through notifyStyle, and onStyleChange shows the stored pattern,
 * falling back to the constructor's default. The companion helpers read and write the same key for
 * code that holds only a style and no feature instance.
 */
package com.jalnezo.widget.clock.feature

import android.text.TextUtils

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeatureTextFormatBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.WidgetStyle

/**
 * def is the fallback this instance shows and prefills when the style has no value; the
 * one-argument getFormat ignores it and always falls back to DEF_VAL.
 */
class ClockTextFormatFeature(private var def: String = "MM/dd HH:mm") : AbsVBFeature<AppwidgetClockViewFeatureTextFormatBinding>() {
    override fun onInit(style: WidgetStyle) {
        vb.setFormatLayout.setOnClickListener { showFormatDialog(this, style) }
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.formatTv.text = getFormat(style, def)
    }

    companion object {
        const val STYLE_KEY = "text_clock_format"
        const val DEF_VAL = "MM/dd HH:mm"

        // 自定义时间格式
        fun showFormatDialog(feature: ClockTextFormatFeature, style: WidgetStyle) {
            // Cancel only dismisses the dialog; Save hands the dialog to saveFormat, which reads
            // the edit text.
            val dialog = CommAlertDialog(feature.context, true)
                    .setTitle(R.string.time_format)
                    .showEditText(true)
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent { alertDialog, _ -> alertDialog.dismiss() }
                    .setSecondlyBtnText(R.string.save)
                    .setSecondlyBtnOnClickEvent { alertDialog, _ -> saveFormat(feature, alertDialog) }
            // The prefill comes from the same lookup that onStyleChange displays, so the user
            // edits exactly what the row shows.
            dialog.editText.setText(getFormat(style, feature.def))
            dialog.show()
        }

        private fun saveFormat(feature: ClockTextFormatFeature, dialog: CommAlertDialog) {
            val inputString = dialog.editText.text.toString()
            // Only a zero-length entry is refused: it shows a toast and leaves the style
            // unchanged, while a whitespace-only entry is saved. The dialog closes in both cases.
            if (TextUtils.isEmpty(inputString)) {
                ToastUtils.showToast(R.string.please_input_time_format_str)
            } else {
                feature.notifyStyle(STYLE_KEY, inputString)
            }
            dialog.dismiss()
        }

        /**
         * Writes the key straight into the style without going through a feature instance; the
         * parameter is nullable, so null is passed on unchanged.
         */
        fun apply(style: WidgetStyle, format: String?) {
            style.putValue(STYLE_KEY, format)
        }

        fun getFormat(style: WidgetStyle): String {
            return style.getVal(DEF_VAL, String::class.java, STYLE_KEY)
        }

        fun getFormat(style: WidgetStyle, def: String): String {
            return style.getVal(def, String::class.java, STYLE_KEY)
        }
    }
}
