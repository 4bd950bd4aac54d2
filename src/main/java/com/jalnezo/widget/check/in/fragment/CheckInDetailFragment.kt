/*
 * Shows one check-in item's detail screen: a month calendar of its check-in marks and a preference
 * list for renaming, finishing and deleting it. onInit loads the item by the uid in the extras on
 * the io scheduler. loadCheckInLogCalendar then reads that item's yearly logs and builds one
 * CheckInItemBean per calendar cell; back on the main thread it sets the adapter and replaces the
 * nested SettingsFragment with fresh summary strings. Tapping a day goes through onClickDay and
 * replacement, which post a check-in for that day, store the returned log with saveCheckInLog and
 * reload the calendar. SettingsFragment sends each edit to the server first and writes the local
 * database and refreshes the widget only after a successful answer.
 */
package com.jalnezo.widget.check.`in`.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.dialog.DialogHolder
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.widget.check.`in`.CheckInBaseWidget
import com.jalnezo.widget.check.`in`.data.bean.CheckInClickResp
import com.jalnezo.widget.check.`in`.data.bean.CheckInFinishResp
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInLog
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInActivityCheckInDetailBinding
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInV2AddDialogBinding
import com.dalsatec.core.utils.ToastUtils

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import okhttp3.Response

import io.reactivex.rxjava3.core.ObservableOnSubscribe
import unnamed.LoadingDialog
import unnamed.ByteFormatter
import unnamed.KeyboardUtils as KeyboardHelper
import unnamed.Logger
import unnamed.ContextIntentFactory
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.ObserveOnTransformer
import unnamed.CheckInItemBean
import unnamed.DayCounter
import unnamed.AppContextHolder
import unnamed.BaseBindingFragment2
import unnamed.CheckInService
import unnamed.TypedSource
import unnamed.ObserveOnTransformer as SchedulerTransformers

/**
 * 打卡详情
 */
class CheckInDetailFragment : BaseBindingFragment2<AppwidgetCheckInActivityCheckInDetailBinding>() , CheckInDetailAdapter.OnClickDayListener {

    /**
     * Item being shown. It is set once in onInit on the io thread and read with !! by every later
     * step, so loadCheckInLogCalendar must not run before onInit completes.
     */
    private var checkInItem: CheckInItem? = null
    /**
     * Month shown by the calendar. The toolbar arrows move it one month at a time and the refresh
     * button resets it to now.
     */
    private var calendar = Calendar.getInstance()
    private var createTimeCalendar: Calendar? = null
    /**
     * Summary strings computed on the io thread inside loadCheckInLogCalendar. They are read in
     * its onComplete on the main thread and passed to SettingsFragment as arguments.
     */
    private var checkInDetail: String? = null
    private var mothCheckInDetail: String? = null
    /**
     * Cells for the shown month, rebuilt as a new list on every load and handed to
     * CheckInDetailAdapter.
     */
    private var checkInCalendarItemList: MutableList<CheckInItemBean>? = null

