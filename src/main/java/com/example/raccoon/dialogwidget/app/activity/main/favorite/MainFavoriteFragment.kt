/*
 * Lists the user's saved favorite widgets in a two-column grid and takes each chosen one through
 * the checks that come before pinning it to the home screen. loadData rebuilds the shared
 * itemBeanList from WidgetDatabase, and the adapter and span lookup both read that list. An
 * install request goes through checkInstallShortcutPermissionNext, then checkVipNext, then
 * createWidgetToDesktop, and any step can stop the chain by showing a dialog. After a pin request,
 * a five-second timer shows a failure toast unless the "WIDGET_ADDED_LOCAL_ACTION" event, seen in
 * onInit, disposes it first.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.app.Activity
import android.app.AppOpsManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig
import com.example.raccoon.dialogwidget.app.utils.ReportTool
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedBinding
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.WidgetAttachment
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase
import com.jalnezo.jni.RaccoonComm
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import unnamed.AppContextHolder
import unnamed.AppPreferences2
import unnamed.BaseBindingFragment
import unnamed.BrowserLauncher
import unnamed.ContextIntentFactory
import unnamed.Logger
import unnamed.ReportCallback
import unnamed.RomName
import unnamed.ShortcutPermissionSettings
import unnamed.UserStateHolder
import unnamed.WidgetStyle
import unnamed.WidgetUtils

/**
 * Fragment behind the favorites tab; onInit must run before loadData, because loadData writes to
 * mAdapter and the view binding.
 */
open class MainFavoriteFragment : BaseBindingFragment<FragmentMainAddedBinding>(), IBackTop {

    /**
     * Assigned only in onInit; any loadData call before that throws because the property is not
     * yet initialized.
     */
    private lateinit var mAdapter: FavoriteFragmentAdapter
    /**
     * The same list instance is passed to the adapter and read by the span lookup, so it is
     * changed in place and never replaced.
     */
    private val itemBeanList: MutableList<FavoriteFragmentAdapter.ItemBean> = ArrayList()

    private val reportTool: ReportCallback = ReportTool()
    /**
     * Pending five-second failure timer from the last pin request; it is disposed by a new
     * request, by the added-widget event, or in onDestroy.
     */
    private var addWgtCheckTimerDisposable: Disposable? = null

    /**
     * First step of the install chain. Without pin support it shows the manual-steps dialog and
     * stops. When the ROM name contains name, it shows that ROM's step dialog and also stops. When
     * it contains name2, it probes the shortcut app-op. Otherwise it passes straight on to the VIP
     * check.
     */
    private fun checkInstallShortcutPermissionNext(widgetData: WidgetAttachment) {
        val requestPinAppWidgetSupported =
            AppWidgetManager.getInstance(requireContext()).isRequestPinAppWidgetSupported
        if (!requestPinAppWidgetSupported) {
            AddWgtStepCommDialog(requireContext()).show()
            return
        }

        val name = "vivo"
        val name2 = "xiaomi"
        val rom = RomName.rom
        if (rom.contains(name)) {
            AddWgtStepVivoDialog(requireContext()).show()
        } else if (rom.contains(name2)) {
            val context: Context = requireContext()
            Logger.writeLd(Log.DEBUG, "ShortcutPermissionCheck", "checkOnMIUI")
            // MIUI 的桌面快捷方式权限只能通过反射 checkOpNoThrow 查询
            var shortcutDenied = false
            try {
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val packageName = context.applicationContext.packageName
                val uid = context.applicationInfo.uid
                // Looked up by reflection on AppOpsManager with an (int, int, String) signature,
                // so a missing method throws and is caught below.
                val checkOpNoThrow: Method = Class.forName(AppOpsManager::class.java.name).getDeclaredMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
                // Any exception, and a null result, both leave shortcutDenied false, so the flow
                // goes on to checkVipNext.
                val result = checkOpNoThrow.invoke(appOpsManager, 10017, uid, packageName)
                if (result == null) {
                    Logger.writeLd(
                        3, "ShortcutPermissionCheck",
                        "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result is null"
                    )
                } else {
                    val mode = result.toString()
                    Logger.writeLd(
                        3, "ShortcutPermissionCheck",
                        "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result = $mode"
                    )
                    // Only a result whose string form is exactly "1" counts as denied; every other
                    // value lets the install go on.
                    shortcutDenied = mode == "1"
                }
            } catch (e: Exception) {
                Logger.writeLd(Log.DEBUG, "ShortcutPermissionCheck", e.message)
            }
            // When denied, the chain stops at this dialog; its second button opens the shortcut
            // permission settings instead of retrying the install.
            if (shortcutDenied) {
                CommAlertDialog(requireContext(), false)
                    .setTitleText(R.string.cannot_be_added_to_desktop)
                    .setContentView(
                        LayoutInflater.from(context).inflate(
                            R.layout.dialog_request_shortcut_permission, null
                        )
                    )
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent { dialog, view ->
                        dialog.dismiss()
                    }
                    .setSecondlyBtnText(R.string.entry_setting)
                    .setSecondlyBtnOnClickEvent { dialog, view ->
                        ShortcutPermissionSettings.open(getContext())
                        dialog.dismiss()
                    }
                    .show()
            } else {
                checkVipNext(widgetData)
            }
        } else {
            checkVipNext(widgetData)
        }
    }

