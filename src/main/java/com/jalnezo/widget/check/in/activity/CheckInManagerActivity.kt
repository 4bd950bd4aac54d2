/*
 * Manages check-in items for one widget. It shows them in a RecyclerView whose rows are filled in
 * chunks by an AsyncListHelper as the list scrolls, and each row gets its total check-in count
 * from the stored logs. The toolbar can add an item or pull all data from the server, and the
 * delete dialog removes one item. Every change is sent to the server first and written to the
 * local database only on success. After that, loadLocalData rebuilds the list and the widget named
 * by widgetSerialId is notified. loadLocalData needs mAsyncListUtil, which onCreate sets up, so
 * the first load happens in onResume.
 */
package com.jalnezo.widget.check.`in`.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.widget.check.`in`.CheckInBaseWidget
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInActivityCheckInManagerBinding
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInItemCheckInManagerItemBinding
import com.dalsatec.core.activity.BaseVBActivity
import com.dalsatec.core.utils.ToastUtils

import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.JvmStatic

import unnamed.ActivityEdgeHelper
import unnamed.AsyncListHelper
import unnamed.BindingViewHolder
import unnamed.CheckInListItem
import unnamed.LoadingDialog
import unnamed.ObserveOnTransformer as MainThreadSchedulers
import unnamed.ObserveOnTransformer as RxSchedulers
import unnamed.KeyboardUtils as SoftInputHelper
import unnamed.WidgetHelper

/**
 * 打钩事项管理Activity
 */
