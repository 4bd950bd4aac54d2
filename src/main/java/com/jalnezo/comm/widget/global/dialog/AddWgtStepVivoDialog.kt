/*
 * Shows the same three-step widget-adding guide as a dialog, with its own pictures and
 * instructions. The constructor builds a solid close button, inflates the content, draws step 0
 * and routes the next label to showNextStep. showNextStep moves stepNum forward cyclically and
 * calls nextRes to repaint the picture, text and button label. The help-page opener sits in the
 * companion object, so other code can open the same page without creating the dialog.
 */
package com.jalnezo.comm.widget.global.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.DialogAddWidgetStepVivoBinding
import unnamed.BrowserLauncher

/**
 * vivo平台手动添加小部件的指引弹窗，用于引导用户手动添加小部件。
 */

class AddWgtStepVivoDialog(context: Context) : CommAlertDialog(context, false) {

    val binding: DialogAddWidgetStepVivoBinding
    val imgIds =
        arrayOf(R.drawable.img_vivo_add_widget_step_1, R.drawable.img_vivo_add_widget_step_2, R.drawable.img_vivo_add_widget_step_3)
    val detailIds = arrayOf("1.长按桌面空白处，点击菜单中的「组件」菜单。",
        "2.在搜索栏中，输入「万象小组件」查找组件。", "3.点击「添加组件」按钮，将组件添加到桌面。")
    /**
     * Current step, always a valid index into both imgIds and detailIds; the arrays must stay
     * equal in length.
     */
    var stepNum = 0

    init {
        setTitle(R.string.add_to_desktop)
        setFirstBtnText(R.string.close)
        setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
        setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }

        binding = DialogAddWidgetStepVivoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        nextRes()
        binding.nextTv.setOnClickListener { _: View? -> showNextStep() }
        binding.tipTv.setOnClickListener { _: View? -> openHelpPage(context) }
    }

    /**
     * Static so Java callers and code without a dialog instance can open the help page; the tip
     * label in init calls it too.
     */
    companion object {
        /** The guide to adding a widget by hand, in the browser. */
        @JvmStatic
        fun openHelpPage(context: Context) {
            BrowserLauncher.openBrowser(context,
                "https://docs.widgets.example/#/android/guides/hand_add_widget",
                null)
        }
    }

    fun showNextStep() {
        // Steps 0, 1, 2 then back to 0: at the last index the increment reaches imgIds.size and is
        // reset.
        ++stepNum
        if (stepNum >= imgIds.size) {
            stepNum = 0
        }
        nextRes()
    }

    private fun nextRes() {
        binding.img.setImageResource(imgIds[stepNum])
        binding.detailTv.setText(detailIds[stepNum])
        // Compares against imgIds.size - 1, so the finishing label appears only on the final step.
        if (stepNum == imgIds.size - 1) {
            binding.nextTv.setText("完成")
        } else {
            binding.nextTv.setText("下一步")
        }
    }

}
