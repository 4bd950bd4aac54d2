/*
 * Binds each row of the check-in list from the activity's mAsyncListUtil, which may not have
 * loaded a row yet. Rows whose item has status 0 show a placeholder finish time, a delete button
 * and a row click; all other rows show the formatted finish date and the finished mark instead.
 * Row, delete and analytics clicks go through the companion functions, which either call back into
 * the activity or open the detail fragment for the item's uid. After its own binding, each row is
 * handed to activity.onCheckInBindViewHolder so the activity can adjust it further.
 */
package com.jalnezo.widget.check.`in`.activity

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInItemCheckInManagerItemBinding
import com.jalnezo.widget.check.`in`.fragment.CheckInDetailFragment

class CheckInManagerActivityOnCreateAdapterClosure(private val activity: CheckInManagerActivity) :
    RecyclerView.Adapter<CheckInManagerActivity.CheckInFinishVH>() {

    /**
     * The count comes from mAsyncListUtil, so it can include rows whose data is still loading and
     * for which getItem gives null.
     */
    override fun getItemCount(): Int = activity.mAsyncListUtil.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInManagerActivity.CheckInFinishVH {
        val binding = AppwidgetCheckInItemCheckInManagerItemBinding
            .inflate(LayoutInflater.from(activity.context))
        return CheckInManagerActivity.CheckInFinishVH(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CheckInManagerActivity.CheckInFinishVH, position: Int) {
        // getItem returns null while the item is still loading, so the row keeps its previous
        // contents until a later rebind; its clicks are cleared so they cannot reach the old item.
        holder.vb.root.setOnClickListener(null)
        holder.vb.deleteImg.setOnClickListener(null)
        holder.vb.analyticsImg.setOnClickListener(null)
        val data = activity.mAsyncListUtil.getItem(position) ?: return
        val item = data.item
        // Status 0 is the in-progress state, so e.g. status 1 falls to the else branch and shows
        // the finish date.
        if (item.status == 0) {
            //进行中
            holder.vb.checkInFinishTime.text = "***"
            holder.vb.finishedImg.isVisible = false
            holder.vb.deleteImg.isVisible = true
            holder.vb.root.setOnClickListener {
                onItemClick(activity, item, it)
            }
        } else {
            holder.vb.checkInFinishTime.text =
                DateUtils.formatDateTime(activity.context,
                    item.finishTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
            holder.vb.finishedImg.isVisible = true
            holder.vb.deleteImg.isVisible = false
            // Finished rows get no row click, so only in-progress items can reach onItemClick.
            holder.vb.root.setOnClickListener(null)
        }
        holder.vb.checkInTitle.text = item.title
        // Shows the count with the 次 suffix, e.g. dayCount 5 becomes "5次".
        holder.vb.checkInCountDay.text = "${data.dayCount}次"
        holder.vb.checkInCreateTime.text =
            DateUtils.formatDateTime(activity.context,
                item.createTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        // The delete listener is set for every row, including finished ones whose delete button
        // was just hidden.
        holder.vb.deleteImg.setOnClickListener {
            onDeleteClick(activity, item, it)
        }
        holder.vb.analyticsImg.setOnClickListener {
            onAnalyticsClick(activity, item, it)
        }
        // Runs after all fields and listeners are set, so anything the activity changes here
        // overrides this binding.
        activity.onCheckInBindViewHolder(holder, data)
    }

    companion object {

        //点击事件
        @JvmStatic
        fun onItemClick(
            activity: CheckInManagerActivity,
            checkInItem: CheckInItem,
            it: View
        ) {
            // Goes through the activity hook, which CheckInPickActivity overrides to confirm and
            // return the chosen item.
            activity.onCheckInItemViewClick(checkInItem)
        }

        //删除事件
        fun onDeleteClick(
            activity: CheckInManagerActivity,
            checkInItem: CheckInItem,
            it: View
        ) {
            activity.showDelCheckInDialog(checkInItem)
        }

        //查看详情事件
        fun onAnalyticsClick(
            activity: CheckInManagerActivity,
            checkInItem: CheckInItem,
            it: View
        ) {
            // The detail screen gets the source "ui", the widget serial id and the item's uid
            // under "check_in_uid", and is opened as CheckInDetailFragment inside
            // SDKFunctionActivity.
            val intent = CyIntent()
            intent.setFrom("ui")
            intent.setWidgetSerialId(activity.widgetSerialId)
            intent.putExtra("check_in_uid", checkInItem.uid)
            SDKFunctionActivity.launchFragment(activity.context, intent, CheckInDetailFragment::class.java)
        }
    }
}