open class CheckInManagerActivity : BaseVBActivity<AppwidgetCheckInActivityCheckInManagerBinding>(),
    Toolbar.OnMenuItemClickListener {
    /**
     * Holds the subscription of the latest server download; the add and delete requests are not
     * stored here.
     */
    private var subscribe: Disposable? = null
    /**
     * Taken from the "_widget_serial_id" extra and set to an empty string when that extra is
     * missing; it names the widget to refresh after each change.
     */
    lateinit var widgetSerialId: String
    @Volatile
    private var mCheckInItemList: MutableList<CheckInItem> = mutableListOf()
    /**
     * Assigned in onCreate, so loadLocalData and the scroll listener must not run before it.
     */
    lateinit var mAsyncListUtil: AsyncListHelper<CheckInListItem>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetSerialId = intent.getStringExtra("_widget_serial_id") ?: ""
        ActivityEdgeHelper.Holder.INSTANCE.applyTo(context, true)
        menuInflater.inflate(R.menu.appwidget_check_in_check_in_manager_menu, vb.toolbar.menu)
        vb.toolbar.setOnMenuItemClickListener(this)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        vb.checkInFinishList.layoutManager = layoutManager
        mAsyncListUtil = AsyncListHelper(
            CheckInListItem::class.java,
            4,
            object : AsyncListHelper.DataCallback<CheckInListItem>() {
                // Fills data[0..] from the list starting at startPosition. With startPosition 8,
                // itemCount 4 and 10 items, data[0] and data[1] get items 8 and 9, and the loop
                // breaks, so the later slots are not written.
                override fun fillData(data: Array<CheckInListItem>, startPosition: Int, itemCount: Int) {
                    // The list is only replaced as a whole in loadLocalData, which also restarts
                    // the helper; a tile reads one list throughout and stops at its end.
                    val items = mCheckInItemList
                    for (i in 0 until itemCount) {
                        val rawIndex = startPosition + i
                        if (rawIndex >= items.size) break
                        val checkInItem = items[rawIndex]
                        val checkInListItem = CheckInListItem()
                        checkInListItem.checkInItem = checkInItem
                        // One database query per item, run while the chunk is being filled.
                        val checkInLogList = CheckInDatabase.getInstance()
                            .getCheckInDao()
                            .findLogByGuid(checkInItem.uid)
                        // 每条日志中被置位的位数之和即为打卡次数
                        checkInListItem.checkInCount = checkInLogList.sumOf {
                            // For example, two logs whose values have 3 and 5 set bits give a
                            // count of 8; an item with no logs gets 0.
                            return@sumOf WidgetHelper.countOnes(it.log).toLong()
                        }
                        data[i] = checkInListItem
                    }
                }

                // Reports the current list size, so the list must be replaced before a refresh is
                // requested.
                override fun refreshData(): Int {
                    return mCheckInItemList.size
                }
            },
            object : AsyncListHelper.ViewCallback() {

                override fun onDataRefresh() {
                    vb.checkInFinishList.adapter?.notifyDataSetChanged()
                }

                override fun onItemLoaded(position: Int) {
                    vb.checkInFinishList.adapter?.notifyItemChanged(position)
                }

                // Gives the helper the first and last visible positions. With a layout manager
                // that is not linear, outRange is left unchanged.
                override fun getItemRangeInto(outRange: IntArray) {
                    val layoutManager = vb.checkInFinishList.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        outRange[0] = layoutManager.findFirstVisibleItemPosition()
                        outRange[1] = layoutManager.findLastVisibleItemPosition()
                    }
                }
            }
        )
        val adapter = CheckInManagerActivityOnCreateAdapterClosure(this)
        vb.checkInFinishList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll tells the helper that the visible range may have changed.
                mAsyncListUtil.onRangeChanged()
            }
        })
        vb.checkInFinishList.adapter = adapter
    }

    open fun onCheckInBindViewHolder(holder: CheckInFinishVH, checkInData: CheckInListItem) {

    }

    /**
     * Reads all items from the database, sorts them and swaps in the new list. It then empties the
     * cached chunks and raises requestedGeneration, so the refresh runs under a new generation
     * number.
     */
    fun loadLocalData() {
        val items: MutableList<CheckInItem> = mutableListOf()
        items.addAll(CheckInDatabase.getInstance().getCheckInDao().findAllItem())
        // Lists with zero or one item skip sorting.
        if (items.size > 1) {
            items.sortWith(CheckInManagerActivityLoadLocalDataInlinedSortByClosure())
        }
        // The list is swapped before the refresh so refreshData and fillData see the new contents.
        mCheckInItemList = items
        mAsyncListUtil.tileList.clear()
        mAsyncListUtil.requestedGeneration++
        mAsyncListUtil.backgroundProxy.refresh(mAsyncListUtil.requestedGeneration)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_btn -> {
                showAddCheckInDialog()
            }

            R.id.refresh_btn -> {
                loadServerData()
            }
        }
        return false
    }

    private fun loadServerData() {
        val loadingDialog = LoadingDialog(context, "正在从云端获取数据")
        loadingDialog.showLoading()
        // The download runs on the IO scheduler, and its result is handled on the main thread. On
        // success the downloaded items and logs are saved, the list is reloaded and the widget is
        // notified. On failure only the loading dialog is closed and the error is shown.
        subscribe = CheckInBaseWidget.checkInDownloadRespSinge()
            .subscribeOn(RxSchedulers.IO)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(
                { result ->
                    val (checkInItems, checkInLogs) = CheckInBaseWidget.wrapDownRespData(result)
                    CheckInBaseWidget.saveDownData(checkInItems, checkInLogs)
                    loadLocalData()
                    loadingDialog.hideLoading()
                    ToastUtils.show(result.msg)
                    AppWidgetCenter.get().notifyWidget(widgetSerialId)
                },
                { error ->
                    loadingDialog.hideLoading()
                    ToastUtils.show(error.localizedMessage)
                })
    }

    private fun addCheckIn(addDialog: CommAlertDialog, title: String) {
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.showLoading()
        // Sends the new title with the current time in milliseconds. The local row is built from
        // the IDs, time and title the server returns, not from the typed text.
        CheckInBaseWidget.checkInAppReqSinge(
            title,
            System.currentTimeMillis()
        ).subscribeOn(RxSchedulers.IO)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(
                {
                    val data = it.data
                    val checkInItem = CheckInItem()
                    checkInItem.uid = data.checkInItemId
                    checkInItem.createTime = data.checkInCreateTime
                    checkInItem.title = data.checkInTitle
                    CheckInDatabase.getInstance().getCheckInDao().insertItem(checkInItem)
                    loadingDialog.hideLoading()
                    ToastUtils.show(it.msg)
                    // The add dialog is closed only on success, so after a failure the typed title
                    // stays in the field.
                    addDialog.dismiss()
                    loadLocalData()
                    AppWidgetCenter.get().notifyWidget(widgetSerialId)
                },
                {
                    loadingDialog.hideLoading()
                    ToastUtils.show(it.localizedMessage)
                }
            )
    }

    open fun onCheckInItemViewClick(checkInItem: CheckInItem) {
    }

    private fun delCheckIn(checkInItem: CheckInItem) {
        val loadingDialog = LoadingDialog(context, null)
        loadingDialog.showLoading()
        // The server delete comes first. Only after it succeeds are the item and every log with
        // its uid removed locally.
        CheckInBaseWidget.deleteCheckInRespSinge(
            checkInItem.uid
        ).subscribeOn(RxSchedulers.IO)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(
                {
                    CheckInDatabase.getInstance().getCheckInDao().deleteItem(checkInItem)
                    CheckInDatabase.getInstance().getCheckInDao().deleteLogByGuid(checkInItem.uid)
                    ToastUtils.show(it.msg)
                    loadingDialog.hideLoading()
                    loadLocalData()
                    AppWidgetCenter.get().notifyWidget(widgetSerialId)
                },
                {
                    it.printStackTrace()
                    ToastUtils.show(it.message)
                    loadingDialog.hideLoading()
                })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, including the first one after onCreate, which
        // keeps the list in step with changes made elsewhere.
        loadLocalData()
    }

    class CheckInFinishVH(appwidgetCheckInItemCheckInFinishItemLayoutBinding: AppwidgetCheckInItemCheckInManagerItemBinding) :
        BindingViewHolder<AppwidgetCheckInItemCheckInManagerItemBinding>(
            appwidgetCheckInItemCheckInFinishItemLayoutBinding
        )

    companion object {

        /**
         * start activity
         *
         * @param context the context which will start the activity
         */
        @JvmStatic
        fun start(context: Context, widgetSerialId: String) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen. The
            // serial ID travels under the same key that onCreate reads.
            context.startActivity(Intent(context, CheckInManagerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("_widget_serial_id", widgetSerialId))
        }
    }

    /**
     * 显示提醒框
     */
    open fun showAddCheckInDialog() {
        val dialog = CommAlertDialog(context, true)
        dialog.setCancelable(true)
        dialog.setTitle(R.string.check_add)
        dialog.showEditText(true)
        // Limits the title to 12 characters; the field is cleared before the dialog is shown.
        dialog.getEditText().filters = arrayOf(InputFilter.LengthFilter(12))
        dialog.getEditText().setText("")
        dialog.setFirstBtn(R.string.cancel) { alertDialog, _ ->
            alertDialog.dismiss()
        }
        dialog.setSecondlyBtn(R.string.add) { _, _ ->
            confirmAddCheckIn(dialog)
        }
        dialog.show()
        // The keyboard is requested after show() so the edit text is on screen when it gets focus.
        SoftInputHelper.showSoftInput(dialog.getEditText())
    }

    /**
     * 显示提醒框
     */
    fun confirmAddCheckIn(dialog: CommAlertDialog) {
            val content = dialog.getEditText().text.toString()
            // A field of zero length shows a prompt and sends nothing. Otherwise the dialog is
            // passed on so addCheckIn can close it after success.
            if (!TextUtils.isEmpty(content)) {
                addCheckIn(dialog, content)
            } else {
                toast(R.string.please_input_context)
            }
    }

    open fun showDelCheckInDialog(checkInItem: CheckInItem) {
        CommAlertDialog(context, false)
            .setTitleText(R.string.delete_check)
            .setMsgText(R.string.check_in_del_tips)
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { alertDialog, _ ->
                alertDialog.dismiss()
            }
            .setSecondlyBtnText(R.string.delete_check)
            .setSecondlyBtnOnClickEvent { alertDialog, _ ->
                delCheckIn(checkInItem)
                // This dialog closes right after the delete is started; the result arrives later
                // as a toast.
                alertDialog.dismiss()
            }
            .show()
    }
}
