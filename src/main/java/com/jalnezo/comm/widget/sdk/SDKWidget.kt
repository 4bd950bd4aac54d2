/*
 * Base class for an in-app widget identified by a serial id. Subclasses supply the view through
 * onUpdateView and react to lifecycle, click and event callbacks. This class reads its settings
 * from class annotations and reaches shared services through AppWidgetCenter. Per-widget store,
 * style and trial data are looked up in the center's data store by the serial id. Launch helpers
 * build intents or PendingIntents carrying the widget id, system widget id and serial id as
 * extras, so the design, choose and purchase screens can tell which widget they serve. A bit mask
 * of pause sources, set by screen and privacy-tip callbacks, drives isPause.
 */
package com.jalnezo.comm.widget.sdk

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.dalsatec.core.utils.ToastUtils
import java.io.File
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import unnamed.AlphaConverter
import unnamed.AppContextHolder
import unnamed.AppPreferences2
import unnamed.ComponentAdapter
import unnamed.DesignFragment
import unnamed.GlobalStore
import unnamed.Logger
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetProvider
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetStore
import unnamed.WidgetStyle
import unnamed.WidgetUtils
import unnamed.WidgetView

/**
 * Each instance is tied to one widgetSerialId, the key for its store, style, trial info, cache
 * directory and launch extras.
 */