    /**
     * Reloads the toolbar, the month's cells and the settings pane for the month held in calendar.
     * It is called after onInit, after each month change and after a successful replacement.
     */
    private fun loadCheckInLogCalendar() {
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so it indexes the comma-separated log directly and needs +1
        // only for the title and for getCalendarList.
        val month = calendar.get(Calendar.MONTH)
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            // The menu is cleared before inflating because this method runs again on every month
            // change. Inflating into a non-empty menu would add a second set of buttons.
            vb.toolbar.menu.clear()
            activity.menuInflater.inflate(R.menu.appwidget_check_in_check_in_detail_menu, vb.toolbar.menu)
        }
        // Shows the year and the 1-based month, zero-padded: month index 2 prints as 03.
        vb.toolbar.title = String.format(Locale.getDefault(), "%d-%02d", year, month + 1)
        vb.toolbar.setOnMenuItemClickListener(androidx.appcompat.widget.Toolbar.OnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.left_btn -> {
                    // Calendar.add rolls the year, so stepping back from month index 0 lands on
                    // index 11 of the previous year.
                    calendar.add(Calendar.MONTH, -1)
                    loadCheckInLogCalendar()
                }
                R.id.right_btn -> {
                    calendar.add(Calendar.MONTH, 1)
                    loadCheckInLogCalendar()
                }
                R.id.refresh_btn -> {
                    // Replaces the shown month with the current one before reloading, however far
                    // the arrows had moved it.
                    calendar = Calendar.getInstance()
                    toast(R.string.cur_month)
                    loadCheckInLogCalendar()
                }
            }
            true
        })
        // The database reads and log parsing run on the io scheduler. The source emits no items
        // and only signals completion, so all results travel through the fields above to
        // onComplete.
        ObservableCreate(ObservableOnSubscribe<Any> { emitter: ObservableEmitter<Any> ->
            val checkInDao = CheckInDatabase.getInstance().checkInDao
            // Rows for this item across all years. The row whose year matches the shown year
            // supplies monthLog, and every row adds to the total count.
            val findLogByGuid = checkInDao.findLogByGuid(checkInItem!!.uid)
            // Fallback log used when no row matches the shown year.
            var monthLog = CheckInLog.initLog
            var signCount = 0L
            for (checkInLog in findLogByGuid) {
                if (checkInLog.year == year) {
                    //获取到对应年份的签到记录
                    monthLog = checkInLog.log
                }
                //计算总共的签到次数
                signCount += ByteFormatter.countOnes(checkInLog.log)
            }
            //有结束日期就取结束日期，否则用当前时间
            val toTime = if (checkInItem!!.finishTime != 0L) checkInItem!!.finishTime else Date().time
            // Days from creation to the finish time, or to now if finishTime is 0, plus one added
            // to what countDays returns. allDays minus signCount is shown as the days without a
            // check-in.
            val allDays = DayCounter.countDays(checkInItem!!.createTime, toTime) + 1

            // The total uses signCount from every year's log, while the month string below counts
            // only the shown month.
            checkInDetail = String.format(
                AppContextHolder.get().getString(R.string.check_in_all_detail_format),
                signCount, (allDays - signCount)
            )
            //月份签到记录
            val monthCheckIn = monthLog.split(",".toRegex()).toTypedArray()[month]
            //不区分大小写
            val matcher =
                Pattern.compile("1", Pattern.CASE_INSENSITIVE).matcher(monthCheckIn)
            // i counts occurrences of the character 1 in the shown month's part of the log; for
            // example, a part containing three 1s yields 3.
            var i: Long = 0
            while (matcher.find()) {
                i++
            }
            mothCheckInDetail = String.format(
                AppContextHolder.get().getString(R.string.check_in_cur_month_detail_format),
                i
            )

            //去除后面多余的
            val dropLast = Regex(",").split(monthLog, 0).dropLastWhile { it.isEmpty() }

            // Trailing empty parts are dropped after splitting on commas, so a log ending in
            // commas gives only its filled parts.
            val monthLogs: Array<String> = dropLast.toTypedArray()
            // Characters of the shown month's part, read below by day of month, so the character
            // for day d sits at index d.
            val chars = monthLogs[month].toCharArray()

            checkInCalendarItemList = ArrayList()
            // Cells for the month. A null entry becomes an empty cell with time 0, no label and no
            // check-in.
            val calendarList = ContextIntentFactory.getCalendarList(year, month + 1, 1)
            for (i1 in calendarList.indices) {
                val solarDate = calendarList[i1]
                var checkInCalendarItem : CheckInItemBean
                if (solarDate != null) {
                    val day = solarDate.day
                    //农历或节日
                    val chinaDay = ContextIntentFactory.getLunarDayOrFestival(solarDate.year, solarDate.month, day)
                    // Day numbers start at 1, so index 0 of the month's characters is never read
                    // here. A day counts as checked in when its character equals
                    // CheckInLog.CHECK_IN.
                    val chinaChar = chars[day]
                    val s = "" + day
                    checkInCalendarItem = CheckInItemBean(
                        ContextIntentFactory.toDate(solarDate).time,
                        s,
                        chinaChar == CheckInLog.CHECK_IN
                    )
                    isSameDay(
                        ContextIntentFactory.toDate(solarDate).time,
                        checkInItem!!.createTime
                    )
                    isSameDay(
                        ContextIntentFactory.toDate(solarDate).time,
                        Date().time
                    )
                } else {
                    checkInCalendarItem = CheckInItemBean(0L, null, false )

                }

                // Null entries are added too, so the list keeps the same length and order as
                // calendarList.
                checkInCalendarItemList!!.add(checkInCalendarItem)
            }
            // Only onComplete is signalled, and that is where the UI is updated.
            emitter.onComplete()
        }).subscribeOn(SchedulerTransformers.io)
            .observeOn(ObserveOnTransformer.main())
            .subscribe(object : TypedSource<Any> {
                override fun onSubscribe(d: Disposable?) {}
                override fun onNext(o: Any) {}
                // Any exception from the database read or the parsing ends here and is logged and
                // shown as a toast; the calendar keeps its previous adapter.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Logger.error(e.message)
                    ToastUtils.show(e.message)
                }

                override fun onComplete() {
                    // A new adapter rebuilds all cells for the newly loaded month; this fragment
                    // is passed in as the day click listener.
                    vb.calendarList.adapter =
                        CheckInDetailAdapter(checkInItem!!, checkInCalendarItemList!!, this@CheckInDetailFragment)

                    // 显示项设置Fragments
                    val arguments = Bundle()
                    // Argument keys must match those read in SettingsFragment.onCreatePreferences.
                    // versionTag comes from the hosting activity's intent and decides which edit
                    // dialog the name row opens.
                    arguments.putString("widgetSerialId", widgetSerialId)
                    arguments.putString("checkInUid", extras.get(null, String::class.java, "check_in_uid"))
                    arguments.putString("checkInDetail", checkInDetail)
                    arguments.putString("mothCheckInDetail", mothCheckInDetail)
                    arguments.putString("versionTag",  this@CheckInDetailFragment.activity?.intent?.getStringExtra("versionTag"))

                    val fragment: Fragment = SettingsFragment()
                    fragment.arguments = arguments
                    // commit throws IllegalStateException if the host has already saved its state,
                    // which can happen when the load finishes after the screen is left. The catch
                    // logs that instead of crashing.
                    try {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        // Replacing rather than adding keeps a single settings pane, so each
                        // reload swaps in one with updated summaries.
                        fragmentTransaction.replace(R.id.settings, fragment, null)
                        fragmentTransaction.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.error(e.message)
                    }
                }
            })
    }

    /**
     * Asks the user to confirm a check-in for the tapped day. Cells whose isReplaced is true open
     * no dialog.
     */
    override fun onClickDay(checkInCalendarItem: CheckInItemBean) {

        if (checkInCalendarItem.isReplaced) {
            return
        }

        // The title joins the tapped day's date, formatted as yyyy-MM-dd, with the replacement
        // label.
        CommAlertDialog(requireContext(), false)
            .setTitle(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(checkInCalendarItem.time))+ AppContextHolder.get().getString(R.string.check_in_replacement))
            .setMessage(R.string.check_in_replacement_tips)
            .setMsgTextGravity(Gravity.LEFT)
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { dialog, _ ->
                dialog.dismiss()
            }.setSecondlyBtnText(R.string.check_in_replacement)
            .setSecondlyBtnOnClickEvent { dialog, _ ->
                replacement(checkInCalendarItem)
                dialog.dismiss()
            }.show()
    }

    /**
     * Posts a check-in for the tapped day's time. saveCheckInLog runs in map on the network
     * scheduler, so the local log row is written before onNext, and a refused answer reaches
     * onError as an exception.
     */
    private fun replacement(checkInCalendarItem: CheckInItemBean) {

        CheckInService.Holder.instance.checkIn(checkInCalendarItem.time, checkInItem!!.uid)
        .subscribeOn(SchedulerTransformers.network)
        .map { saveCheckInLog(it) }
        .observeOn(ObserveOnTransformer.main())
        .subscribe(object : TypedSource<CheckInClickResp> {
            override fun onSubscribe(d: Disposable?) {}
            override fun onNext(checkInClickResp: CheckInClickResp) {
                toast(checkInClickResp.msg)
                // Reloads after the log row is saved, so the tapped day shows as checked in and
                // the counts include it; the widget is then refreshed.
                loadCheckInLogCalendar()
                notifyWidget()
            }

            // Server refusals, non-200 answers and database failures all end here as a toast.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                toast(e.message)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Preference pane for the item: it shows the name, creation time, finish time and counts, and
     * offers rename or edit, finish and delete. It reads its own copy of the item from the
     * database using the uid argument.
     */
    class SettingsFragment : PreferenceFragmentCompat() {

        /**
         * Separate instance from the outer fragment's item; edits here change this copy and the
         * database row.
         */
        private var checkInItem: CheckInItem? = null
        private var versionTag: String? = null
        /**
         * Serial id passed to AppWidgetCenter after each successful change so that widget redraws.
         */
        private var widgetSerialId: String = ""
        private  var checkInName: PreferenceScreen? = null

        private var finishTime: PreferenceScreen? = null
        private var detail: String? = null
        private var monthDetail: String? = null

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val arguments = arguments
            arguments?.let {
                widgetSerialId = it.getString("widgetSerialId", "") as String
                val checkInUid = it.getString("checkInUid")
                // The item is read again from the database on the calling thread using the uid
                // argument, and later code dereferences it with !!.
                checkInItem = CheckInDatabase.getInstance().checkInDao.findByUid(checkInUid)
                detail = it.getString("checkInDetail")
                monthDetail = it.getString("mothCheckInDetail")
                versionTag = it.getString("versionTag")
            }

            setPreferencesFromResource(R.xml.appwidget_check_in_check_in_preferences, rootKey)

            checkInName =  findPreference("check_in_name")
            // Without a versionTag, the name row shows only the title and opens the 12-character
            // rename dialog. With one, it shows title, subtitle and emoji on three lines and opens
            // the V2 editor.
            if (versionTag == null) {
                checkInName!!.summary = String.format("%s", checkInItem!!.title)
                checkInName!!.onPreferenceClickListener =
                    Preference.OnPreferenceClickListener { preference: Preference? ->
                        showUpdateTitleDialog()
                        true
                    }
            } else {
                checkInName!!.summary = String.format("%s\n%s\n%s", checkInItem!!.title, checkInItem!!.sub_title, checkInItem!!.emoji)
                checkInName!!.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference: Preference? ->
                        showEditCheckInV2Dialog(checkInItem!!)
                        true
                    }
            }

            finishTime = findPreference("finish_time")
            finishTime!!.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { preference: Preference? ->
                    showFinishCheckInDialog()
                    true
                }
            // A non-zero finishTime means the item is finished: the time is shown and the row is
            // disabled so the item cannot be finished twice.
            if (checkInItem!!.finishTime != 0L) {
                finishTime!!.summary = DateUtils.formatDateTime(
                    context,
                    checkInItem!!.finishTime,
                    DateUtils.FORMAT_SHOW_DATE or
                            DateUtils.FORMAT_SHOW_YEAR or
                            DateUtils.FORMAT_SHOW_TIME
                )
                finishTime!!.isEnabled = false
            }
            val delCheckIn = findPreference<PreferenceScreen>("del_check_in")
            delCheckIn!!.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { preference: Preference? ->
                    showDelCheckInDialog()
                    true
                }
            val createTime = findPreference<PreferenceScreen>("create_time")
            createTime!!.summary = DateUtils.formatDateTime(
                context,
                checkInItem!!.createTime,
                DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_TIME
            )
            // Count summaries computed by the outer fragment and passed in as arguments; they
            // change only when the outer fragment replaces this pane.
            val checkInDetail = findPreference<PreferenceScreen>("check_in_detail")
            checkInDetail!!.summary = detail
            val checkMonthInDetail = findPreference<PreferenceScreen>("check_month_in_detail")
            checkMonthInDetail!!.summary = monthDetail
        }

        /**
         * Edits title, subtitle and emoji together. The dialog is prefilled with the current
         * values and stays open until editCheckIn succeeds.
         */
        private fun showEditCheckInV2Dialog(checkInItem: CheckInItem) {
            val dialogBinding = AppwidgetCheckInV2AddDialogBinding.inflate(LayoutInflater.from(context))
            dialogBinding.titleEt.setText(checkInItem.title)
            dialogBinding.subTitleEt.setText(checkInItem.sub_title)
            dialogBinding.emojiEt.setText(checkInItem.emoji)
            val addDialog: CommAlertDialog = CommAlertDialog(requireContext(), true)
            addDialog.setCancelable(true)
            addDialog.setTitle("编辑打卡项")
            addDialog.setContentView(dialogBinding.root)
            addDialog.setFirstBtn(
                R.string.cancel
            ) { dialog, _ ->
                dialog.dismiss()
            }
            addDialog.setSecondlyBtn(
                R.string.edit
            ) { dialog, aView ->
                val title = dialogBinding.titleEt.text.toString()
                val subTitle = dialogBinding.subTitleEt.text.toString()
                val emoji = dialogBinding.emojiEt.text.toString()
                // Each field is required; returning from the lambda leaves the dialog open so the
                // user can fill in the empty field.
                if (title.isEmpty()) {
                    ToastUtils.showRes(R.string.please_input_context)
                    return@setSecondlyBtn
                }
                if (subTitle.isEmpty()) {
                    ToastUtils.showRes(R.string.please_input_context)
                    return@setSecondlyBtn
                }
                if (emoji.isEmpty()) {
                    ToastUtils.showRes(R.string.please_input_context)
                    return@setSecondlyBtn
                }
                editCheckIn(addDialog, checkInItem.uid, title, subTitle, emoji)
            }
            addDialog.show()
            KeyboardHelper.showKeyboard(dialogBinding.titleEt)
        }

        /**
         * Sends the edit to the server. Only after success does it change the local item, save it,
         * refresh the widget and close both the loading and edit dialogs. On failure the edit
         * dialog stays open with the typed values.
         */
        private fun editCheckIn(addDialog: CommAlertDialog, itemId: String, title: String, subTitle: String, emoji: String) {
            val dialog = LoadingDialog(context, null)
            dialog.show()
            CheckInBaseWidget.checkInEditV2ReqSinge(itemId, title, subTitle, emoji)
                .subscribeOn(SchedulerTransformers.network)
                .observeOn(ObserveOnTransformer.main())
                .subscribe( {
                    checkInItem!!.title = title
                    checkInItem!!.sub_title = subTitle
                    checkInItem!!.emoji = emoji
                    CheckInDatabase.getInstance().checkInDao.update(checkInItem)
                    ToastUtils.show(it.msg)
                    AppWidgetCenter.get().notifyWidget(widgetSerialId)
                    dialog.dismiss()
                    addDialog.dismiss()
                    // Uses the same three-line summary format that onCreatePreferences uses for
                    // the versioned name row.
                    checkInName!!.summary = String.format("%s\n%s\n%s", title, subTitle, emoji)
                }, {
                    ToastUtils.show(it.message)
                    dialog.dismiss()
                })
        }

        /**
         * Renames the item on the server. The map step on the network scheduler checks the HTTP
         * answer and the body's code, and saves the new title locally before onNext runs.
         */
        private fun updateCheckInTitle(newTitle: String) {
            val dialog: LoadingDialog = LoadingDialog(context, null)
            CheckInService.Holder.instance.updateTitle(checkInItem!!.uid, newTitle)
                    .subscribeOn(SchedulerTransformers.network)
                    .map {
                        val response: Response = it.raw()
                        val baseResp = it.body()
                        // A non-200 status or a missing body throws HandleException built from the
                        // error body, and a body with a non-zero code throws with its message.
                        // Either one reaches onError as a toast and leaves the local title
                        // unchanged.
                        if (response.code != 200 || baseResp == null) {
                            throw HandleException(
                                    it.errorBody()
                            )
                        }
                        val resp = baseResp as BaseResp
                        if (resp.code != 0) {
                            throw RuntimeException(resp.msg)
                        }
                        // The local title changes only after the server has accepted it.
                        checkInItem!!.title = newTitle
                        CheckInDatabase.getInstance()
                                .checkInDao.updateTitle(checkInItem!!.uid, checkInItem!!.title)
                        resp
                    }
                    .observeOn(ObserveOnTransformer.main())
                    .subscribe(object : TypedSource<BaseResp> {
                        override fun onSubscribe(d: Disposable?) {}
                        override fun onNext(baseResp: BaseResp) {
                            ToastUtils.show(baseResp.msg)
                            AppWidgetCenter.get().notifyWidget(widgetSerialId)
                            dialog.dismiss()
                            // The summary shows the bare new title, matching the title-only format
                            // used when versionTag is null.
                            checkInName!!.summary = newTitle
                        }

                        override fun onError(e: Throwable) {
                            ToastUtils.show(e.message)
                            dialog.dismiss()
                        }

                        override fun onComplete() {}
                    })
        }

        /**
         * Rename dialog for items without a versionTag. Input is capped at 12 characters by the
         * length filter and prefilled with the current title.
         */
        private fun showUpdateTitleDialog() {
            val updateTitleDialog: CommAlertDialog = CommAlertDialog(requireContext(), false)
            updateTitleDialog.setCancelable(true)
            updateTitleDialog.setTitle(R.string.check_modify_title)
            updateTitleDialog.showEditText(true)
            updateTitleDialog.editText
                .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(12)))
            updateTitleDialog.editText.setText(checkInItem!!.title)
            updateTitleDialog.setFirstBtn(
                R.string.cancel
            ) { dialog, _ ->
                dialog.dismiss()
            }
            updateTitleDialog.setSecondlyBtn(
                R.string.modify
            ) { _, _ ->
                val newTitle = updateTitleDialog.editText.text.toString()
                // An empty title shows a toast and keeps the dialog open. A non-empty one starts
                // the request and closes the dialog at once, before the answer arrives.
                if (!TextUtils.isEmpty(newTitle)) {
                    updateCheckInTitle(newTitle)
                    updateTitleDialog.dismiss()
                    return@setSecondlyBtn
                }
                ToastUtils.showRes(R.string.please_input_context)
            }
            updateTitleDialog.show()
            KeyboardHelper.showKeyboard(updateTitleDialog.editText)
        }

        /**
         * Marks the item finished on the server. On success, the map step sets status to 1 and
         * stores the server's finishTime locally, then onNext shows that time and disables the
         * row.
         */
        private fun finishCheckIn() {
            val dialog = LoadingDialog(context, null)
            CheckInService.Holder.instance.finishCheckIn(checkInItem!!.uid)
                .subscribeOn(SchedulerTransformers.network)
                .map {
                    val response = it
                    val baseResp = it.body()
                    // Same checks as updateCheckInTitle: a bad status or missing body throws
                    // HandleException, a non-zero body code throws with its message, and onError
                    // shows it.
                    if (response.code() != 200 || baseResp == null) {
                        throw HandleException(
                                it.errorBody()
                        )
                    }
                    val resp = baseResp as CheckInFinishResp
                    if (resp.code != 0) {
                        throw RuntimeException(resp.msg)
                    }
                    checkInItem!!.status = 1
                    checkInItem!!.finishTime = resp.finishTime
                    CheckInDatabase.getInstance().checkInDao.update(checkInItem)
                    resp
                }
                .observeOn(ObserveOnTransformer.main())
                .subscribe(object : TypedSource<CheckInFinishResp> {
                    override fun onSubscribe(d: Disposable?) {}
                    override fun onNext(resp: CheckInFinishResp) {
                        ToastUtils.show(resp.msg)
                        //表明已完成
                        finishTime!!.summary = DateUtils.formatDateTime(
                            context,
                            checkInItem!!.finishTime,
                            DateUtils.FORMAT_SHOW_DATE or
                                    DateUtils.FORMAT_SHOW_YEAR or
                                    DateUtils.FORMAT_SHOW_TIME
                        )
                        // Disabled so the finish request cannot be sent again, matching the state
                        // onCreatePreferences sets for items already finished.
                        finishTime!!.isEnabled = false
                        AppWidgetCenter.get().notifyWidget(widgetSerialId)
                        dialog.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        dialog.dismiss()
                        ToastUtils.show(e.message)
                    }

                    override fun onComplete() {}
                })
        }

        /**
         * Confirmation step before finishCheckIn; once it succeeds the row is disabled, so this
         * screen offers no way back.
         */
        private fun showFinishCheckInDialog() {
            CommAlertDialog(requireContext(), false)
                    .setTitleText(R.string.finish_check)
                    .setMsgText(R.string.check_in_finish_tips_1)
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent { dialog, _ ->
                        dialog.dismiss()
                    }.setSecondlyBtnText(R.string.finish_check)
                    .setSecondlyBtnOnClickEvent { dialog, _ ->
                        finishCheckIn()
                        dialog.dismiss()
                    }.show()
        }

        /**
         * Confirmation step before delCheckIn.
         */
        private fun showDelCheckInDialog() {
            val action = CommAlertDialog(requireContext(), false)
            action.setTitleText(R.string.delete_check)
                    .setMsgText(R.string.check_in_del_tips)
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent { dialog, _ ->
                        dialog.dismiss()
                    }.setSecondlyBtnText(R.string.delete_check)
                    .setSecondlyBtnOnClickEvent { dialog, _ ->
                        delCheckIn()
                        dialog.dismiss()
                    }.show()
        }

        /**
         * Deletes on the server first. On success it calls delete and deleteByUid with the item
         * and its uid, refreshes the widget and closes the activity together with its task.
         */
        private fun delCheckIn() {
            val dialog = LoadingDialog(context, null)
            dialog.show()
            CheckInBaseWidget.deleteCheckInRespSinge(checkInItem!!.uid)
                .subscribeOn(SchedulerTransformers.network)
                .observeOn(ObserveOnTransformer.main())
                .subscribe({
                    CheckInDatabase.getInstance().checkInDao.delete(checkInItem)
                    CheckInDatabase.getInstance().checkInDao.deleteByUid(checkInItem!!.uid)
                    ToastUtils.show(it.msg)
                    AppWidgetCenter.get().notifyWidget(widgetSerialId)
                    dialog.dismiss()
                    // finishAndRemoveTask ends the activity and removes its task from recents,
                    // since the deleted item has nothing left to show.
                    requireActivity().finishAndRemoveTask()
                }, {
                    dialog.dismiss()
                })
        }
    }


    /**
     * Entry point: loads the item named by the check_in_uid extra on the io scheduler, then builds
     * the calendar on the main thread.
     */
    override fun onInit() {
        ObservableCreate(ObservableOnSubscribe<Any> { emitter: ObservableEmitter<Any> ->
            val checkInUid = extras.get(null, String::class.java, "check_in_uid")
            checkInItem = CheckInDatabase.getInstance().checkInDao.findByUid(checkInUid)
            // A missing item throws, which skips the calendar load and reaches onError. There a
            // dialog shows the message, and its exit button finishes the activity.
            if (checkInItem == null) {
                throw RuntimeException("数据传递过程异常，可尝试重新操作！")
            }
            createTimeCalendar = Calendar.getInstance()
            createTimeCalendar!!.timeInMillis = checkInItem!!.createTime
            emitter.onComplete()
        }).subscribeOn(SchedulerTransformers.io)
            .observeOn(ObserveOnTransformer.main())
        .subscribe(object : TypedSource<Any> {
            override fun onSubscribe(d: Disposable?) {}
            override fun onNext(o: Any) {}
            override fun onComplete() {
                    loadCheckInLogCalendar()
                }

                override fun onError(e: Throwable) {
                    val holder = DialogHolder(activity)
                    val dialog = holder.dialog
                    dialog.setTitleText(R.string.tips)
                    dialog.setMsgText(e.message)
                    dialog.setSecondlyBtnText(R.string.exit)
                    dialog.setSecondlyBtnOnClickEvent { clickedDialog, _ ->
                        clickedDialog.dismiss()
                        activity?.finish()
                    }
                    dialog.show()
                }
        })
    }

    companion object {

        /**
         * A check-in answer's log row is stored locally; any other answer throws.
         */
        @JvmStatic
        fun saveCheckInLog(clickCheckInRespResponse: retrofit2.Response<*>): CheckInClickResp {
            // Only a 200 status with a body is parsed; everything else falls through to the
            // HandleException at the end, built from the error body.
            if (clickCheckInRespResponse.code() == 200) {
                val body = clickCheckInRespResponse.body()
                if (body != null) {
                    val resp = body as CheckInClickResp
                    // A non-zero code in the body means the server refused, and its message
                    // becomes the exception text shown by the caller.
                    if (resp.code != 0) {
                        throw RuntimeException(resp.msg)
                    }
                    // The answer carries the updated log for one year. It is stored as a
                    // CheckInLog row keyed by the returned log id, with guid set to the item id
                    // and checkInYear converted to Int, so the next calendar load finds the new
                    // mark.
                    val data = resp.data
                    val log = CheckInLog()
                    log.uid = data.checkInLogId
                    log.log = data.checkInLog
                    log.year = data.checkInYear.toInt()
                    log.guid = data.checkInItemId
                    CheckInDatabase.getInstance().checkInDao.insertLog(log)
                    return resp
                }
            }
            throw HandleException(clickCheckInRespResponse.errorBody())
        }

        //判断日期是否在同一天
        fun isSameDay(date: Long, sameDate: Long): Boolean {
            // cal1 holds sameDate and cal2 holds date; swapping the arguments gives the same
            // result.
            val cal1 = Calendar.getInstance()
            cal1.setTimeInMillis(sameDate)
            val cal2 = Calendar.getInstance()
            cal2.setTimeInMillis(date)
            // Compares year, month and day of month in the default time zone. Two instants a
            // minute apart across local midnight give false, while the morning and night of one
            // day give true.
            return (cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
                    && cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
                    && cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH])
        }

        /**
         * Maps 1 to 7, and 2 through 7 to 1 through 6. Given Calendar.DAY_OF_WEEK, this turns
         * Sunday-first numbering into Monday-first, with Sunday becoming 7 and Monday 1.
         */
        private fun toChinaWeek(week: Int): Int {
            var week = week
            week -= 1
            if (week == 0) {
                week = 7
            }
            return week
        }
    }
}
