/*
 * Lets the user choose a four-character text from presets or type one, storing it as a plain
 * string under STYLE_KEY. Preset TextViews in the flow layout send their own text straight to
 * notifyStyle, with no membership check. Tapping the main text view goes through onClick, which
 * opens the edit dialog only when PermissionUtils.checkVip passes and otherwise redraws the stored
 * text. The dialog's Done button hands off to confirmEditDialog, which applies the length rule and
 * reports the new text.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputFilter
import android.view.View
import android.widget.TextView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie4NumBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.KeyboardUtils
import unnamed.PermissionUtils
import unnamed.WidgetStyle as StyleState

class ZiTie4NumFeature : AbsVBFeature<AppwidgetInterestingViewFeatureZitie4NumBinding>(),
    View.OnClickListener {
    override fun onInit(style: StyleState) {
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val child = vb.flowLayout.getChildAt(i)
            if (child is TextView) {
                child.setOnClickListener {
                    notifyStyle(STYLE_KEY, child.text.toString())
                }
            }
        }

        vb.textContent.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // When the check fails, the view is redrawn from the feature's current style so it keeps
        // showing the stored text.
        if (!PermissionUtils.checkVip(context)) {
            onStyleChange(style)
            return
        }
        showEditDialog()
    }

    override fun onStyleChange(style: StyleState) {
        vb.textContent.text = get(style, "")
    }

    private fun showEditDialog() {
        CommAlertDialog(context, true).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setTitle(R.string.edit_text)
            showEditText(true)
            editText.setHint(R.string.custom_text)
            // The dialog opens on the stored text, or on an empty string when none is stored.
            editText.setText(get(style, ""))
            setFirstBtn(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            // The same dialog instance is passed as both owner and dialog, so the text is read
            // from it and it is the one dismissed.
            setSecondlyBtn(R.string.done) { dialog, v ->
                confirmEditDialog(this, this@ZiTie4NumFeature, dialog, v)
            }
            show()
            // Set after setText, so the prefilled text is not cut; it only limits later typing to
            // four characters.
            editText.filters = arrayOf(InputFilter.LengthFilter(4))
            KeyboardUtils.showSoftInput(editText)
        }
    }

    companion object {
        /**
         * Takes the input of the edit dialog (owner) as the four-character text. Exactly four
         * characters are required, because the LengthFilter only caps the length at four.
         */
        @JvmStatic
        fun confirmEditDialog(owner: CommAlertDialog, feature: ZiTie4NumFeature, dialog: CommAlertDialog, view: View?) {
            val text = dialog.editText.text.toString()
            if (text.length == 4) {
                // The dialog closes before the new text is passed to notifyStyle.
                owner.dismiss()
                feature.notifyStyle(STYLE_KEY, text)
            } else {
                ToastUtils.show("只能输入长度为4的文本")
            }
        }

        /**
         * 四字文本
         */
        const val STYLE_KEY = "zitie_4_text"
        @JvmStatic
        fun get(style: StyleState, def : String): String {
            // Returns def when STYLE_KEY holds no value.
            return style.getVal(def, String::class.java, STYLE_KEY) as String
        }
    }
}
