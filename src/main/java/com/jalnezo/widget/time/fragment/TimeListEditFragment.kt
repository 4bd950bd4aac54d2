/*
 * Edits or deletes one stored timer item, chosen by the "id" value in the fragment's extras. init
 * loads the full list from the widget store and finds the matching item. If there is no match, it
 * shows a notice whose dismissal closes the task. Otherwise it fills the shared add/edit layout
 * with the item's title and target, and the date picker writes new epoch milliseconds to the text
 * field's tag. Editing changes the found item in place and saves the whole loaded list. Deleting
 * removes the item from that same list and saves it. Every dismissal finishes the activity and
 * removes its task.
 */
package com.jalnezo.widget.time.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.example.raccoon.dialogwidget.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.time.ListTimeBaseWidget
import com.jalnezo.widget.time.bean.TimeListItem
import com.jalnezo.widget.time.databinding.AppwidgetTimeListActionDialogBinding
import com.dalsatec.core.utils.ToastUtils
import java.util.Date
import unnamed.BaseWidgetDialogFragment
import com.nlf.calendar.Solar

// 系统桌面小组件 倒计日编辑 Fragment
class TimeListEditFragment : BaseWidgetDialogFragment() {

    /**
     * Points at the entry inside the loaded list, not at a separate copy, so changes to it reach
     * the list that is saved.
     */
    var item: TimeListItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        init()
        return View(context)
    }

    private fun init() {
        val id = extras.get(null, String::class.java, "id")
        val data = ListTimeBaseWidget.getData(widgetStore)
        // A linear scan where the first matching id wins, so any later items with the same id are
        // never edited.
        for (i in data) {
            if (i.id == id) {
                item = i
                break
            }
        }
        // No match, for example an id that was deleted elsewhere, gets a non-cancelable notice
        // whose only button dismisses it and closes the task.
        if (item == null) {
            // 数据没找到，弹出提示, 并且退出
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            builder.setTitle("提示")
            builder.setMessage("该计时项不存在，请重试当前操作")
            builder.setPositiveButton("退出") { dialog, _ -> dialog.dismiss() }
            builder.setOnDismissListener { dialog ->
                requireActivity().finishAndRemoveTask()
            }
            builder.show()
            return
        }
        val dialog = CommAlertDialog(requireContext(), false)
        val binding = AppwidgetTimeListActionDialogBinding.inflate(LayoutInflater.from(context))
        // item is non-null from here on, because of the check above.
        binding.txtEt.setText(item!!.title)
        // The tag starts as the current target, so the item can be saved without picking a new
        // date.
        binding.txtEt.tag = item!!.target
        binding.targetTimeTv.text = String.format(getString(R.string.target_time_format), Solar(Date(item!!.target)).toYmd())
        binding.pickTimeTv.setOnClickListener {
            val builder = CardDatePickerDialog.Builder(requireContext())
                .setTitle(getString(R.string.pick_target_time))
                .setChooseDateModel(1)
            builder.setDisplayType(0, 1, 2)
                .setOnChoose(getString(R.string.done)) {
                    binding.txtEt.tag = it
                    binding.targetTimeTv.text = String.format(getString(R.string.target_time_format), Solar(Date(it)).toYmd())
                }
                .build().show()
        }
        dialog.setTitle(R.string.edit_timer)
            .setContentView(binding.root)
            .setCancelable(true)
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            .setFirstBtnText(R.string.delete)
            .setFirstBtnOnClickEvent { dialogInterface, i ->
                // 删除
                deleteItem(data, this, dialogInterface, i)
            }
            .setSecondlyBtnText(R.string.edit)
            .setSecondlyBtnOnClickEvent { dialog, _ ->
                val title = binding.txtEt.text.toString()
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(R.string.please_input_context)
                    return@setSecondlyBtnOnClickEvent
                }
                if (binding.txtEt.tag == null) {
                    ToastUtils.show(R.string.please_pick_target_time)
                    return@setSecondlyBtnOnClickEvent
                }
                // Because item is the same object held in data, saving data writes the new title
                // and target.
                item!!.setTitle(title).setTarget(binding.txtEt.tag as Long)
                ListTimeBaseWidget.saveData(widgetStore, data)
                notifyWidget()
                // The dismissal comes after the save, because dismissing finishes the activity.
                dialog.dismiss()
            }
            .setOnDismissListener {
                requireActivity().finishAndRemoveTask()
            }
            .show()
    }

    companion object {
        /**
         * Removes the edited item from the loaded list in place and saves that same list, which
         * persists the deletion.
         */
        @JvmStatic
        fun deleteItem(data: List<TimeListItem>, fragment: TimeListEditFragment, dialog: CommAlertDialog, view: View?) {
            (data as MutableCollection<TimeListItem?>).remove(fragment.item)
            // The whole remaining list is written back, replacing what the store held.
            ListTimeBaseWidget.saveData(fragment.widgetStore, data)
            fragment.notifyWidget()
            dialog.dismiss()
        }
    }
}