    /**
     * Widgets that need no VIP go straight to createWidgetToDesktop. A VIP widget first checks
     * login and then VIP status, and each dialog still offers a trial button that installs anyway.
     */
    private fun checkVipNext(widgetData: WidgetAttachment) {
        if (needVip(widgetData)) {
            if (RaccoonComm.isLogin().not()) {
                // Login is checked first, so a logged-out user never reaches the VIP prompt; "go
                // login" only opens LoginActivity and does not resume the install.
                CommAlertDialog(requireContext(), false)
                    .setTitleText(R.string.tips)
                    .setMessage(R.string.on_trial_widget_login_tips)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setFirstBtnText(R.string.go_login)
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                    .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                    .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                    .setFirstBtnOnClickEvent { dialog, view ->
                        //去登录
                        dialog.dismiss()
                        startActivity(Intent(context, LoginActivity::class.java))
                    }
                    .setSecondlyBtnText(R.string.on_trial)
                    .setSecondlyBtnOnClickEvent { dialog, view ->
                        //试用
                        //去走添加
                        dialog.dismiss()
                        createWidgetToDesktop(widgetData)
                    }
                    .show()
                return
            }
            // Reached only when logged in; the unlock button opens whatever ContextIntentFactory
            // builds and does not install.
            if (RaccoonComm.isVip().not()) {
                CommAlertDialog(requireContext(), false)
                    .setTitleText(R.string.tips)
                    .setMessage(R.string.on_trial_widget_vip_tips)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setFirstBtnText(R.string.unlock_vip)
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                    .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                    .setFirstBtnOnClickEvent { dialog, view ->
                        // 解锁Vip
                        dialog.dismiss()
                        startActivity(ContextIntentFactory.createIntent(context))
                    }
                    .setSecondlyBtnText(R.string.on_trial)
                    .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                    .setSecondlyBtnOnClickEvent { dialog, view ->
                        dialog.dismiss()
                        createWidgetToDesktop(widgetData)
                    }
                    .show()
                return
            }
        }
        // Reached when needVip is false, or when a VIP widget is allowed for this user.
        createWidgetToDesktop(widgetData)
    }

