/*
 * Lets the user edit the widget's right text and keeps it in the style under "right_text_content".
 * It falls back to the app_name_suffix string when nothing is stored. The companion's
 * getTextContent is what the widget uses on each update. A tap on the row opens the edit dialog,
 * and onStyleChange shows the stored value.
 */
package com.jalnezo.widget.pr.site.logo.feature

import android.text.TextUtils
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.pr.site.logo.databinding.AppwidgetPrSiteLogoViewFeatureRightTextContentBinding
import unnamed.AppContextHolder
import unnamed.WidgetStyle

class RightTextContentFeature :
    AbsVBFeature<AppwidgetPrSiteLogoViewFeatureRightTextContentBinding>() {

    companion object {
        const val STYLE_KEY = "right_text_content"
        /**
         * The default is resolved once, when the companion first loads, and needs AppContextHolder
         * to be ready at that point.
         */
        private val DEF_VAL = AppContextHolder.get().getString(R.string.app_name_suffix)

        fun apply(style: WidgetStyle, txt: String?) {
            // This stores the value as given, with no empty check.
            style.put(STYLE_KEY, txt)
        }

        fun getTextContent(style: WidgetStyle) =
            style.getVal(DEF_VAL, String::class.java, STYLE_KEY)
    }


    override fun onInit(style: WidgetStyle) {
        vb.textContentLayout.setOnClickListener {
            showEditDialog()
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.txtTv.text = getTextContent(style)
    }

    fun showEditDialog() {
        val dialog = CommAlertDialog(context, true)
            .setTitle("设置文本")
            .showEditText(true)
            .setEditTextHint("小组件")
            .setFirstBtn(R.string.cancel) { dia, _ ->
                dia.dismiss()
            }.setSecondlyBtn(R.string.save) { dia, _ ->
                val txt = dia.editText.text.toString()
                // An empty string keeps the dialog open without saving, while text of spaces only
                // still passes this check.
                if (!TextUtils.isEmpty(txt)) {
                    dia.dismiss()
                    notifyStyle(STYLE_KEY, txt)
                }
            }
        // The stored value, or the default, is put in the field so that editing starts from the
        // current text.
        dialog.editText.setText(getTextContent(style))
        dialog.show()
    }
}