abstract class SDKWidget(
    val context: Context,
    @JvmField protected val widgetSerialId: String
) {
    companion object {
        private const val TAG = "SDKWidget"

        /**
         * 启用第几天
         */
        fun needVipTips(trialDay: Int = 1, widgetSerialId: String): Boolean {
            // Returns true only for a non-VIP user whose recorded trial began at least trialDay
            // days ago. With no trial record it returns false, so a widget that never started a
            // trial shows no tip.
            if (RaccoonComm.isVip()) {
                return false
            }
            val trialInfo = AppWidgetCenter.get().dataStore.getTrialInfo(widgetSerialId)
                ?: return false
            // For trialDay 1, 1*24*3600 gives 86400 as an Int, and multiplying by 1000L gives
            // 86,400,000 ms as a Long. Because of abs, a start time in the future also counts by
            // its distance from now.
            val expire = abs(System.currentTimeMillis() - trialInfo.startTime) >= trialDay * 24 * 3600 * 1000L
            if (expire) {
                return true
            }
            return false
        }

        /**
         * 暂停来源是屏幕
         */
        const val PAUSE_STATE_SCREEN = 1 shl 0

        /**
         * 暂停来源是隐私政策提示
         */
        const val PAUSE_STATE_PRIVACY_POLICY_TIPS = 1 shl 1
    }

    /**
     * When set, notifyWidget calls this listener instead of asking AppWidgetCenter to refresh the
     * widget.
     */
    open var onRefreshListener: OnRefreshListener? = null
    /**
     * Bit mask of pause sources: bit 0 is the screen and bit 1 is privacy-policy tips. Only
     * onScreen and onPrivacyPolicyTips change it, and any set bit makes isPause true.
     */
    var pauseState = 0
        private set

    /**
     * Read once from the subclass's WidgetInfo3 annotation. A subclass without it throws
     * NullPointerException on first access, which every launch helper reading configure.widgetId
     * triggers.
     */
    open val configure: WidgetInfo3 by lazy {
        this.javaClass.getAnnotation(WidgetInfo3::class.java)!!
    }

    /**
     * Unlike configure, a missing WidgetDesign2 annotation raises a RuntimeException naming the
     * class, on first access.
     */
    open val designClass: Class<out DesignFragment> by lazy {
        val c = this::class.java
        c.getAnnotation(WidgetDesign2::class.java)?.value?.java
            ?: throw RuntimeException("未配置 DesignFragment ${c.name}")
    }

    /**
     * Null when the subclass has no WidgetProvider annotation.
     */
    open val widgetProvider: Class<out AppWidgetProvider>? by lazy {
        this.javaClass.getAnnotation(WidgetProvider::class.java)?.value?.java
    }

    fun getDesignActivity(res: WidgetResources) =
        getDesignActivity(res.systemWidgetId, null)

    @JvmOverloads
    fun startDesignActivity(context: Context, intent: Intent? = null) {
        // A caller-supplied intent is reused and changed in place, so extras it already carries,
        // such as check_tab_name from startDesignActivityCheckTab, travel along with the ids added
        // here.
        val i = intent ?: Intent()
        i.setClass(context, AppWidgetCenter.get().componentAdapter.getWidgetDesignFullActivity())
        // NEW_TASK lets a context that is not an Activity start the screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("_widget_serial_id", widgetSerialId)
        i.putExtra("_widget_id", configure.widgetId)
        context.startActivity(i)
    }

    fun toast(msg: String?) {
        ToastUtils.show(msg)
    }

    fun toast(msg: Int) {
        ToastUtils.show(msg)
    }

    private fun getDesignActivity(systemWidgetId: Int, extra: Intent?): PendingIntent {
        // The same counter value goes into both the data URI and the request code. PendingIntents
        // with an equal request code and filter-equal intents share one token, and
        // FLAG_UPDATE_CURRENT would then overwrite the earlier extras, so varying both keeps each
        // click target separate.
        val inc = AlphaConverter.inc()
        val intent = (extra ?: Intent()).apply {
            data = Uri.parse(
                String.format(
                    Locale.getDefault(),
                    "go_design?_widget_id=%d&_system_widget_id=%d&_widget_serial_id=%s&_inc=%d",
                    configure.widgetId,
                    systemWidgetId,
                    widgetSerialId,
                    inc
                )
            )
            setClass(
                AppContextHolder.get(),
                AppWidgetCenter.get().componentAdapter.getWidgetDesignFullActivity()
            )
            putExtra("_system_widget_id", systemWidgetId)
            putExtra("_widget_serial_id", widgetSerialId)
            putExtra("_widget_serial_id", widgetSerialId)
            putExtra("_widget_id", configure.widgetId)
            putExtra("_from", "PendingIntent")
            // Assigning flags replaces any flags the passed-in extra intent already had.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // From API 31 a PendingIntent must declare its mutability, so the mutable flag is added
        // only there; older versions get FLAG_UPDATE_CURRENT alone.
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE // Or with FLAG_MUTABLE on Android S+
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getActivity(
            AppContextHolder.get(),
            inc,
            intent,
            flags
        )
    }

    fun toast(format: String?, vararg args: Any?) {
        // With no arguments the text is shown as-is, so a literal percent sign is not parsed as a
        // format. With arguments, a null format throws.
        if (args.isEmpty()) {
            toast(format)
            return
        }
        toast(String.format(format!!, *args))
    }

    fun toast(stringId: Int, vararg args: Any?) {
        toast(String.format(context.getString(stringId), *args))
    }

    fun toast(tip: Boolean, stringId: Int) {
        if (tip) {
            ToastUtils.show(stringId)
        }
    }

    open fun call(obj: Any?) {
        onCall(obj)
    }

    /**
     * Unlike getActivity, this keeps the caller's flags, adds NEW_TASK and sets no data URI. The
     * caller's intent therefore decides whether two results differ beyond the request code.
     */
    open fun createActivityPendingIntent(systemWidgetId: Int, intent: Intent): PendingIntent {
        val inc = AlphaConverter.inc()
        intent.putExtra("_system_widget_id", systemWidgetId)
        intent.putExtra("_serial_id", widgetSerialId)
        intent.putExtra("_widget_id", configure.widgetId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE // Or with FLAG_MUTABLE on Android S+
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getActivity(AppContextHolder.get(), inc, intent, flags)
    }

    fun forceRefreshWidget() {
        WidgetUtils.refreshWidget()
    }

    /**
     * The passed intent is changed in place: its data URI, extras and flags are overwritten before
     * it is wrapped.
     */
    fun getActivity(systemWidgetId: Int, intent: Intent): PendingIntent {
        val inc = AlphaConverter.inc()
        intent.apply {
            setData(
                Uri.parse(
                    java.lang.String.format(
                        Locale.getDefault(),
                        "go_activity?_widget_id=%d&_system_widget_id=%d&_serial_id=%s&_inc=%d",
                        configure.widgetId,
                        systemWidgetId,
                        widgetSerialId,
                        inc
                    )
                )
            )
            putExtra("_system_widget_id", systemWidgetId)
            putExtra("_widget_serial_id", widgetSerialId)
            putExtra("_widget_id", configure.widgetId)
            putExtra("_from", "PendingIntent")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE // Or with FLAG_MUTABLE on Android S+
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getActivity(
            AppContextHolder.get(),
            inc,
            intent,
            flags
        )
    }

    /**
     * Works like getDesignActivity, but also asks the design screen to open the tab named
     * tabLabel.
     */
    fun getDesignActivityCheckTab(res: WidgetResources, tabLabel: String?): PendingIntent {
        return getDesignActivity(res.systemWidgetId, Intent().apply {
            putExtra("check_tab_name", tabLabel)
        })
    }

    fun getGlobalStore(): GlobalStore {
        return AppWidgetCenter.get().widgetGlobalStore
    }

    /**
     * Looked up by serial id on every call rather than cached here.
     */
    fun getStore(): WidgetStore {
        return AppWidgetCenter.get().dataStore.getWidgetStore(widgetSerialId)
    }

    fun getStyle(): WidgetStyle {
        return AppWidgetCenter.get().dataStore.getWidgetStyle(widgetSerialId)
    }

    // the same three, as properties, the way the Kotlin widgets read them
    val globalStore: GlobalStore
        /**
         * The JvmName annotations give these getters JVM names that do not clash with
         * getGlobalStore, getStore and getStyle.
         */
        @JvmName("globalStoreProperty") get() = getGlobalStore()

    val store: WidgetStore
        @JvmName("storeProperty") get() = getStore()

    val style: WidgetStyle
        @JvmName("styleProperty") get() = getStyle()

    fun getWidgetSerialId(): String {
        return widgetSerialId
    }

    open fun getWidgetCacheDir(): File {
        // Falls back to the internal cache when external storage is unavailable. The returned
        // directory, cache/.widget/<serial id>, is not created here.
        val cache = context.externalCacheDir ?: context.cacheDir
        return File(cache, ".widget" + File.separator + widgetSerialId)
    }

    open fun isDefaultWidget(): Boolean {
        return false
    }

    fun isPause(): Boolean {
        return pauseState != 0
    }

    fun notifyTimeline() {
    }

    fun notifyWidget() {
        // onNotify returns Unit, never null, so the elvis branch runs only when no listener is
        // set.
        onRefreshListener?.onNotify() ?: AppWidgetCenter.get().notifyWidget(widgetSerialId)
    }

    fun notifyWidgetListView(systemWidgetId: Int, listViewId: Int) {
        // -1 stands for no system widget, and the call is skipped then.
        if (systemWidgetId != -1) {
            AppWidgetManager.getInstance(context)
                .notifyAppWidgetViewDataChanged(systemWidgetId, listViewId)
        }
    }

    open fun onAppWidgetOptionsChanged(style: WidgetStyle, newOptions: Bundle) {}

    open fun onAttachToDesktop(systemWidgetId: Int) {
        Logger.log(
            Log.DEBUG, TAG,
            "onAttachToDesktop systemWidgetId=$systemWidgetId class=${this.javaClass}"
        )
    }

    open fun onCall(obj: Any?) {}

    open fun onCancelFavorite() {
        Logger.log(Log.DEBUG, TAG, "onDelete " + this::class.java.name)
    }

    /**
     * @param viewId widget view 中被绑定点击事件的view
     */
    open fun onClick(context: Context, intent: CyIntent, viewId: Int) {}
    open fun onCreate(res: WidgetResources) {
        Logger.log(Log.DEBUG, TAG, "onCreate class=" + this::class.java)
    }

    open fun onCreateRemoteViewsFactory(adapterName: String?): WidgetRemoteViewsFactory? {
        return null
    }

    /**
     * By default the design preview is built from the WidgetView that onUpdateView returns, so a
     * subclass overrides this only when the preview must differ.
     */
    open fun onDesignPreviewView(res: WidgetResources): View = onUpdateView(res).apply(res.context, null)
    open fun onDestroy() {
        Logger.log(Log.DEBUG, TAG, "onDestroy " + this::class.java.name)
    }

    open fun onDetachFromDesktop(systemWidgetId: Int) {
        Logger.log(
            Log.DEBUG, TAG,
            "onDetachFromDesktop systemWidgetId=$systemWidgetId class=${this.javaClass}"
        )
    }

    open fun onEvent(action: String, bundle: Bundle) {
        // Login and logout both trigger notifyWidget; any other action is ignored.
        when (action) {
            "ACTION_LOGIN" -> notifyWidget()
            "ACTION_LOGOUT" -> notifyWidget()
        }
    }

    /**
     * @param viewId   widget view 中被绑定点击事件的view
     * @param listViewId List view Id
     */
    open fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {}
    open fun onItemPreviewView(res: WidgetResources): View {
        return onDesignPreviewView(res)
    }

    open fun onPause() {}

    fun onPrivacyPolicyTips(isTips: Boolean) {
        // Kotlin's infix and/or bind left to right, so this reads (pauseState and not-bit-1) or
        // (bit 1 if isTips). It clears bit 1, sets it again only when isTips is true, and leaves
        // the screen bit alone. Example: state 3 with isTips false gives 3 and ~2 = 1.
        pauseState = pauseState and PAUSE_STATE_PRIVACY_POLICY_TIPS.inv() or
                if (isTips) PAUSE_STATE_PRIVACY_POLICY_TIPS else 0
    }

    open fun onRestored(oldWidgetId: Int, newWidgetId: Int, oldSerialId: String, newSerialId: String) {}

    open fun onResume() {}

    open fun onScreen(isOn: Boolean) {
        // Screen off sets bit 0 and screen on clears it. Example: state 2 (tips shown) with isOn
        // false gives (2 and ~1) or 1 = 3, so the widget stays paused until both sources clear.
        pauseState = pauseState and PAUSE_STATE_SCREEN.inv() or
                if (isOn) 0 else PAUSE_STATE_SCREEN
    }

    open fun onTimeline(res: WidgetResources): Boolean {
        return false
    }

    /**
     * @param viewId widget view 中被绑定点击事件的view
     */
    open fun onTouch(context: Context, intent: CyIntent, viewId: Int): Boolean {
        return false
    }

    /**
     * The one member subclasses must implement; the preview helpers call it as well.
     */
    abstract fun onUpdateView(res: WidgetResources): WidgetView

    fun startDesignActivityCheckTab(context: Context, tabName: String?) {
        startDesignActivity(context, Intent().apply {
            putExtra("check_tab_name", tabName)
        })
    }

    fun startWidgetChooseActivity(context: Context, systemWidgetId: Int) {
        val intent = Intent().apply {
            setClass(context, AppWidgetCenter.get().componentAdapter.getWidgetChooseActivity())
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("_system_widget_id", systemWidgetId)
            // Besides the ids, the choose screen receives the required size and the resize
            // permissions from the WidgetInfo3 annotation.
            putExtra("_need_width", configure.needWidth)
            putExtra("_need_height", configure.needHeight)
            putExtra("_can_ver_resize", configure.canVerResize)
            putExtra("_can_hor_resize", configure.canHorResize)
            putExtra("_widget_serial_id", widgetSerialId)
            putExtra("_widget_id", configure.widgetId)
            putExtra("_from", "PendingIntent")
        }
        context.startActivity(intent)
    }

    /**
     * 打开订阅界面
     */
    fun startWidgetPurchaseActivity(context: Context) {
        val intent = Intent().apply {
            setClass(context, AppWidgetCenter.get().componentAdapter.getPurchaseActivity())
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 编辑模式
     */
    fun widgetEditMode(isOpen: Boolean) {
        AppWidgetCenter.get().componentAdapter as ComponentAdapter
        // Stores the edit-mode switch under change_tip_widget, then calls
        // WidgetUtils.refreshWidget so widgets are redrawn with it.
        AppPreferences2.editor.putBoolean("change_tip_widget", isOpen)
        WidgetUtils.refreshWidget()
    }

    interface OnRefreshListener {
        fun onNotify()
    }
}
