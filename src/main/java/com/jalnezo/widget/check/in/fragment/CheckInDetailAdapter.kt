/*
 * Supplies the day cells of a check-in calendar grid from a list of CheckInItemBean entries. Each
 * cell shows its day text and is tinted teal when highlighted, grey otherwise. A cell forwards
 * taps to OnClickDayListener only if its day is not in the future and not before the item's
 * creation day.
 */
package com.jalnezo.widget.check.`in`.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.example.raccoon.dialogwidget.R
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInCardCalendarCellBinding

import unnamed.CheckInItemBean
import unnamed.DayCounter

class CheckInDetailAdapter(
    var checkInItem: CheckInItem,
    private var checkInCalendarItemList: List<CheckInItemBean>,
    var onClickDayListener: OnClickDayListener
) : BaseAdapter() {

    interface OnClickDayListener {
        fun onClickDay(checkInCalendarItem: CheckInItemBean)
    }

    override fun getCount(): Int {
        return checkInCalendarItemList.size
    }

    override fun getItem(position: Int): Any {
        return checkInCalendarItemList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are list positions, so they only identify an item for as long as the list order
        // stays the same.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val checkInCalendarItem = checkInCalendarItemList[position]

        // convertView is ignored, so every call inflates a new cell.
        val binding = AppwidgetCheckInCardCalendarCellBinding.inflate(LayoutInflater.from(parent.context))
        val dayItem = binding.root

        // The window runs from DayCounter.startOfDay of createTime up to the current time. A cell
        // stamped tomorrow, or earlier than that start value, gets no listener.
        if (checkInCalendarItem.timestamp <= System.currentTimeMillis() &&
            checkInCalendarItem.timestamp >= DayCounter.startOfDay(checkInItem.createTime).time
        ) {
            dayItem.setOnClickListener { onClickDayListener.onClickDay(checkInCalendarItem) }
        } else {
            dayItem.setOnClickListener(null)
        }

        binding.calendarDayTv.text = checkInCalendarItem.dayText
        if (checkInCalendarItem.highlighted) {
            binding.calendarDayBgImg.setColorFilter(parent.context.getColor(R.color.teal_500))
        } else {
            binding.calendarDayBgImg.setColorFilter(parent.context.getColor(R.color.grey_500))
        }

        return dayItem
    }
}