    /**
     * Picks the provider class, asks AppWidgetCenter to pin the widget with its style, and then
     * starts the timer that reports failure.
     */
    private fun createWidgetToDesktop(widgetData: WidgetAttachment) {
        val finalProvider: Class<*>
        val widgetInfo = widgetData.callback
        val finalRemoteViews: WidgetStyle = AppWidgetCenter.get().getWidgetStyle(widgetData.serialId)
        val widgetCallback = widgetData.widget
        val provider = widgetCallback.widgetProvider
        // A provider set on the widget wins; the choice below only happens when it is null.
        if (provider == null) {
            if (AppWidgetConfig.isSpecialManufacturer()) {
                val finalContext = AppContextHolder.get()
                var needUse: Class<*>? = null
                if (AppWidgetConfig.isSpecialManufacturer()) {
                    val appWidgetManager = AppWidgetManager.getInstance(finalContext)
                    val x = AppWidgetConfig.EXTRA_WIDGET_PROVIDERS
                    // On special manufacturers, the first extra provider with no instances yet on
                    // the home screen is used, so each provider class is filled before
                    // FrameWorkWidget is reused.
                    for (itemValue in x) {
                        val ids = appWidgetManager.getAppWidgetIds(
                            ComponentName(finalContext, itemValue.name)
                        )
                        if (ids.isEmpty()) {
                            needUse = itemValue
                            break
                        }
                    }
                    // 只有全部存在了才使用默认的
                    if (needUse == null) {
                        // Fallback when every extra provider already has at least one placed
                        // instance.
                        needUse = FrameWorkWidget::class.java
                    }
                } else { // 默认使用frameWork布局
                    needUse = FrameWorkWidget::class.java
                }
                finalProvider = needUse
            } else {
                // Chosen by the grid size of the widget, for example columns 4 and rows 2 gives
                // AppWidget4x2Provider, while 3x3 matches nothing and gets FrameWorkWidget.
                when {
                    widgetInfo.columns == 2 && widgetInfo.rows == 1 ->
                        finalProvider = AppWidget2x1Provider::class.java
                    widgetInfo.columns == 4 && widgetInfo.rows == 1 ->
                        finalProvider = AppWidget4x1Provider::class.java
                    widgetInfo.columns == 4 && widgetInfo.rows == 2 ->
                        finalProvider = AppWidget4x2Provider::class.java
                    widgetInfo.columns == 4 && widgetInfo.rows == 4 ->
                        finalProvider = AppWidget4x4Provider::class.java
                    else ->
                        finalProvider = FrameWorkWidget::class.java
                }
            }
        } else {
            finalProvider = provider
        }
        // The ComponentName is built from this fragment's context, so the chosen class must be a
        // provider in this package.
        val appWidgetProvider = ComponentName(requireContext(), finalProvider)
        val extras = Bundle()
        // The extras bundle is passed empty.
        val requestPinResult = AppWidgetCenter.get().createWidgetToDesktop(
            appWidgetProvider, widgetInfo.styleId,
            widgetData.widgetSerialId, finalRemoteViews, extras
        )
        Logger.writeLd(Log.DEBUG, TAG, "requestPinAppWidget result $requestPinResult")
        // Cancels the previous request's timer so that only the latest pin request can report
        // failure.
        addWgtCheckTimerDisposable?.apply {
            dispose()
        }
        // Runs on the computation scheduler after five seconds. The device string looks like
        // "MANUFACTURER BRAND MODEL SDK", for example "maker brand model 33".
        addWgtCheckTimerDisposable = Observable.timer(5, TimeUnit.SECONDS, Schedulers.computation())
            .subscribe {
                ToastUtils.showRes(R.string.no_can_one_click_add_wgt_tip)
                reportTool.reportAddWidgetFail(
                    "${Build.MANUFACTURER} ${Build.BRAND} " +
                            "${Build.MODEL} ${Build.VERSION.SDK_INT}"
                )
            }
    }

    /**
     * Rebuilds the whole list from the database. Each stored row becomes a WidgetAttachment,
     * sorted by width into narrow (two columns or fewer) and wide lists, which are then
     * interleaved.
     */
    private fun loadData() {
        // Cleared first because the adapter holds this same list; appending without clearing would
        // duplicate every entry.
        itemBeanList.clear()
        val wgtDataList = WidgetDatabase.dao().listAll()
        val defList: MutableList<WidgetAttachment> = mutableListOf()
        val wideList: MutableList<WidgetAttachment> = mutableListOf()
        val systemWidgetIds = IntArray(wgtDataList.size)
        for (i in wgtDataList.indices) {
            val wgtItem = wgtDataList[i]
            val wgtData =
                AppWidgetCenter.get().createWidget(wgtItem.serialId, wgtItem.widgetId)
            // A widget is wide only when it is more than two columns across, matching the span
            // lookup in onInit, which gives it both grid columns.
            if (wgtData.callback.columns > 2) {
                wideList.add(wgtData)
            } else {
                defList.add(wgtData)
            }
            systemWidgetIds[i] = wgtItem.widgetId
        }
        // 每 4 个普通小部件之后插入 1 个宽小部件
        loop@ do {
            // Each pass takes up to four narrow items and then up to one wide item, until both
            // lists are empty. For example, 6 narrow and 2 wide give N N N N W N N W.
            if (defList.isEmpty() && wideList.isEmpty()) {
                break
            }
            // The inner do-while(false) runs once per index, so this adds at most four items and
            // skips silently once defList runs out.
            for (i in 0..3) {
                do {
                    if (defList.size > 0) {
                        itemBeanList.add(FavoriteFragmentAdapter.WidgetViewBean(defList.removeAt(0)))
                    }
                } while (false)
            }
            do {
                if (wideList.size > 0) {
                    itemBeanList.add(FavoriteFragmentAdapter.WidgetViewBean(wideList.removeAt(0)))
                }
            } while (false)
        } while (true)
        // Count is taken before AddMoreBean is appended, so it shows only widget items (8 in the
        // example above).
        vb.myWidgetCountNumTv.text = itemBeanList.size.toString()
        // The add-more entry always comes last; the span lookup gives it both columns because it
        // is not a WidgetViewBean.
        itemBeanList.add(FavoriteFragmentAdapter.AddMoreBean())
        mAdapter.notifyDataSetChanged()
        vb.widgetRecyclerView.adapter = mAdapter
    }

