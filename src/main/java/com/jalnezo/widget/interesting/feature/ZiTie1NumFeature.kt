/*
 * Stores a single character of text under STYLE_KEY and shows it in textContent. Tapping that view
 * opens an edit dialog prefilled from the style. Done writes the text through notifyStyle only
 * when it is one character long, and onStyleChange keeps the view in step with later style
 * changes.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie1NumBinding
import com.dalsatec.core.utils.ToastUtils
import kotlin.jvm.JvmStatic
import unnamed.ByteFormatter
import unnamed.WidgetStyle

class ZiTie1NumFeature:
    AbsVBFeature<AppwidgetInterestingViewFeatureZitie1NumBinding>(), View.OnClickListener {
    override fun onClick(v: View?) {
        showEditDialog()
    }

    private fun showEditDialog() {
        val dialog = CommAlertDialog(context, true)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setTitle(R.string.edit_text)
        dialog.showEditText(true)
        dialog.editText.setHint(R.string.custom_text)
        dialog.editText.setText(get(style, ""))
        dialog.setFirstBtn(R.string.cancel) { btnDialog, _ -> btnDialog.dismiss() }
        dialog.setSecondlyBtn(R.string.done) { btnDialog, _ ->
            val text = btnDialog.editText.text.toString()
            // Length counts UTF-16 units, so both an empty entry and a character stored as a
            // surrogate pair are refused. In that case the dialog stays open and only the toast
            // appears.
            if(text.length == 1) {
                dialog.dismiss()
                notifyStyle(STYLE_KEY, text)
            } else {
                ToastUtils.show("只能输入长度为1的文本")
            }
        }
        dialog.show()
        // The filter is attached after show() and after the prefill; from then on LengthFilter(1)
        // caps typing at one UTF-16 unit.
        dialog.editText.filters = arrayOf<InputFilter>(LengthFilter(1))
        ByteFormatter.showSoftInput(dialog.editText)
    }

    override fun onInit(style: WidgetStyle) {
        vb.textContent.setOnClickListener(this)
        vb.textContent.text = get(style, "")
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.textContent.text = get(style, "")
    }

    companion object {
        const val STYLE_KEY: String = "zitie_1_text"
        @JvmStatic
        fun get(style: WidgetStyle, def: String): String {
            // Falls back to def when no text has been stored; both callers in this class pass ""
            // here.
            return style.getVal(def, String::class.java, STYLE_KEY) as String
        }
    }
}
