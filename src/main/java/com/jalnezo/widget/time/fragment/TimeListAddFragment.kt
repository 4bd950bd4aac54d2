/*
 * Shows an "add timer" dialog rather than a fragment layout: onCreateView builds the dialog
 * through init and returns an empty View. The user types a title and picks a date. The picked time
 * is held on the text field's tag, and the add button checks that tag before it does anything. A
 * valid add builds a TimeListItem with a new id, the title, the target and the creation time, and
 * appends it to the widget store. The dialog is then dismissed and the widget is notified.
 */
package com.jalnezo.widget.time.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.raccoon.dialogwidget.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.time.ListTimeBaseWidget
import com.jalnezo.widget.time.bean.TimeListItem
import com.jalnezo.widget.time.databinding.AppwidgetTimeListActionDialogBinding
import com.dalsatec.core.utils.ToastUtils
import java.util.Date
import unnamed.BaseWidgetDialogFragment
import unnamed.IdGenerator
import com.nlf.calendar.Solar

class TimeListAddFragment : BaseWidgetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own view is an empty View; all visible UI comes from the dialog that init
        // shows.
        init()
        return View(context)
    }

    /** The target time is picked and kept on the text field's tag. */
    fun pickTargetTime(binding: AppwidgetTimeListActionDialogBinding) {
        val builder = CardDatePickerDialog.Builder(requireContext())
            .setTitle(getString(R.string.pick_target_time))
            .setChooseDateModel(1)
        builder.setDisplayType(0, 1, 2)
            .setOnChoose(getString(R.string.done)) {
                // it is the chosen time in epoch milliseconds, as Date(it) reads it; storing it on
                // the tag lets the add button read it back as a Long.
                binding.txtEt.tag = it
                // The label shows only the year-month-day form of the picked time.
                binding.targetTimeTv.text = String.format(getString(R.string.target_time_format), Solar(Date(it)).toYmd())
            }
            .build().show()
    }

    private fun init() {
        val binding = AppwidgetTimeListActionDialogBinding.inflate(LayoutInflater.from(context))
        // Until a time is picked, the label shows the "no pick" text and the tag stays null.
        binding.targetTimeTv.text = String.format(getString(R.string.target_time_format), getString(R.string.no_pick))
        binding.pickTimeTv.setOnClickListener { pickTargetTime(binding) }
        CommAlertDialog(requireContext(), false).setTitle(R.string.add_timer)
            .setContentView(binding.root)
            .setCancelable(true)
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { dialog, _ ->
                dialog.dismiss()
            }
            .setSecondlyBtnText(R.string.add)
            .setSecondlyBtnOnClickEvent { dialog, _ ->
                val title = binding.txtEt.text.toString()
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(R.string.please_input_context)
                    return@setSecondlyBtnOnClickEvent
                }
                // A null tag means no date was picked, so the dialog stays open for the user to
                // pick one.
                if (binding.txtEt.tag == null) {
                    ToastUtils.show(R.string.please_pick_target_time)
                    return@setSecondlyBtnOnClickEvent
                }
                // add item
                val item = TimeListItem()
                item.id = IdGenerator.nextId()
                item.setTitle(title)
                // The cast holds because the tag is only ever set in pickTargetTime's choose
                // callback.
                item.setTarget(binding.txtEt.tag as Long)
                item.createTime = System.currentTimeMillis()
                // The item is stored before dismissing, because dismissal finishes the activity.
                ListTimeBaseWidget.appendItem(widgetStore, item)
                // dismiss
                dialog.dismiss()
                notifyWidget()
            }
            .setOnDismissListener {
                // Cancel, add and back all end in a dismissal, and each dismissal finishes the
                // activity and removes its task.
                requireActivity().finishAndRemoveTask()
            }
            .show()
    }
}