    private fun needVip(widgetData: WidgetAttachment): Boolean {
        return widgetData.callback.vip
    }

    /**
     * Null or empty ids are ignored. Otherwise it searches from the end and redraws only the last
     * matching row, returning at the first hit.
     */
    private fun refreshByWidgetSerialId(widgetSerialId: String?) {
        if (TextUtils.isEmpty(widgetSerialId)) {
            return
        }
        for (i in itemBeanList.indices.reversed()) {
            if (itemBeanList[i] is FavoriteFragmentAdapter.WidgetViewBean) {
                widgetData@ run {
                    val widgetData: WidgetAttachment =
                        (itemBeanList[i] as FavoriteFragmentAdapter.WidgetViewBean).widgetData
                    if (widgetData.serialId == widgetSerialId
                    ) {
                        mAdapter.notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * Returns silently when detached. The delete button removes the favorite and reloads; the
     * rename button calls renameFavorite without dismissing the dialog.
     */
    private fun showActionDialog(widgetData: WidgetAttachment) {
        val activity = activity ?: return
        CommAlertDialog(activity, false)
            .setTitle(R.string.action)
            .setMessage(getString(R.string.how_option_wgt_format, widgetData.callback.widgetName))
            .setFirstBtnText(R.string.delete)
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            .setFirstBtnOnClickEvent { dialog, view ->
                removeFavorite(widgetData, dialog)
            }
            .setSecondlyBtnText(R.string.rename)
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtnOnClickEvent { dialog, view ->
                renameFavorite()
            }
            .setCanceledOnTouchOutside(true)
            .show()
    }

    fun renameFavorite() {
                ToastUtils.showRes(R.string.unsupport)
    }

    /**
     * Deletes by serialId, rebuilds the whole list, and only then dismisses the dialog passed in.
     */
    fun removeFavorite(widgetData: WidgetAttachment, dialog: CommAlertDialog) {
                AppWidgetCenter.get().deleteFavorite(widgetData.serialId)
                loadData()
                dialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code is acted on only with RESULT_OK; the search result also does not need
        // a data intent.
        if (requestCode == REQUEST_CODE_WIDGET_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            data.getIntExtra("_system_widget_id", -1)
        } else if (requestCode == REQUEST_CODE_WIDGET_DESIGN && resultCode == Activity.RESULT_OK && data != null) {
            // The design screen returns the same "_widget_serial_id" key that
            // startWidgetDesignLayout sent, so only that row is redrawn.
            val widgetSerialId = data.getStringExtra("_widget_serial_id")
            refreshByWidgetSerialId(widgetSerialId)
        } else if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            // A search result rebuilds the full list, because favorites may have been added.
            loadData()
        }
    }

    /**
     * Switches MainActivity to tab 0; when hosted by any other activity it does nothing, and
     * subclasses may override it.
     */
    open fun onAddMoreWidget() {
        val activity = activity
        if (activity is MainActivity) {
            activity.selectTab(0)
        }
    }

    /**
     * Jumps to the first item with no offset; a null layout manager is skipped.
     */
    override fun onBackTop() {
        val gridLayoutManager = vb.widgetRecyclerView.layoutManager as GridLayoutManager?
        gridLayoutManager?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Disposes the pending failure timer so that it cannot toast or report after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        addWgtCheckTimerDisposable?.apply {
            dispose()
        }
    }

    /**
     * Reloads each time the fragment is shown again, for example after a tab switch, so changes
     * made elsewhere appear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadData()
        }
    }

    /**
     * Sets up the grid, the adapter callbacks, the event observer, and the edit-mode checkbox;
     * data is loaded later in onObserve.
     */
    override fun onInit() {
        val layoutManager = GridLayoutManager(context, 2)
        // Uses a two-span grid. Wide widgets and every non-widget item span both columns, and
        // narrow widgets span one, so two narrow ones share a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemData = itemBeanList[position]
                if (itemData is FavoriteFragmentAdapter.WidgetViewBean) {
                    val widgetData = itemData.widgetData
                    return if (widgetData.callback.columns > 2) 2 else 1
                }
                return 2
            }
        }
        vb.widgetRecyclerView.layoutManager = layoutManager
        // The five lambdas, in order, handle item binding, opening a widget, the action dialog,
        // installing, and add-more.
        mAdapter = FavoriteFragmentAdapter(
            (activity as BaseAppActivity<*>?)!!.uiContext,
            itemBeanList,
            { widgetData, vh ->
                var show = true
                // Compares the runtime class name, so a subclass with that simple name hides the
                // install label on every item.
                if (this.javaClass.simpleName == "AppSettingsFragment") {
                    show = false
                }
                if (show) {
                    vh.binding.installTv.visibility = View.VISIBLE
                } else {
                    vh.binding.installTv.visibility = View.GONE
                }
            },
            { widgetData ->
                if (widgetData.widget.isDefaultWidget()) {
                    // Default widgets open the chooser; all others open the design screen with
                    // their serialId.
                    startSetFeature(widgetData)
                } else {
                    startWidgetDesignLayout(widgetData)
                }
            },
            { widgetData ->
                showActionDialog(widgetData)
            },
            { widgetData ->
                checkInstallShortcutPermissionNext(widgetData)
            },
            {
                onAddMoreWidget()
            }
        )
        vb.addWidgetLayout.setOnClickListener { view ->
            openAddWidgetGuide()
        }
        // Creates the shared UserStateHolder on first use; observing with this fragment ties the
        // subscription to its lifecycle.
        if (UserStateHolder.instance == null) {
            UserStateHolder.instance = UserStateHolder()
        }
        UserStateHolder.instance!!.observe(this) { action ->
            if (null == action) {
                return@observe
            }
            when (action.action) {
                "WIDGET_ADDED_LOCAL_ACTION" -> {
                    // A confirmed add cancels the five-second timer, so the failure toast and
                    // report never fire.
                    addWgtCheckTimerDisposable?.apply {
                        dispose()
                    }
                    ToastUtils.showRes(R.string.installed_wgt_to_desktop)
                }
                "WIDGET_DELETED_LOCAL_ACTION" -> {
                    ToastUtils.showText(getString(R.string.desktop_remove_wgt_format, action.systemWidgetId))
                }
                else -> {
                }
            }
        }
        // The checked state is read from and written to the "change_tip_widget" preference, which
        // defaults to false.
        vb.wgtEditModeCb.isChecked =
            AppPreferences2.editor.getBoolean("change_tip_widget", false)
        // Every toggle saves the new value and then calls WidgetUtils.refreshWidget.
        vb.wgtEditModeCb.setOnCheckedChangeListener { button, checked ->
            AppPreferences2.editor.putBoolean("change_tip_widget", checked)
            WidgetUtils.refreshWidget()
        }
    }

    /**
     * First load of the list, which runs after onInit has created mAdapter.
     */
    override fun onObserve() {
        loadData()
    }

    /**
     * Opens the chooser for a result handled under REQUEST_CODE_WIDGET_CHOOSE.
     */
    fun startSetFeature(widgetData: WidgetAttachment?) {
        val intent = Intent(context, WidgetChooseActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_WIDGET_CHOOSE)
    }

    /**
     * Sends the widget's serialId under "_widget_serial_id"; the result comes back under
     * REQUEST_CODE_WIDGET_DESIGN.
     */
    open fun startWidgetDesignLayout(widgetData: WidgetAttachment) {
        val intent = Intent(context, WidgetDesignActivity::class.java)
        intent.putExtra("_widget_serial_id", widgetData.serialId)
        startActivityForResult(intent, REQUEST_CODE_WIDGET_DESIGN)
    }

    companion object {
        private const val TAG = "MainFavoriteFragment"
        /**
         * Request codes used to tell results apart in onActivityResult; each must stay distinct.
         */
        private const val REQUEST_CODE_WIDGET_CHOOSE = 1
        private const val REQUEST_CODE_WIDGET_DESIGN = 2
        private const val REQUEST_CODE_SEARCH = 3

        /**
         * Creates the fragment with an empty, non-null arguments bundle.
         */
        fun newInstance(): MainFavoriteFragment {
            return MainFavoriteFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Opens the manual add-widget guide page through BrowserLauncher, passing null as the third
     * argument.
     */
    fun openAddWidgetGuide() {
            BrowserLauncher.open(context, "https://guide.example/#/android/guides/hand_add_widget", null)
    }
}
