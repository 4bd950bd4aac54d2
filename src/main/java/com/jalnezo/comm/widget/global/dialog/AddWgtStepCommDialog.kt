/*
 * Shows a dialog that walks through three steps for adding a widget to the home screen by hand,
 * one picture and one instruction at a time. The constructor sets up a single solid close button,
 * inflates the content, draws step 0 and wires the next label to showNextStep. showNextStep
 * advances stepNum, and nextRes then redraws the picture, text and button label from the arrays at
 * that index. The tip label opens a help page in the browser.
 */
package com.jalnezo.comm.widget.global.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.DialogAddWidgetStepVivoBinding
import unnamed.BrowserLauncher

/**
 * 通用手动添加小部件的指引弹窗，用于引导用户手动添加小部件。
 *
 */

class AddWgtStepCommDialog(context: Context) : CommAlertDialog(context, false) {

    val binding: DialogAddWidgetStepVivoBinding
    val imgIds = arrayOf(R.drawable.img_huawei_add_widget_step_1, R.drawable.img_huawei_add_widget_step_2,
        R.drawable.img_huawei_add_widget_step_3)
    val detailIds = arrayOf("1.「长按」或「双指捏合」桌面空白处，点击菜单中的「组件」或「卡片」菜单。",
        "2.在菜单中找到「窗口小工具」，并点击进入。", "3.找到「万象小组件」，添加任意小组件到桌面即可。")
    /**
     * Index into imgIds and detailIds, kept between 0 and imgIds.size - 1; both arrays are read at
     * it, so they need the same length.
     */
    var stepNum = 0

    init {
        setTitle(R.string.add_to_desktop)
        setFirstBtnText(R.string.close)
        setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
        setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }

        // Inflated before nextRes runs, since nextRes writes into binding's views.
        binding = DialogAddWidgetStepVivoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        nextRes()
        binding.nextTv.setOnClickListener { showNextStep() }
        binding.tipTv.setOnClickListener { v: View? ->
            BrowserLauncher.openBrowser(
                context, "https://docs.widgets.example/#/android/guides/hand_add_widget", null
            )
        }
    }

    /** The guide's next step, back to the first after the last. */
    fun showNextStep() {
        stepNum++
        if (stepNum >= imgIds.size) {
            // Wraps past the last step: with three steps, 2 becomes 3 and is reset to 0.
            stepNum = 0
        }
        nextRes()
    }

    private fun nextRes() {
        binding.img.setImageResource(imgIds[stepNum])
        binding.detailTv.setText(detailIds[stepNum])
        // Only the last index gets the finishing label; every other step gets the next-step label.
        if (stepNum == imgIds.size - 1) {
            binding.nextTv.setText("完成")
        } else {
            binding.nextTv.setText("下一步")
        }
    }

}
