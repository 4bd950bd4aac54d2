/*
 * Lets the user pick or type a pair of four-character texts and stores both under one style key as
 * a single comma-joined string. onInit hands each preset TextView in the flow layout to
 * ClickListenerAdapter and opens the edit dialog from either text view, then renders the stored
 * pair. The dialog writes back only the half being edited through set, which keeps the other half
 * as stored, and then calls notifyStyle(). In this file only get and set touch STYLE_KEY, so the
 * comma format lives in them.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputFilter
import android.view.View
import android.widget.TextView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie4DoubleBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.KeyboardUtils
import unnamed.WidgetStyle as StyleState
import unnamed.ClickListenerAdapter

class ZiTie4NumDoubleFeature : AbsVBFeature<AppwidgetInterestingViewFeatureZitie4DoubleBinding>(),
    View.OnClickListener {
    override fun onInit(style: StyleState) {

        // Every TextView child of the flow layout is treated as a preset and other child types are
        // skipped; walking from the end does not change the result because each child is handled
        // on its own.
        for (i in vb.flowLayout.childCount - 1 downTo 0) {
            val child = vb.flowLayout.getChildAt(i)
            if (child is TextView) {
                child.setOnClickListener(ClickListenerAdapter(1, child, style, this))
            }
        }

        // Fills both text views from the stored pair once during setup.
        onStyleChange(style)
        vb.textContent.setOnClickListener { showTextContentEditDialog() }
        // The false flag makes the dialog edit the second half of the pair.
        vb.textBgContent.setOnClickListener { v ->
            showEditDialog(vb.textBgContent.text.toString(), false)
        }
    }

    fun showTextContentEditDialog() {
        showEditDialog(vb.textContent.text.toString(), true)
    }

    override fun onClick(v: View?) {

    }

    override fun onStyleChange(style: StyleState) {
        // The default joins to ",", which splits back into two empty strings, so indices 0 and 1
        // exist when nothing is stored; a stored "ABCD,EFGH" gives "ABCD" and "EFGH".
        val styleValue = get(style, arrayListOf("", ""))
        vb.textContent.text = styleValue[0]
        vb.textBgContent.text = styleValue[1]
    }

    fun showEditDialog(text: String, isContent: Boolean) {
        CommAlertDialog(context, true).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setTitle(R.string.edit_text)
            showEditText(true)
            editText.setHint(R.string.custom_text)
            // The dialog opens on the current half; the length filter is attached only after
            // show(), so this prefilled text is not cut by it.
            editText.setText(text)
            setFirstBtn(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            setSecondlyBtn(R.string.done) { dialog, _ ->
                val text = dialog.editText.text.toString()
                // LengthFilter caps typing at four characters but allows fewer, so this check
                // rejects shorter text; on rejection a toast appears and the dialog stays open.
                if (text.length == 4) {
                    // Only the half named by isContent is passed; the other argument is null, so
                    // set keeps its stored value.
                    dismiss()
                    set(style, if (isContent) text else null, if (isContent) null else text)
                    notifyStyle()
                } else {
                    ToastUtils.show("只能输入长度为4的文本")
                }
            }
            show()
            editText.filters = arrayOf(InputFilter.LengthFilter(4))
            KeyboardUtils.showSoftInput(editText)
        }
    }

    companion object {
        @JvmStatic
        fun saveDoubleStyleFromText(child: TextView, style: StyleState, feature: ZiTie4NumDoubleFeature, v: View?) {
                    // 预设项的文本以逗号分隔两段
                    val list = child.text.toString().split(",")
                    set(style, list[0], list[1])
                    feature.notifyStyle()
        }

        /**
         * 两段文本，以逗号分隔保存
         */
        const val STYLE_KEY = "zitie_4_double_text"

        @JvmStatic
        fun get(style: StyleState, def : List<String>): List<String> {
            return (style.getVal(def.joinToString(","),String::class.java, STYLE_KEY)as String).split(",")
        }

        @JvmStatic
        fun set(style: StyleState, value: String?, value2: String?) {

            // A missing value counts as ",", i.e. two empty halves. Example: with "ABCD,EFGH"
            // stored, set(style, null, "WXYZ") leaves index 0 alone and writes "ABCD,WXYZ".
            val list = (style.getVal(null, String::class.java, STYLE_KEY)as String?
                ?:",").split(",").toMutableList()

            value?.let {
                list[0] = it
            }

            value2?.let {
                list[1] = it
            }

            style.setVal(STYLE_KEY, list.joinToString(","))
        }
    }
}
