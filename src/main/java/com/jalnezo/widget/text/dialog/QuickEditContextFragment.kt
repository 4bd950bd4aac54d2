/*
 * Shows an edit dialog for the widget's text in place of a real fragment view. Saving puts the
 * text under "text_content" in the widget's style, writes the style back to the data store and
 * calls notifyWidget. Any dismissal, saved or cancelled, finishes the hosting activity and removes
 * its task.
 */
package com.jalnezo.widget.text.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.BaseWidgetDialogFragment

// 桌面文字 快速编辑内容 Fragment
class QuickEditContextFragment : BaseWidgetDialogFragment() {

    companion object {
        // 取消：只关闭对话框
        @JvmStatic
        fun `seekBarChoice$lambda3`(dialog: CommAlertDialog, view: View) {
            dialog.dismiss()
        }
    }

    /**
     * The returned View is an empty placeholder; everything the user sees is the dialog opened by
     * showEditDialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        showEditDialog()
        return View(context)
    }

    private fun showEditDialog() {
        val dataStore = AppWidgetCenter.get().dataStore
        val style = dataStore.getWidgetStyle(widgetSerialId)
        // 未保存过内容时，显示小组件的默认文字
        val defText = extras.get("", String::class.java, "def_context_text")
        val dialog = CommAlertDialog(requireContext(), false)
            .setTitleText(R.string.quick_edit_content_title)
            .showEditText(true)
            .setFirstBtnText(R.string.quick_edit_content_cancel)
            .setFirstBtnOnClickEvent { d, v -> `seekBarChoice$lambda3`(d, v) }
            .setSecondlyBtnText(R.string.quick_edit_content_save)
            .setSecondlyBtnOnClickEvent { d, _ ->
                style.put("text_content", d.editText.text.toString())
                // The style object is changed first and then written back for this widget serial
                // id; notifyWidget follows the write.
                dataStore.setStyle(style, widgetSerialId)
                notifyWidget()
                // Dismissing fires the listener below, so saving also ends the activity.
                d.dismiss()
            }
            .setOnDismissListener {
                // 对话框关闭后结束承载它的 Activity
                requireActivity().finishAndRemoveTask()
            }
        // Prefills the box from the stored text_content, falling back to defText.
        dialog.editText.setText(style.get(defText, String::class.java, "text_content"))
        dialog.show()
    }
}
