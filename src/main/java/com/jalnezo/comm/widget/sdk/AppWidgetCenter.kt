/*
 * Keeps the app's desktop widgets in step with the launcher by mapping each system widget id to a
 * live SDKWidget, and hands out a shared instance through get(). Setup runs in a fixed order:
 * setServiceAdapter supplies componentAdapter, register, registerDefaultWidget and
 * registerPrivacyPolicyTipWidget turn annotated classes into WidgetInfo, and init opens the Room
 * database and scans the action handlers. Launcher callbacks and routed intents resolve a
 * WidgetAttachment through the findOrCreateRunningWidget overloads or findMIUIWidget. These check
 * runningWidgets, the stored mappings and any pending pin request, in that order. notifyWidget
 * then renders each widget: it moves to the main thread, swaps in a privacy tip widget until
 * consent is given, and builds and pushes the RemoteViews on executorService.
 */
package com.jalnezo.comm.widget.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.room.Room
import com.example.raccoon.dialogwidget.app.AppCoreService
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.google.gson.Gson
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils
import com.dalsatec.core.BaseApplication
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import unnamed.ActionHandler
import unnamed.ActionMapping
import unnamed.ActionParam
import unnamed.AppContextHolder
import unnamed.AssetReader
import unnamed.ByteFormatter
import unnamed.ComponentAdapter
import unnamed.WidgetDesign2 as DesignConfigure
import unnamed.EmptyRemoteViewsFactory
import unnamed.GlobalStore
import unnamed.IdGenerator
import unnamed.Logger
import unnamed.MigrationV1ToV2
import unnamed.MigrationV2ToV3
import unnamed.Pair2
import unnamed.BackgroundDefaults
import unnamed.RemoteListAdapter
import unnamed.ServiceHolder
import unnamed.TrialInfo
import unnamed.UserStateHolder
import unnamed.WidgetCache
import unnamed.ComponentAdapter as WidgetComponentAdapter
import unnamed.WidgetInfo3 as WidgetConfig
import com.jalnezo.comm.widget.sdk.WidgetCreatorData
import unnamed.WidgetDataStore
import com.jalnezo.comm.widget.sdk.WidgetInfo
import unnamed.WidgetRemoteViewsFactory
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.MiscTaskRunnable

/**
 * Open so that subclasses can override the hooks marked open. Everything except the database
 * handle is held per instance, and the companion keeps one eager instance.
 */
open class AppWidgetCenter {
    /**
     * Assigned only by setServiceAdapter. render, postRemoteViews and classMap all go through it,
     * and newWidgetInfo reads it, so the adapter must be set before any register call, not just
     * before rendering.
     */
    lateinit var componentAdapter: ComponentAdapter
        private set

    /**
     * Set by init. Every WidgetResources, every file path and every reflective widget constructor
     * uses it, so no widget can be built before init has run.
     */
    lateinit var context: Context
        private set

    /**
     * Set by registerDefaultWidget. This is the fallback info whenever a mapping or widget id
     * resolves to nothing, and it is also the info passed into most DESIGN resources. It is never
     * added to widgetInfoManager.
     */
    private lateinit var defaultSdkWidgetInfo: WidgetInfo

    /**
     * Flag only, written and read through the enableClickVibrator pair. widgetClickVibrator
     * consults it.
     */
    private var mEnableClickVibrator = false

    /**
     * In-memory pending pin request written by createWidgetToDesktop. The system-id
     * findOrCreateRunningWidget consumes it once. The MMKV "will_create_widget" copy of the same
     * request outlives the process and is read by findMIUIWidget and notifyWidget.
     */
    private var mWidgetCreatorData: WidgetCreatorData? = null

    /**
     * Set by registerPrivacyPolicyTipWidget. Its widgetId identifies clicks aimed at the tip
     * widget, and it builds each attachment's currentWidget while consent is missing.
     */
    private lateinit var privacyPolicyTipWidgetInfo: WidgetInfo

    /**
     * Only stored and logged here, through the two widgetOrientation methods.
     */
    private var widgetOrientation = 0

    /**
     * Registry filled by register. Lookups by class and by widget id both go through it, and the
     * default and privacy tip infos are not in it.
     */
    private val widgetInfoManager: WidgetInfoManager = WidgetInfoManager()

    /**
     * Live attachments, looked up both by serial id and by system widget id. An attachment is
     * found by system id only after attachToDesktop followed by putOrUpdate, which is why those
     * two calls always appear together.
     */
    private val runningWidgets: RunningFavoriteWidgetManager = RunningFavoriteWidgetManager()

    /**
     * Design previews keyed by serial id. The eviction listener that init installs releases an
     * evicted preview on the main thread.
     */
    private val previewWidgetCache: WidgetCache<String, WidgetAttachment> by lazy(
        AppWidgetCenterPreviewWidgetCacheClosure2
    )
    /**
     * One preview widget per widget class, shared by every item preview of that type. When evicted
     * it is only logged, not destroyed.
     */
    private val itemPreviewWidgetCache: WidgetCache<Class<out SDKWidget>, SDKWidget> by lazy(
        AppWidgetCenterItemPreviewWidgetCacheClosure2
    )
    /**
     * Lazy so that the context from init exists before the first use.
     */
    private val appWidgetManager: AppWidgetManager by lazy { AppWidgetManager.getInstance(context) }

    private val mappingManager: MappingManager by lazy(AppWidgetCenterMappingManagerClosure2)

    val dataStore: WidgetDataStore by lazy(AppWidgetCenterDataStoreClosure2)

    open val widgetGlobalStore: GlobalStore by lazy(AppWidgetCenterWidgetGlobalStoreClosure2)

    /**
     * Runs file deletion and RemoteViews building off the calling thread.
     */
    private val executorService: ExecutorService by lazy(AppWidgetCenterExecutorServiceClosure2)

    // re-checks the auto updated widgets some time after the last onUpdate
    val mDelayInspectAutoNotifyAllWidget = Runnable {
        Logger.log(Log.DEBUG, TAG, "delay inspect auto notify all widget")
        // One snapshot of all mappings is handed to the per-widget closure, so every running
        // widget is checked against the same table.
        val allMappings = dataStore.getAllMappings()
        runningWidgets.forEach(AppWidgetCenterMDelayInspectAutoNotifyAllWidgetClosure1x1(allMappings, this))
    }

    /**
     * Call on a thread that has a Looper, normally the main thread, because clearCache registers
     * an idle handler on the calling thread's queue. The database is built first because that
     * handler and every dataStore access use it.
     */
    fun init(context: Context) {
        this.context = context
        // The database is built once per process, and later init calls reuse the stored instance.
        if (WidgetDatabase.instance == null) {
            val builder =
                Room.databaseBuilder(context.applicationContext, WidgetDatabase::class.java, "comm_widget.db")
            // DAO calls such as getAllTrialInfo in the idle handler run on the main thread, which
            // Room rejects unless main-thread queries are allowed.
            builder.allowMainThreadQueries()
            // If the schema version has no migration path through the two steps below, Room drops
            // and recreates the tables instead of failing to open.
            builder.fallbackToDestructiveMigration()
            builder.addMigrations(MigrationV1ToV2(1, 2)) // 1->2
            builder.addMigrations(MigrationV2ToV3(2, 3)) // 2->3
            WidgetDatabase.instance = builder.build()
        }

        clearCache()
        // A pin request left over from an earlier run is discarded here, so findMIUIWidget or
        // notifyWidget cannot bind a stale serial to a new placement.
        SDKWidgetMMKVUtils.commWidgetStore.remove("will_create_widget")
        mappingManager.scanMapping(this)

        val previewCache = previewWidgetCache
        // Each evicted preview is wrapped in MiscTaskRunnable and run on the main thread: inline
        // when already there, otherwise posted. Release therefore never runs on a background
        // caller's thread.
        val previewEvictionListener = WidgetCache.EvictionListener<String, WidgetAttachment> { _, widgetData ->
            val release = MiscTaskRunnable(0, widgetData)
            if (Looper.getMainLooper() == Looper.myLooper()) {
                release.run()
            } else {
                BaseApplication.postMain(release)
            }
        }
        synchronized(previewEvictionListener) {
            // The listener is set while holding the cache's own monitor, the same lock taken when
            // a preview is pulled out of the cache during desktop creation.
            synchronized(previewCache) {
                previewCache.evictionListener = previewEvictionListener
            }
        }

        val itemCache = itemPreviewWidgetCache
        // Item preview widgets are only logged on eviction. Nothing calls onDestroy on them here.
        val itemEvictionListener = WidgetCache.EvictionListener<Class<out SDKWidget>, SDKWidget> { clazz, widget ->
            logItemWidgetReleased(clazz, widget)
        }
        synchronized(itemEvictionListener) {
            synchronized(itemCache) {
                itemCache.evictionListener = itemEvictionListener
            }
        }
    }

    /**
     * The idle handler runs once, the first time the calling thread's queue goes idle, so cleanup
     * waits until startup work has drained.
     */
    private fun clearCache() {
        Looper.myQueue().addIdleHandler {
            Logger.log(Log.DEBUG, TAG, "idleHandler clearCache")
            dataStore.clearAll()
            // The trial list is read on the looper thread, so the background scan compares
            // directory names against a fixed snapshot.
            val trialInfoList = WidgetDatabase.instance.widgetDao().getAllTrialInfo()
            executorService.execute { deleteStaleWidgetDirs(trialInfoList) }
            executorService.execute { deleteDesignWidgetDir() }
            // Returning false unregisters the idle handler after its single run.
            false
        }
    }

    /**
     * Keeps only the .widget subdirectories named after a serial id that still has trial info. For
     * example, with children "a1" and "b2" and a single trial serial "a1", only b2 is deleted.
     */
    private fun deleteStaleWidgetDirs(
        trialInfoList: List<TrialInfo>
    ) {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files dir is used instead. Every other path in this class uses the same fallback.
        val baseDir = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(baseDir, ".widget")
        if (!dir.exists()) {
            return
        }
        // A plain file occupying the .widget name is removed so that the directory layout can be
        // recreated.
        if (dir.isFile) {
            dir.delete()
            return
        }
        val childFiles = dir.listFiles()
        if (null == childFiles) {
            return
        }
        for (widgetDir in childFiles) {
            Logger.log(Log.DEBUG, TAG, "childWidgetDir=${widgetDir.absolutePath}")
            val widgetSerialId = widgetDir.name
            // Linear search for each directory, so the cost grows with directories times trial
            // entries.
            val findWidgetInfo = trialInfoList.find { it.serialId == widgetSerialId }
            if (findWidgetInfo == null) {
                Logger.log(Log.DEBUG, TAG, "clearCache delete dir=${widgetDir.absolutePath}")
                AssetReader.deleteRecursively(widgetDir)
            } else {
                Logger.log(Log.DEBUG, TAG, "has widget dir widgetSerialId=${findWidgetInfo.serialId}")
            }
        }
    }

    /**
     * delete the .widget_design directory
     */
    fun deleteDesignWidgetDir() {
        // Uses the same external-or-internal base as .widget. clearCache runs this on
        // executorService, and it does nothing when the directory is absent.
        val baseDir = context.getExternalFilesDir(null) ?: context.filesDir
        val widgetDir = File(baseDir, ".widget_design")
        if (!widgetDir.exists()) {
            return
        }
        Logger.log(Log.DEBUG, TAG, "clearCache delete widget_design: $widgetDir")
        AssetReader.deleteRecursively(widgetDir)
    }

    fun getRegisterWidgets(): List<WidgetInfo> {
        return widgetInfoManager.getAllData()
    }

    /**
     * Clears both the in-memory and the persisted pending request. After this, a pin callback
     * falls through to the default widget path.
     */
    open fun cleatCreateWidgetCache() {
        mWidgetCreatorData = null
        SDKWidgetMMKVUtils.commWidgetStore.remove("will_create_widget")
    }

    @Throws(RuntimeException::class)
    fun getWidgetInfo(clazz: Class<out SDKWidget>): WidgetInfo {
        // Unregistered classes, including the default and privacy tip classes unless they were
        // also passed to register, throw instead of returning null.
        return widgetInfoManager.findByClass(clazz)
            ?: throw RuntimeException("widget class not found: ${clazz.name}")
    }

    fun getWidgetInfoByWidgetId(widgetId: Int): WidgetInfo? {
        // Returns null for -1 and for any id that register never added, which sends callers to
        // their default-widget fallbacks.
        val widgetInfo = widgetInfoManager.findByWidgetId(widgetId)
        if (null != widgetInfo) {
            return widgetInfo
        }
        Logger.log(Log.DEBUG, TAG, "widget un register widget_id=$widgetId")
        return null
    }

    fun getWidgetRes(
        widgetSerialId: String,
        systemWidgetId: Int
    ): WidgetResources {
        // Resolving by serial may create and cache a widget as a side effect. The resources then
        // carry that attachment's info and the stored style, and are rendered by the adapter
        // before being returned.
        val widgetData = findOrCreateRunningWidget(widgetSerialId)
        val res = WidgetResources(
            WidgetRenderType.DESKTOP, context, widgetData.callback,
            widgetSerialId, systemWidgetId, dataStore.getWidgetStyle(widgetSerialId)
        )
        componentAdapter.render(res)
        return res
    }

    private fun findOrCreateRunningWidget(widgetSerialId: String): WidgetAttachment {
        val trialInfo = dataStore.getTrialInfo(widgetSerialId)
        // Uses -1 when the serial has no trial info, and getWidgetInfoByWidgetId then decides
        // whether that resolves to anything.
        return findOrCreateRunningWidget(widgetSerialId, trialInfo?.widgetId ?: -1)
    }

    private fun findOrCreateRunningWidget(
        widgetSerialId: String,
        widgetId: Int
    ): WidgetAttachment {
        var widgetData = runningWidgets.get(widgetSerialId)
        // Reused only when the running attachment's info has the requested widget id. For example,
        // serial "s" running as widget id 7 but requested as 9 is destroyed and rebuilt as 9.
        if (null != widgetData && widgetData.callback?.widgetId == widgetId) {
            Logger.log(Log.DEBUG, TAG, "use cache serialId=$widgetSerialId, wgtId=$widgetId")
            return widgetData
        }
        if (null != widgetData) {
            // The old attachment is removed before onDestroy so that the serial maps only to the
            // replacement afterwards.
            runningWidgets.remove(widgetData.widgetSerialId)
            widgetData.widget.onDestroy()
        }
        val widgetInfo = getWidgetInfoByWidgetId(widgetId)
        // An unregistered id yields a default widget with an empty style under the same serial.
        if (null == widgetInfo) {
            val widgetResources = WidgetResources(
                WidgetRenderType.DESIGN, context, defaultSdkWidgetInfo,
                widgetSerialId, -1, WidgetStyle()
            )
            val defaultWidget = createDefaultWidget(widgetSerialId)
            defaultWidget.onCreate(widgetResources)
            widgetData = WidgetAttachment(defaultWidget, defaultSdkWidgetInfo)
            runningWidgets.putOrUpdate(widgetData)
            return widgetData
        }
        // A registered widget gets its stored style and is created with DESKTOP resources. It is
        // not attached to any system id here, so callers must call attachToDesktop and then
        // putOrUpdate.
        val style = getWidgetStyle(widgetSerialId)
        val widgetResources = WidgetResources(
            WidgetRenderType.DESKTOP, context, defaultSdkWidgetInfo, widgetSerialId, -1, style
        )
        val widget = createWidget(widgetSerialId, widgetInfo)
        widget.onCreate(widgetResources)
        widgetData = WidgetAttachment(widget, widgetInfo)
        runningWidgets.putOrUpdate(widgetData)

        Logger.log(Log.DEBUG, TAG, "create new serialId=$widgetSerialId, wgtId=$widgetId")
        return widgetData
    }

    /**
     * Resolution order: a running attachment that matches the stored mapping; then a running
     * default widget when no mapping exists; otherwise the stale attachment is destroyed and the
     * mapped registered widget is reused by serial or created. Failing that, a pending pin request
     * becomes the widget; as a last resort a fresh default widget is sized from the launcher's
     * limits.
     */
    private fun findOrCreateRunningWidget(
        systemWidgetId: Int,
        minWidth: Int = 1,
        minHeight: Int = 1,
        canVerResize: Boolean = true,
        canHorResize: Boolean = true
    ): WidgetAttachment {
        val table = dataStore.getMappingBySystemId(systemWidgetId)
        var widgetData: WidgetAttachment? = runningWidgets.get(systemWidgetId)
        // The mapping and the running widget agree on the widget id, so nothing is rebuilt.
        if (table != null && widgetData != null && table.widgetId == widgetData.callback.widgetId) {
            Logger.log(
                3, TAG,
                "findWidget use running widget systemWidgetId=$systemWidgetId, widgetId=${widgetData.callback.widgetId}"
            )
            return widgetData
        }
        // An unconfigured placement already showing the default widget keeps it, so repeated
        // callbacks do not recreate it.
        if (table == null && widgetData != null) {
            val runningInfo = widgetData.callback
            if (runningInfo != null && runningInfo.widgetId == defaultSdkWidgetInfo.widgetId) {
                Logger.log(Log.DEBUG, TAG, "findWidget use default widget systemWidgetId=$systemWidgetId")
                return widgetData
            }
        }
        if (widgetData != null) {
            runningWidgets.remove(widgetData.widgetSerialId)
            widgetData.widget.onDestroy()
        }
        // A mapping whose widget id is unregistered yields null here and falls through to the pin
        // request or default branches.
        val widgetInfo = if (table != null) getWidgetInfoByWidgetId(table.widgetId) else null
        if (widgetInfo != null) {
            if (table != null) {
                // The same serial may already run for another placement, in which case that
                // attachment is returned.
                widgetData = runningWidgets.get(table.serialId!!)
            }
            if (widgetData == null) {
                val widget = createWidget(table!!.serialId, widgetInfo)
                val style = getWidgetStyle(table.serialId)
                widget.onCreate(
                    WidgetResources(
                        WidgetRenderType.DESIGN, context, defaultSdkWidgetInfo,
                        table.serialId, -1, style
                    )
                )
                val newWidgetData = WidgetAttachment(widget, widgetInfo)
                // Attached before putOrUpdate so that the system-id index finds it on the next
                // callback.
                newWidgetData.attachToDesktop(systemWidgetId)
                runningWidgets.putOrUpdate(newWidgetData)
                return newWidgetData
            }
            return widgetData
        }
        val creatorData = mWidgetCreatorData
        if (creatorData != null) {
            // The request is cleared before use, so a second pin callback cannot consume it again.
            mWidgetCreatorData = null
            val creatorWidgetInfo = getWidgetInfoByWidgetId(creatorData.widgetId)
            val cachePair = previewWidgetCache.get(creatorData.serialId)
            val widget: SDKWidget
            if (cachePair != null) {
                // the design preview widget becomes the desktop widget, so it leaves the cache without release
                val cache = previewWidgetCache
                val cacheKey = creatorData.serialId
                // Holds the cache monitor, the same lock init took when installing the eviction
                // listener.
                synchronized(cache) {
                    val entry = cache.map.remove(cacheKey)
                    if (entry != null) {
                        entry.value = null
                    }
                }
                widget = cachePair.second.widget
                widget.onAttachToDesktop(systemWidgetId)
                dataStore.saveMapping(
                    systemWidgetId, creatorWidgetInfo!!.widgetId, creatorData.serialId,
                    creatorData.style.values.toString(), false
                )
            } else {
                // With no cached preview, changeWidgetInner builds the widget, saves the mapping
                // and renders it. A creator widget id that is not registered makes the !! throw.
                widget = changeWidgetInner(
                    systemWidgetId, creatorData.serialId, creatorWidgetInfo!!, creatorData.style
                )
            }
            val newWidgetData = WidgetAttachment(widget, creatorWidgetInfo)
            newWidgetData.attachToDesktop(systemWidgetId)
            runningWidgets.putOrUpdate(newWidgetData)
            val createSuccessIntent = Intent("widget_center__create_widget_success")
            // The broadcast is limited to this app's own package.
            createSuccessIntent.setPackage(context.packageName)
            context.sendBroadcast(createSuccessIntent)
            return newWidgetData
        }
        // No mapping is saved for this default widget, so later callbacks for this id take the
        // running-default branch above.
        val serialId = IdGenerator.get()
        val defaultWidget = createDefaultWidget(serialId!!, minWidth, minHeight, canVerResize, canHorResize)
        val newWidgetData = WidgetAttachment(defaultWidget, defaultSdkWidgetInfo)
        newWidgetData.attachToDesktop(systemWidgetId)
        runningWidgets.putOrUpdate(newWidgetData)
        return newWidgetData
    }

    /**
     * Neither calls onCreate nor registers in runningWidgets. The caller owns both steps.
     * Unregistered ids get the default widget.
     */
    open fun createWidget(widgetSerialId: String, widgetId: Int): WidgetAttachment {
        val widgetInfo = getWidgetInfoByWidgetId(widgetId)
        if (widgetInfo == null) {
            val defaultWidget = createDefaultWidget(widgetSerialId)
            return WidgetAttachment(defaultWidget, defaultSdkWidgetInfo)
        }
        val widget = createWidget(widgetSerialId, widgetInfo)
        return WidgetAttachment(widget, widgetInfo)
    }

    /**
     * Every widget class needs a public (Context, String) constructor. Any failure, whether a
     * missing constructor, an exception inside the constructor or a failed cast, is printed and
     * rethrown as a RuntimeException without the cause attached.
     */
    private fun createWidget(
        serialId: String, widgetInfo: WidgetInfo
    ): SDKWidget {
        val widget = try {
            val widgetClass = widgetInfo.widgetClass
            val constructor = widgetClass.getConstructor(
                Context::class.java,
                String::class.java
            )
            val widget = constructor.newInstance(context, serialId) as SDKWidget
            Logger.log(
                3, TAG,
                "create widget class=${widgetClass.simpleName}, serialId=${serialId}, addr=$widget"
            )
            widget
        } catch (e: Throwable) {
            e.printStackTrace()
            throw RuntimeException(
                "create widget error class=${
                    widgetInfo.widgetClass.name
                }, serialId=$serialId"
            )
        }
        return widget
    }

    private fun createDefaultWidget(
        widgetSerialId: String,
        minWidth: Int = 1,
        minHeight: Int = 1,
        canVerResize: Boolean = true,
        canHorResize: Boolean = true
    ): SDKDefaultWidget {
        val widget = try {
            val widgetResources = WidgetResources(
                WidgetRenderType.DESIGN, context, defaultSdkWidgetInfo,
                widgetSerialId, -1, WidgetStyle()
            )
            val widgetClass = defaultSdkWidgetInfo.widgetClass
            val constructor = widgetClass.getConstructor(
                Context::class.java,
                String::class.java
            )
            val widget = constructor.newInstance(context, widgetSerialId) as SDKDefaultWidget
            // The size and resize limits are set before onCreate, so onCreate already sees the
            // launcher's minimums. With the defaults that is 1×1 and resizable both ways.
            widget.needWidth = minWidth
            widget.needHeight = minHeight
            widget.setCanVerResize(canVerResize)
            widget.setCanHorResize(canHorResize)
            widget.onCreate(widgetResources)
            Logger.log(
                3, TAG,
                "create default widget class=${defaultSdkWidgetInfo.widgetClass.simpleName}, addr=$widget"
            )
            widget
        } catch (e: Throwable) {
            e.printStackTrace()
            throw RuntimeException(
                "create default widget error widgetSerialId=$widgetSerialId" +
                        " ,class=${defaultSdkWidgetInfo.widgetClass}"
            )
        }
        return widget
    }

    private fun createPrivacyPolicyTipWidget(
        serialId: String
    ): SDKWidget {
        // The tip widget shares the serial id of the widget it stands in for.
        return createWidget(serialId, privacyPolicyTipWidgetInfo)
    }

    private fun deleteWidgetFile(widgetSerialId: String) {
        val widgetFile = AssetReader.widgetFile(widgetSerialId)
        // The path is computed now but deleted later on executorService, so the files may still
        // exist when this returns.
        executorService.execute { AssetReader.deleteRecursively(widgetFile) }
    }

    fun changeWidget(systemWidgetId: Int, widgetId: Int) {
        // Each overload without a serial draws a fresh one from IdGenerator, and a null style
        // becomes an empty WidgetStyle.
        changeWidget(systemWidgetId, widgetId, null)
    }

    fun changeWidget(systemWidgetId: Int, widgetId: Int, style: WidgetStyle?) {
        val serialId = IdGenerator.get()
        changeWidget(systemWidgetId, widgetId, serialId!!, style)
    }

    fun changeWidget(systemWidgetId: Int, sdkWidgetInfo: WidgetInfo) {
        val serialId = IdGenerator.get()
        val style = WidgetStyle()
        changeWidgetInner(systemWidgetId, serialId!!, sdkWidgetInfo, style)
    }

    fun changeWidget(systemWidgetId: Int, widgetId: Int, serialId: String, style: WidgetStyle?) {
        val widgetInfo = getWidgetInfoByWidgetId(widgetId)
        val widgetStyle = style ?: WidgetStyle()
        // An unregistered widgetId makes the !! throw before anything changes.
        changeWidgetInner(systemWidgetId, serialId, widgetInfo!!, widgetStyle)
    }

    /**
     * Replaces whatever a placement shows. Any running widget is destroyed and its mapping
     * removed, then the new widget is created, attached, indexed, persisted with its style values
     * as a string, and re-rendered.
     */
    private fun changeWidgetInner(
        systemWidgetId: Int,
        widgetSerialId: String,
        sdkWidgetInfo: WidgetInfo,
        style: WidgetStyle
    ): SDKWidget {
        Logger.log(
            3, TAG,
            "changeWidgetInner systemWidgetId=$systemWidgetId, style=$style, widgetSerialId=$widgetSerialId"
        )
        val oldWidgetData = runningWidgets.get(systemWidgetId)
        if (oldWidgetData != null) {
            oldWidgetData.widget.onDestroy()
            dataStore.removeMapping(systemWidgetId)
            deleteWidgetFile(widgetSerialId)
        }
        val widget = createWidget(widgetSerialId, sdkWidgetInfo)
        widget.onCreate(
            WidgetResources(
                WidgetRenderType.DESIGN, context, defaultSdkWidgetInfo,
                widgetSerialId, -1, style
            )
        )
        val widgetData = WidgetAttachment(widget, sdkWidgetInfo)
        widgetData.attachToDesktop(systemWidgetId)
        runningWidgets.putOrUpdate(widgetData)
        dataStore.saveMapping(systemWidgetId, sdkWidgetInfo.widgetId, widgetSerialId, style.values.toString(), false)
        // Re-renders at once so the launcher shows the replacement without waiting for an update
        // callback.
        notifyWidget(systemWidgetId)
        return widget
    }

    /**
     * Resolves a placement whose expected widget id comes from the launcher. In order, it reuses
     * the running widget, rebuilds from a mapping with the same id, or creates a new widget: from
     * the persisted pin request when its id matches, otherwise with a fresh serial. It then writes
     * an edit URI carrying this system id into the widget options.
     */
    private fun findMIUIWidget(
        systemWidgetId: Int,
        widgetId: Int
    ): WidgetAttachment {
        var widgetData: WidgetAttachment? =
            runningWidgets.get(systemWidgetId)
        if (null != widgetData && widgetData.callback?.widgetId == widgetId) {
            Logger.log(
                3, TAG,
                "use running widget systemWidgetId=$systemWidgetId, widgetId=$widgetId"
            )
            return widgetData
        }
        if (null != widgetData) {
            runningWidgets.remove(widgetData.widgetSerialId)
            widgetData.widget.onDestroy()
        }
        val table = dataStore.getMappingBySystemId(systemWidgetId)
        // Gson serialises a null mapping as the text "null", so a missing mapping still logs.
        Logger.log(Log.DEBUG, TAG, "table=${Gson().toJson(table)}")
        if (null != table && table.widgetId == widgetId) {
            val widgetInfo = getWidgetInfoByWidgetId(table.widgetId)
            val widget = createWidget(table.serialId, widgetInfo!!)
            val style = getWidgetStyle(table.serialId)
            val widgetResources = WidgetResources(
                WidgetRenderType.DESIGN, context, defaultSdkWidgetInfo,
                table.serialId, -1, style
            )
            widget.onCreate(widgetResources)
            widgetData = WidgetAttachment(widget, widgetInfo)
            runningWidgets.putOrUpdate(widgetData)
        } else {
            var serialId = IdGenerator.get()
            var widgetStyle = WidgetStyle()
            val store = SDKWidgetMMKVUtils.commWidgetStore
            // Gson returns null for a null JSON string, so a missing marker leaves data null.
            val willCreateWidget = store.decodeString("will_create_widget")
            val data = Gson().fromJson(
                willCreateWidget,
                SDKWidgetMMKVUtils.WillCreateWidgetBean::class.java
            ) as SDKWidgetMMKVUtils.WillCreateWidgetBean?
            var isOptionWidget = false
            // Consumed only for the same widget id. For example, a bean with widgetId 12 and a
            // launcher id of 12 reuses the bean's serial and saved style; with a launcher id of
            // 15, a fresh serial and empty style are used and the bean stays stored.
            if (data != null && data.widgetId == widgetId) {
                store.remove("will_create_widget")
                serialId = data.serialId
                widgetStyle = dataStore.getWidgetStyle(serialId)
                isOptionWidget = true
            }
            // An unregistered launcher widgetId makes the !! below throw.
            val widgetInfo = getWidgetInfoByWidgetId(widgetId)
            val widgetResources = WidgetResources(
                WidgetRenderType.DESIGN, context, defaultSdkWidgetInfo,
                serialId, -1, widgetStyle
            )
            val widget = createWidget(serialId!!, widgetInfo!!)
            widget.onCreate(widgetResources)
            widgetData = WidgetAttachment(widget, widgetInfo)
            runningWidgets.putOrUpdate(widgetData)
            Logger.log(
                3, TAG,
                "save mapping systemWidgetId=$systemWidgetId,widgetId=$widget,name=${widgetData.callback.widgetName}"
            )
            dataStore.saveMapping(
                systemWidgetId, widgetInfo.widgetId, serialId,
                widgetStyle.values.toString(), true
            )
            if (isOptionWidget) {
                val createSuccessIntent = Intent("widget_center__create_widget_success")
                createSuccessIntent.setPackage(context.packageName)
                context.sendBroadcast(createSuccessIntent)
            }
        }

        // Reached only after the attachment was rebuilt. The early return for a reused widget
        // skips rewriting the options.
        val options = appWidgetManager.getAppWidgetOptions(systemWidgetId)
        options.putString(
            "miuiEditUri",
            "raccoon://com.example.raccoon.dialogwidget/activity/widget/design_full?_system_widget_id=$systemWidgetId"
        )
        appWidgetManager.updateAppWidgetOptions(systemWidgetId, options)
        return widgetData
    }

    fun getWidgetRemoteViewsFactory(
        systemWidgetId: Int,
        serialId: String?,
        adapterName: String?
    ): WidgetRemoteViewsFactory? {
        // An unknown system id still resolves, possibly to a default widget, so a factory is
        // always found.
        val widget = findOrCreateRunningWidget(systemWidgetId).widget
        // A widget without a factory gets the shared empty factory, so the collection service
        // always has something to bind.
        val remoteViewsFactory: WidgetRemoteViewsFactory = widget.onCreateRemoteViewsFactory(adapterName)
            ?: return EmptyRemoteViewsFactory.INSTANCE
        // onSdkCreate runs once per adapter instance, guarded by its own flag. serialId is used
        // only for this call.
        if (remoteViewsFactory is RemoteListAdapter<*> && !remoteViewsFactory.isOnSdkCreatedFlag) {
            remoteViewsFactory.onSdkCreate(serialId)
        }
        return remoteViewsFactory
    }

    fun onRestored(oldWidgetId: Int, newWidgetId: Int) {
        Logger.log(Log.DEBUG, TAG, "onIdRemap oldWidgetId=$oldWidgetId,newWidgetId=$newWidgetId")
        // Without a mapping for the old id there is nothing to move, so the restore is ignored.
        val oldTable = dataStore.getMappingBySystemId(oldWidgetId)
        if (oldTable == null) {
            Logger.log(Log.DEBUG, TAG, "")
            return
        }
        val oldWidgetSerialId = oldTable.serialId

        //找到新的表
        val newTable = dataStore.getMappingBySystemId(newWidgetId)
        var newWidgetSerialId = IdGenerator.get()
        if (newTable != null) {
            Logger.log(Log.DEBUG, TAG, "")
            newWidgetSerialId = newTable.serialId
        }
        Logger.log(Log.DEBUG, TAG, "newSerialId=$newWidgetSerialId")
        // The mapping is renamed before the directory move and the widget lookup, so
        // findOrCreateRunningWidget sees the renamed mapping.
        dataStore.renameMapping(oldWidgetId, oldWidgetSerialId, newWidgetSerialId)

        //移动以旧serialid命名的目录到新serialid
        val baseDir = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(baseDir, ".widget")
        val oldFile = File(dir, oldWidgetSerialId)
        val newFile = File(dir, newWidgetSerialId)
        ByteFormatter.move(oldFile.absolutePath, newFile.absolutePath)

        //调用接口
        val widget = findOrCreateRunningWidget(newWidgetId).widget
        // The !! throws if the old mapping had a null serial, after the mapping and files have
        // already been changed.
        widget.onRestored(oldWidgetId, newWidgetId, oldWidgetSerialId!!, newWidgetSerialId!!)
    }

    fun launchCoreService(context: Context) {
        try {
            // Reading the lateinit property throws if setServiceAdapter has not run. That is
            // caught below together with any start failure, so the service is not started without
            // an adapter.
            componentAdapter
            context.startForegroundService(Intent(context, AppCoreService::class.java))
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.e(TAG, "launchCoreService error ${e.message}")
        }
    }

    /**
     * The preview gets a fresh serial and DESIGN resources, and is cached under that serial. The
     * returned serial is what createWidgetToDesktop needs so that the pinned widget reuses this
     * instance.
     */
    fun createDesignPreviewWidget(sdkWidgetInfo: WidgetInfo): Pair2<String, WidgetAttachment> {
        Logger.log(Log.DEBUG, TAG, "create preview widget className=" + sdkWidgetInfo.widgetClass.name)
        val serialId = IdGenerator.get()!!
        val widget = createWidget(serialId, sdkWidgetInfo)
        val widgetResources = WidgetResources(
            WidgetRenderType.DESIGN, context, defaultSdkWidgetInfo,
            serialId, -1, WidgetStyle()
        )
        widget.onCreate(widgetResources)
        val attachment = WidgetAttachment(widget, sdkWidgetInfo)
        widget.widgetProvider
        val pair = Pair2<String, WidgetAttachment>(serialId, attachment)
        previewWidgetCache.put(pair)
        return pair
    }

    fun createDesignWidgetByType(widgetId: Int): Pair2<String, WidgetAttachment> {
        val widgetInfo = widgetInfoManager.findByWidgetId(widgetId)
            ?: throw RuntimeException("widgetId $widgetId unregister")
        return createDesignPreviewWidget(widgetInfo)
    }

    fun createWidgetToDesktop(
        componentName: ComponentName?,
        widgetId: Int,
        serialId: String,
        style: WidgetStyle?,
        bundle: Bundle?
    ): Boolean {
        // The request is recorded both in memory and as JSON in MMKV before the pin is requested.
        // The in-memory copy is lost with the process, but the stored one still lets later update
        // callbacks bind the serial.
        val creatorData = WidgetCreatorData()
        SystemClock.elapsedRealtime()
        creatorData.widgetId = widgetId
        creatorData.serialId = serialId
        creatorData.style = style
        mWidgetCreatorData = creatorData
        val bean = SDKWidgetMMKVUtils.WillCreateWidgetBean()
        bean.widgetId = widgetId
        bean.serialId = serialId
        SDKWidgetMMKVUtils.commWidgetStore.encode("will_create_widget", Gson().toJson(bean))
        Logger.log(Log.DEBUG, TAG, "create widget success,widgetId=$widgetId,serialId=$serialId")
        val manager = AppWidgetManager.getInstance(context)
        // requestPinAppWidget returns false when the launcher cannot pin. No success callback is
        // given, so completion is noticed when the new id first arrives. A null componentName
        // throws through the !!.
        return manager.requestPinAppWidget(componentName!!, bundle, null)
    }

    fun findItemPreviewWidget(sdkWidgetInfo: WidgetInfo): Pair2<Class<out SDKWidget>, SDKWidget> {
        // Cached per class, so every preview of a widget type shares one instance that is never
        // passed to onCreate here.
        val cachePair = itemPreviewWidgetCache.get(sdkWidgetInfo.widgetClass)
        if (null != cachePair) {
            Logger.log(Log.DEBUG, TAG, "use item preview cache " + sdkWidgetInfo.widgetClass.name)
            return cachePair
        }
        val serialId = IdGenerator.get()!!
        val widget = createWidget(serialId, sdkWidgetInfo)
        // The key is widget.javaClass, which equals widgetInfo.widgetClass because the instance
        // came from that class's constructor.
        val pair = Pair2<Class<out SDKWidget>, SDKWidget>(widget.javaClass, widget)
        itemPreviewWidgetCache.put(pair)
        return pair
    }

    fun invoke(context: Context, intent: Intent): Boolean {
        return try {
            // Exceptions from a handler end up as false, but an Error still propagates.
            mappingManager.invokeMapping(this, context, CyIntent(intent))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getRunningWidgetBySystemId(systemWidgetId: Int): WidgetAttachment? {
        return runningWidgets.get(systemWidgetId)
    }

    open fun enableClickVibrator(enableClickVibrator: Boolean) {
        mEnableClickVibrator = enableClickVibrator
    }

    open fun enableClickVibrator(): Boolean = mEnableClickVibrator

    fun bindWidget(systemWidgetId: Int, widgetSerialId: String) {
        Logger.log(Log.DEBUG, TAG, "bindWidget systemWidgetId=$systemWidgetId ,serialId=$widgetSerialId")
        // Only a serial with trial info can be bound. Anything else is logged and ignored, leaving
        // the placement unchanged.
        if (dataStore.getTrialInfo(widgetSerialId) == null) {
            Logger.log(
                3, TAG,
                "bindWidget systemWidgetId=$systemWidgetId ,serialId=$widgetSerialId not favorite."
            )
            return
        }
        // The placement's previous widget is detached and destroyed before the serial's attachment
        // takes over the system id.
        val oldWidgetData = runningWidgets.remove(systemWidgetId)
        oldWidgetData?.widget?.onDetachFromDesktop(systemWidgetId)
        oldWidgetData?.widget?.onDestroy()
        val widgetData = findOrCreateRunningWidget(widgetSerialId)
        widgetData.attachToDesktop(systemWidgetId)
        runningWidgets.putOrUpdate(widgetData)
        // The binding is persisted before the render, so the render's lookup finds the new
        // mapping.
        dataStore.bindSystemId(systemWidgetId, widgetSerialId)
        notifyWidget(systemWidgetId)
    }

    fun deleteFavorite(widgetSerialId: String) {
        // Resolving may create the widget just so that onDestroy and onCancelFavorite can run on
        // it.
        val widgetData = findOrCreateRunningWidget(widgetSerialId)
        widgetData.widget.onDestroy()
        widgetData.widget.onCancelFavorite()
        runningWidgets.remove(widgetSerialId)
        // The mappings are read before removeFavorite, so the affected system ids are still known
        // for the re-renders below.
        val table = dataStore.findMapping(widgetSerialId)
        dataStore.removeFavorite(widgetSerialId)
        deleteWidgetFile(widgetSerialId)
        table.forEach { notifyWidget(it.systemWidgetId) }
    }

    /**
     * Registered so that this action has a handler that does nothing.
     */
    @ActionMapping("action_null_event")
    @ActionHandler
    private fun invokeNullEvent() {}

    @ActionMapping("action_screen_off")
    @ActionHandler
    private fun invokeScreenOff() {
        Logger.log(Log.DEBUG, TAG, "onScreenOff")
        // Forwards screen-off to every running attachment through the closure.
        runningWidgets.forEach(AppWidgetCenterInvokeScreenOffClosure)
    }

    @ActionMapping("action_screen_on")
    @ActionHandler
    private fun invokeScreenOn() {
        Logger.log(Log.DEBUG, TAG, "onScreenOn")
        // One snapshot of all mappings is shared by every running widget's screen-on handling.
        val allMappings = dataStore.getAllMappings()
        runningWidgets.forEach(AppWidgetCenterInvokeScreenOnClosure(allMappings, this))
    }

    /**
     * Each missing parameter defaults to -1. A click carrying the privacy tip widget's id goes to
     * the attachment's currentWidget, which is created on demand with the same serial. Every other
     * click goes to the real widget.
     */
    @ActionMapping("action_widget_item_click")
    @ActionHandler
    private fun invokeWidgetItemClick(
        context: Context,
        intent: CyIntent,
        @ActionParam(value = "_system_widget_id", defVal = "-1") systemWidgetId: Int,
        @ActionParam(value = "_widget_id", defVal = "-1") widgetId: Int,
        @ActionParam(value = "_listview", defVal = "-1") listview: Int,
        @ActionParam(value = "_view_id", defVal = "-1") viewId: Int,
        @ActionParam(value = "_pos", defVal = "-1") pos: Int
    ) {
        Logger.log(
            3, TAG,
            "invokeWidgetItemClick systemWidgetId:$systemWidgetId widgetId:$widgetId listview:$listview" +
                    " viewId:$viewId pos:$pos"
        )
        val widgetAttachment = findOrCreateRunningWidget(systemWidgetId)
        if (widgetId == privacyPolicyTipWidgetInfo.widgetId) {
            Logger.log(
                3, TAG,
                "invokeWidgetItemClick dispatch to privacyPolicyTipWidget.onItemClick"
            )
            if (null == widgetAttachment.currentWidget) {
                widgetAttachment.currentWidget = createPrivacyPolicyTipWidget(widgetAttachment.widgetSerialId)
            }
            widgetAttachment.currentWidget.onItemClick(
                context,
                intent,
                listview,
                viewId,
                pos
            )
            return
        }
        Logger.log(Log.DEBUG, TAG, "invokeWidgetItemClick dispatch to SDKWidget.onItemClick")
        widgetAttachment.widget.onItemClick(
            context,
            intent,
            listview,
            viewId,
            pos
        )
    }

    @ActionMapping("action_widget_click")
    @ActionHandler
    private fun invokeWidgetClick(
        context: Context,
        intent: CyIntent,
        @ActionParam(value = "_system_widget_id", defVal = "-1") systemWidgetId: Int,
        @ActionParam(value = "_widget_id", defVal = "-1") widgetId: Int,
        @ActionParam("_widget_serial_id") serialId: String,
        @ActionParam(value = "_view_id", defVal = "-1") viewId: Int
    ) {
        // An unknown system id resolves through the usual fallbacks, so the click always reaches
        // some widget.
        val widget = findOrCreateRunningWidget(systemWidgetId).widget
        Logger.log(
            3, TAG,
            "invokeWidgetClick systemWidgetId:$systemWidgetId widgetId:$widgetId serialId:$serialId viewId:$viewId"
        )
        // onTouch returning true consumes the click. Unlike onClick, it is not wrapped here, so
        // its exceptions reach invoke.
        val touch = widget.onTouch(context, intent, viewId)
        if (touch) {
            return
        }
        try {
            widget.onClick(context, intent, viewId)
        } catch (throwable: Throwable) {
            Logger.e(TAG, "invokeWidgetClick error:" + throwable.message)
        }
    }

    @ActionMapping("action_widget_comm_click")
    @ActionHandler
    private fun invokeWidgetCommClick(
        context: Context,
        intent: CyIntent,
        @ActionParam(value = "_system_widget_id", defVal = "-1") systemWidgetId: Int,
        @ActionParam(value = "_widget_id", defVal = "-1") widgetId: Int,
        @ActionParam("_widget_serial_id") serialId: String,
        @ActionParam(value = "_view_id", defVal = "-1") viewId: Int,
        @ActionParam(value = "_tag", defVal = "") tag: String
    ) {
        Logger.log(
            3, TAG,
            "invokeWidgetCommClick systemWidgetId:$systemWidgetId widgetId:$widgetId serialId:$serialId" +
                    " viewId:${viewId}tag:$tag"
        )
        val widget = findOrCreateRunningWidget(systemWidgetId).widget
        try {
            // Any other tag, including the empty default, does nothing.
            when (tag) {
                "edit_style" -> {
                    widget.startDesignActivity(
                        context, Intent().putExtra(
                            "_system_widget_id", systemWidgetId
                        )
                    )
                }

                "vip_tips" -> {
                    widget.startWidgetPurchaseActivity(context)
                }

                "choose_type" -> {
                    widget.startWidgetChooseActivity(context, systemWidgetId)
                }

                "close_mode" -> {
                    widget.widgetEditMode(false)
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(TAG, "invokeWidgetCommClick click error:" + throwable.message)
        }
    }

    fun onWidgetEvent(action: String, bundle: Bundle) {
        Logger.log(Log.DEBUG, TAG, "action=$action")
        // The action and bundle go unchanged to every running attachment through the closure.
        runningWidgets.forEach(AppWidgetCenterOnWidgetEventClosure(action, bundle))
    }

    open fun notifyMIUIWidget(systemWidgetId: Int, bindWidgetId: Int) {
        // Re-posts itself to the main thread, because findMIUIWidget and the render both run
        // there.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            BaseApplication.postMain { notifyMIUIWidget(systemWidgetId, bindWidgetId) }
            return
        }
        Logger.log(Log.DEBUG, TAG, "systemWidgetId=$systemWidgetId,bindWidgetId=$bindWidgetId")
        notifyWidget(findMIUIWidget(systemWidgetId, bindWidgetId), systemWidgetId, false)
    }

    /**
     * notifyFavoriteWidget
     */
    open fun notifyWidget(systemWidgetId: Int) {
        notifyWidget(systemWidgetId, false)
    }

    /**
     * Without a running attachment, the stored mapping is used. If there is no mapping either, the
     * persisted pin request is bound to this id. If that also fails, a fresh serial is resolved
     * under the default widget id, which lands on the default-widget fallback unless that id was
     * also passed to register.
     */
    private fun notifyWidget(systemWidgetId: Int, autoUpdate: Boolean) {
        Logger.log(
            3, TAG,
            "notifyFavoriteWidget systemWidgetId=$systemWidgetId, autoUpdate=$autoUpdate"
        )
        var widgetData: WidgetAttachment? = runningWidgets.get(systemWidgetId)
        if (null == widgetData) {
            var table = dataStore.getMappingBySystemId(systemWidgetId)
            if (null == table) {
                val store = SDKWidgetMMKVUtils.commWidgetStore
                val willCreateWidget = store.decodeString("will_create_widget")
                val data = Gson().fromJson(
                    willCreateWidget,
                    SDKWidgetMMKVUtils.WillCreateWidgetBean::class.java
                ) as SDKWidgetMMKVUtils.WillCreateWidgetBean?
                if (null != data) {
                    Logger.log(
                        3, TAG,
                        "systemWidgetId:$systemWidgetId use mmkv_cache"
                    )
                    get().bindWidget(systemWidgetId, data.serialId)
                    store.remove("will_create_widget")
                    table = dataStore.getMappingBySystemId(systemWidgetId)
                    // The holder is created lazily, and the event is posted with a count of 0.
                    if (UserStateHolder.instance == null) {
                        UserStateHolder.instance = UserStateHolder()
                    }
                    UserStateHolder.instance!!.postValue(
                        UserStateHolder.UserStateEvent(
                            "WIDGET_ADDED_LOCAL_ACTION",
                            0
                        )
                    )
                }
            }
            val serialId = table?.serialId ?: IdGenerator.get()
            val widgetId = table?.widgetId ?: defaultSdkWidgetInfo.widgetId
            widgetData = findOrCreateRunningWidget(serialId!!, widgetId)
        }
        notifyWidget(widgetData, systemWidgetId, autoUpdate)
    }

    /**
     * Always runs on the main thread. It picks the real or privacy tip widget, gives timeline
     * widgets a chance to skip a full render on automatic updates, and builds and pushes the
     * RemoteViews on executorService.
     */
    internal fun notifyWidget(
        widgetData: WidgetAttachment,
        systemWidgetId: Int,
        autoUpdate: Boolean,
    ) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            BaseApplication.postMain { notifyWidget(widgetData, systemWidgetId, autoUpdate) }
            return
        }
        val widgetSerialId = widgetData.widgetSerialId
        val widget: SDKWidget = widgetData.widget
        Logger.log(
            3, TAG,
            "by widgetData serialId=$widgetSerialId, wgtId=${widgetData.callback.widgetId}, sysWgtId=$systemWidgetId, autoUpdate=$autoUpdate"
        )
        // Reading the lateinit adapter throws here, on the main thread, if setServiceAdapter has
        // not run.
        componentAdapter
        // until the privacy policy is accepted the tip widget is drawn instead
        val realUpdateWidget = if (!BackgroundDefaults.isPrivacyAgreed()) {
            onAllowPrivacyPolicyTipsEnter(widgetData)
        } else {
            onAllowPrivacyPolicyTipsExit(widgetData)
            widget
        }
        val style = getWidgetStyle(widgetData.widgetSerialId)
        val wgtRes = WidgetResources(
            WidgetRenderType.DESKTOP, context, widgetData.callback,
            widgetData.widgetSerialId, systemWidgetId, style
        )
        // Automatic updates stamp a per-placement record. The first time a system id is seen, the
        // widget is indexed and onAttachToDesktop is called. A true result from onTimeline skips
        // the render, while manual notifications always render.
        val onTimeline = if (autoUpdate) {
            val desktopWidgetIdMap = widgetData.attachTimes
            var record: WidgetAttachment.AttachRecord? = desktopWidgetIdMap[systemWidgetId]
            if (null == record) {
                record = WidgetAttachment.AttachRecord(systemWidgetId)
                desktopWidgetIdMap[systemWidgetId] = record
                // indexed under the system id too, as bindWidget does, so the next callback finds it
                runningWidgets.putOrUpdate(widgetData)
                widget.onAttachToDesktop(systemWidgetId)
            }
            // Refreshed on every automatic update.
            record.timestamp = SystemClock.elapsedRealtime()
            realUpdateWidget.onTimeline(wgtRes)
        } else {
            false
        }
        if (onTimeline) {
            return
        }

        // The resources and style were captured on the main thread, and the heavy render and
        // RemoteViews work happens off it.
        executorService.execute {
            val beginTime = SystemClock.elapsedRealtime()
            componentAdapter.render(wgtRes)
            val wgtId = widgetData.callback.widgetId
            val widgetInfo = widgetData.callback
            Logger.log(
                3, TAG,
                "updateAppWidget begin sysWgtId=$systemWidgetId, wgtId=$wgtId, class=${widgetInfo.widgetClass.simpleName}" +
                        ", size=${wgtRes.size.x}x${wgtRes.size.y}, autoUpdate=$autoUpdate, style=$style"
            )
            try {
                val remoteViews = realUpdateWidget.onUpdateView(wgtRes)
                val postRemoteViews = componentAdapter.postRemoteViews(wgtRes, remoteViews)
                appWidgetManager.updateAppWidget(systemWidgetId, postRemoteViews)
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger.log(Log.DEBUG, TAG, "updateAppWidget error " + e.message)
                (componentAdapter as WidgetComponentAdapter).crashReporter.generateCustomLog(e, "update_appwidget")
            }
            val time = SystemClock.elapsedRealtime() - beginTime
            Logger.log(
                3, TAG,
                "updateAppWidget end sysWgtId=$systemWidgetId, wgtId=${widgetInfo.widgetId}, time=$time"
            )
        }
    }

    open fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        systemWidgetId: Int,
        newOptions: Bundle,
        widgetId: Int
    ) {
        // Resolves with the launcher's widget id, which may rebuild the attachment and rewrite its
        // options before the size check.
        val widgetData = findMIUIWidget(
            systemWidgetId,
            widgetId
        )
        val widget = widgetData.widget
        val table = dataStore.getMappingBySystemId(systemWidgetId)
        //update widgetSize
        if (null != table) {
            // Bundle.getInt returns 0 for a missing key. For example, stored sizes of all zeros
            // against a new minimum of 110×40 count as changed, are saved and trigger a render.
            val newMaxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val newMaxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
            val newMinHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val newMinWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

            if (table.maxHeight != newMaxHeight ||
                table.maxWidth != newMaxWidth ||
                table.minHeight != newMinHeight ||
                table.minWidth != newMinWidth
            ) {
                Logger.log(
                    3, TAG,
                    String.format(
                        Locale.getDefault(),
                        "widget size change sysWidgetMaxHeight=%d,sysWidgetMaxWidth=%d,sysWidgetMinHeight=%d,sysWidgetMinWidth=%d",
                        newMaxHeight,
                        newMaxWidth,
                        newMinHeight,
                        newMinWidth
                    )
                )
                table.maxHeight = newMaxHeight
                table.maxWidth = newMaxWidth
                table.minHeight = newMinHeight
                table.minWidth = newMinWidth
                dataStore.updateMapping(table)
                // widget_size_change
                notifyWidget(systemWidgetId)
            }
        }
        val widgetSerialId = widgetData.widgetSerialId
        // Forwarded after any re-render, with the stored style for the attachment's serial.
        widget.onAppWidgetOptionsChanged(getWidgetStyle(widgetSerialId), newOptions)
    }

    open fun onAppWidgetOptionsChanged(
        context: Context?, appWidgetManager: AppWidgetManager?, systemWidgetId: Int,
        newOptions: Bundle, minWidth: Int, minHeight: Int, canVerResize: Boolean, canHorResize: Boolean
    ) {
        Logger.log(Log.DEBUG, TAG, "onAppWidgetOptionsChanged")
        // 确保widgetData
        val widgetData = findOrCreateRunningWidget(
            systemWidgetId, minWidth, minHeight,
            canVerResize, canHorResize
        )
        val table = dataStore.getMappingBySystemId(systemWidgetId)
        //update widgetSize
        if (null != table) {
            val newMaxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val newMaxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
            val newMinHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val newMinWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

            if (table.maxHeight != newMaxHeight ||
                table.maxWidth != newMaxWidth ||
                table.minHeight != newMinHeight ||
                table.minWidth != newMinWidth
            ) {
                Logger.log(
                    3, TAG,
                    String.format(
                        Locale.getDefault(),
                        "widget size change sysWidgetMaxHeight=%d,sysWidgetMaxWidth=%d,sysWidgetMinHeight=%d,sysWidgetMinWidth=%d",
                        newMaxHeight,
                        newMaxWidth,
                        newMinHeight,
                        newMinWidth
                    )
                )
                table.maxHeight = newMaxHeight
                table.maxWidth = newMaxWidth
                table.minHeight = newMinHeight
                table.minWidth = newMinWidth
                dataStore.updateMapping(table)
                // widget_size_change
                notifyWidget(systemWidgetId)
            }
        }
        val widgetSerialId = widgetData.widgetSerialId
        val style = getWidgetStyle(widgetSerialId)
        val widget = widgetData.widget
        // Writes into the caller's bundle, so the widget can read the placement's id from its
        // options.
        newOptions.putInt("_system_widget_id", systemWidgetId)
        widget.onAppWidgetOptionsChanged(style, newOptions)
    }

    open fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        minWidth: Int,
        minHeight: Int,
        canVerResize: Boolean,
        canHorResize: Boolean
    ) {
        val appWidgetIdArr = appWidgetIds.contentToString()
        Logger.log(
            3, TAG, "minWidth=" + minWidth + ", minHeight="
                    + minHeight + ", canVerResize=" + canVerResize + ", canHorResize="
                    + canHorResize + ", appWidgetIds=" + appWidgetIdArr
        )

        // notifyFavoriteWidget
        for (systemWidgetId in appWidgetIds) {
            // Marked automatic, which lets timeline widgets skip a full render.
            notifyWidget(systemWidgetId, true)
        }

        // Removing before posting collapses a burst of onUpdate calls into one inspection. For
        // example, updates at 0 s and 4 s produce a single run at 14 s.
        BaseApplication.removeMainCallbacks(mDelayInspectAutoNotifyAllWidget)
        BaseApplication.postMainDelayed(mDelayInspectAutoNotifyAllWidget, 10000L)
    }

    open fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetId: Int
    ) {
        // Each id goes through findMIUIWidget with the launcher's widget id. No delayed inspection
        // is scheduled on this path.
        for (systemWidgetId in appWidgetIds) {
            Logger.log(
                3, TAG,
                "AppwidgetCenter onUpdate bind widget systemWidgetId=$systemWidgetId, widgetId=$widgetId"
            )
            notifyWidget(findMIUIWidget(systemWidgetId, widgetId), systemWidgetId, true)
        }
    }

    /**
     * Needs the WidgetConfig annotation, and also DesignConfigure unless the class is an
     * SDKDefaultWidget. The annotation values are copied. When the adapter's classMap has an entry
     * under the class's simple name, that entry's string resource replaces the name, so two
     * classes with the same simple name share it.
     */
    open fun newWidgetInfo(clazz: Class<out SDKWidget>): WidgetInfo {
        val configuration = clazz.getAnnotation(WidgetConfig::class.java)
            ?: throw IllegalArgumentException(
                "@WidgetConfig is null class=" + clazz.name
            )
        val designConfigure = clazz.getAnnotation(
            DesignConfigure::class.java
        )
        if (designConfigure == null && !SDKDefaultWidget::class.java
                .isAssignableFrom(clazz)
        ) {
            throw IllegalArgumentException(
                "@DesignConfigure is null class=" + clazz.name
            )
        }
        val widgetInfo = WidgetInfo()
        widgetInfo.widgetClass = clazz
        designConfigure?.let { widgetInfo.designValue = it.value.java }
        widgetInfo.enable = configuration.enable
        widgetInfo.widgetName = configuration.widgetName
        widgetInfo.widgetDescription = configuration.widgetDescription
        widgetInfo.widgetId = configuration.widgetId
        widgetInfo.searchId = configuration.searchId
        widgetInfo.tags = configuration.tags
        widgetInfo.previewWidth = configuration.previewWidth
        widgetInfo.previewHeight = configuration.previewHeight
        widgetInfo.needWidth = configuration.needWidth
        widgetInfo.needHeight = configuration.needHeight
        widgetInfo.canVerResize = configuration.canVerResize
        widgetInfo.canHorResize = configuration.canHorResize
        widgetInfo.needVip = configuration.needVip
        widgetInfo.previewViewApi = configuration.previewViewApi
        widgetInfo.miniSdkSupportApi = configuration.miniSdkSupportApi
        val widgetClassList = (componentAdapter as WidgetComponentAdapter).classMap
        val widgetTypeEnumPlus = widgetClassList[widgetInfo.widgetClass.simpleName] as WidgetTypeEnumPlus?
        if (null != widgetTypeEnumPlus) {
            Logger.log(
                3, "WidgetComponentAdapter",
                "${widgetTypeEnumPlus.clazz.simpleName}, " +
                        "nameId=${widgetTypeEnumPlus.widgetNameId}"
            )
            widgetInfo.widgetName = AppContextHolder.get().getString(widgetTypeEnumPlus.widgetNameId)
        }
        return widgetInfo
    }

    fun notifyWidgetByType(clazz: Class<out SDKWidget>) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Re-posts to the main thread before visiting running widgets, as the other notify
            // paths do.
            BaseApplication.postMain { notifyWidgetByType(clazz) }
            return
        }
        runningWidgets.forEach(AppWidgetCenterNotifyWidgetByTypeClosure2(clazz, this))
    }

    @Deprecated(message = "不应该直接修改样式", replaceWith = ReplaceWith(expression = ""))
    fun setWidgetStyle(serialId: String?, style: WidgetStyle) {
        // Only the stored style changes. Nothing is re-rendered until a notify call follows.
        dataStore.setStyle(style, serialId)
    }

    fun getWidgetStyle(serialId: String): WidgetStyle {
        return dataStore.getWidgetStyle(serialId)
    }

    /**
     * A widget fits when its needed size is within the slot's minimums and it supports every
     * resize direction the slot allows. For example, for a 2×2 vertically resizable slot, a widget
     * needing 2×1 without vertical resize is excluded, and so is one needing 3×2.
     */
    open fun searchWidgetsInfo(
        minWidth: Int,
        minHeight: Int,
        canVerResize: Boolean,
        canHorResize: Boolean
    ): List<WidgetInfo> {
        val result: MutableList<WidgetInfo> = ArrayList()
        val allData = widgetInfoManager.getAllData()

        for (widgetInfo in allData) {
            if (
                widgetInfo.needWidth <= minWidth &&
                widgetInfo.needHeight <= minHeight &&
                (widgetInfo.canVerResize || !canVerResize) &&
                (widgetInfo.canHorResize || !canHorResize)
            ) {
                result.add(widgetInfo)
            }
        }

        return result
    }

    fun widgetOrientation(): Int {
        return widgetOrientation
    }

    fun widgetOrientation(widgetOrientation: Int) {
        this.widgetOrientation = widgetOrientation
        Logger.log(Log.DEBUG, TAG, "set widget orientation $widgetOrientation")
    }

    open fun notifyWidget(widgetSerialId: String) {
        notifyWidget(widgetSerialId, false)
    }

    /**
     * Renders every placement that maps to this serial. callTimeline becomes the autoUpdate flag,
     * and a serial with no mappings does nothing.
     */
    open fun notifyWidget(widgetSerialId: String, callTimeline: Boolean = false) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            BaseApplication.postMain { notifyWidget(widgetSerialId, callTimeline) }
            return
        }
        val table = dataStore.findMapping(widgetSerialId)
        for (tb in table) {
            // Each mapping's widget id is passed along, so a placement mapped to another widget id
            // rebuilds the serial's attachment under that id.
            val widgetData = findOrCreateRunningWidget(widgetSerialId, tb.widgetId)
            widgetData.attachToDesktop(tb.systemWidgetId)
            runningWidgets.putOrUpdate(widgetData)
            notifyWidget(widgetData, tb.systemWidgetId, callTimeline)
        }
    }

    fun widgetClickVibrator(activity: Activity) {
        val intent = activity.intent
        // Only launches marked as coming from a widget PendingIntent vibrate. The marker is
        // removed so that a later check of the same intent stays silent.
        if ("PendingIntent" == intent.getStringExtra("_from")) {
            intent.removeExtra("_from")
            if (enableClickVibrator()) {
                val vibrator = ServiceHolder.get().vibrator as Vibrator?
                if (vibrator != null && vibrator.hasVibrator()) {
                    // The vibration lasts 50 ms and is skipped on devices without a vibrator.
                    vibrator.vibrate(50L)
                }
            }
        }
    }

    open fun onAllowPrivacyPolicyTipsEnter(widgetData: WidgetAttachment): SDKWidget {
        val widget = widgetData.widget
        // The pause and privacy steps run only while bit value 2 of pauseState is clear. Once it
        // is set, repeated calls just return the tip widget.
        if ((widget.pauseState and 2) != 2) {
            val isPause = widget.isPause()
            widget.onPrivacyPolicyTips(true)
            // A widget that was already paused is not paused a second time.
            if (!isPause) {
                Logger.log(Log.DEBUG, TAG, "sdk widget onPause")
                widget.onPause()
            }
        }
        // Created once per attachment with the same serial, and reused until the exit hook clears
        // it.
        if (null == widgetData.currentWidget) {
            widgetData.currentWidget = createWidget(widgetData.widgetSerialId, privacyPolicyTipWidgetInfo)
        }
        return widgetData.currentWidget
    }

    open fun onAllowPrivacyPolicyTipsExit(widgetData: WidgetAttachment) {
        val widget = widgetData.widget
        val sdkWidget = widgetData.widget
        if ((widget.pauseState and 2) == 2) {
            val isPause2 = sdkWidget.isPause()
            sdkWidget.onPrivacyPolicyTips(false)
            // Resumes only if the widget was paused before and onPrivacyPolicyTips(false) left it
            // unpaused. A widget paused for another reason stays paused.
            if (isPause2 && !sdkWidget.isPause()) {
                Logger.log(Log.DEBUG, TAG, "sdk widget onResume")
                sdkWidget.onResume()
            }
        }
        // Dropped so that the next entry into tip mode builds a fresh tip widget.
        widgetData.currentWidget = null
    }

    open fun onDeleted(context: Context, appWidgetIds: IntArray) {
        if (UserStateHolder.instance == null) {
            UserStateHolder.instance = UserStateHolder()
        }
        // One event reports how many ids were deleted in this call.
        UserStateHolder.instance!!.postValue(
            UserStateHolder.UserStateEvent(
                "WIDGET_DELETED_LOCAL_ACTION",
                appWidgetIds.size
            )
        )
        for (systemWidgetId in appWidgetIds) {
            Logger.log(Log.DEBUG, TAG, "onDeleted systemWidgetId=$systemWidgetId")
            val widgetData = runningWidgets.remove(
                systemWidgetId
            )
            if (null != widgetData) {
                val widgetInfo = widgetData.callback
                val desktopWidgetIdMap = widgetData.attachTimes
                // The widget is destroyed only when no attach records remain. Otherwise it is kept
                // for its other placements.
                if (desktopWidgetIdMap.isEmpty()) {
                    Logger.log(
                        3, TAG,
                        "onDeleted widget " + widgetInfo.widgetName + ", call onDestroy"
                    )
                    widgetData.widget.onDestroy()
                } else {
                    val systemWidgetIds = ArrayList<Int?>(desktopWidgetIdMap.size)
                    for (entry in desktopWidgetIdMap.entries) {
                        systemWidgetIds.add(entry.key)
                    }
                    Logger.log(
                        3, TAG,
                        "onDeleted widget " + widgetInfo.widgetName
                                + ", has other bind desktop systemIds=" + systemWidgetIds
                    )
                }
            }
            // The mapping is removed whether or not an attachment was running.
            dataStore.removeMapping(systemWidgetId)
        }
    }

    fun saveFavorite(widgetSerialId: String?, widgetId: Int, style: WidgetStyle?) {
        dataStore.saveWidget(widgetSerialId, widgetId, style)
    }

    /**
     * Must precede register as well as any render, because newWidgetInfo reads classMap from this
     * adapter.
     */
    fun setServiceAdapter(componentAdapter: ComponentAdapter) {
        this.componentAdapter = componentAdapter
    }

    fun register(clazz: Class<out SDKWidget>?) {
        // A null class is ignored, while annotation errors from newWidgetInfo propagate to the
        // caller.
        if (clazz == null) {
            return
        }
        val widgetInfo = newWidgetInfo(clazz)
        Logger.log(
            3, TAG, "register widget clazz=" + widgetInfo.widgetClass.simpleName
                    + " name=" + widgetInfo.widgetName + " widgetId=" + widgetInfo.widgetId
        )
        widgetInfoManager.add(widgetInfo)
    }

    fun registerDefaultWidget(clazz: Class<out SDKDefaultWidget>) {
        val widgetInfo = newWidgetInfo(clazz)
        // Not added to widgetInfoManager, so getRegisterWidgets, searchWidgetsInfo and widget-id
        // lookups do not see it.
        defaultSdkWidgetInfo = widgetInfo
        Logger.log(
            3, TAG, "register default widget clazz=" + widgetInfo.widgetClass
                    + " name=" + widgetInfo.widgetName + " widgetId=" + widgetInfo.widgetId
        )
    }

    fun registerPrivacyPolicyTipWidget(clazz: Class<out SDKDefaultWidget>) {
        val widgetInfo = newWidgetInfo(clazz)
        // Also kept out of widgetInfoManager. Only its widgetId and class are used, for click
        // routing and tip creation.
        privacyPolicyTipWidgetInfo = widgetInfo
        Logger.log(
            3, TAG, "register privacy policy widget clazz=" + widgetInfo.widgetClass
                    + " name=" + widgetInfo.widgetName + " widgetId=" + widgetInfo.widgetId
        )
    }

    open fun getItemPreviewView(context: Context, sdkWidgetInfo: WidgetInfo, night: Boolean): View {
        val widgetData = findItemPreviewWidget(sdkWidgetInfo)
        val widgetId = sdkWidgetInfo.widgetId
        // FAVORITE resources use a fresh serial, an empty style and an empty extra map, while the
        // cached widget keeps its own serial.
        val wgtRes = WidgetResources(
            WidgetRenderType.FAVORITE, AppContextHolder.get(), get().getWidgetInfoByWidgetId(widgetId),
            IdGenerator.get(), -1, WidgetStyle(), HashMap<String, String>()
        )
        componentAdapter.render(wgtRes)
        val widget = widgetData.second
        return widget.onItemPreviewView(wgtRes)
    }

    open fun getItemPreviewView(context: Context, clazz: Class<out SDKWidget>, night: Boolean): View {
        val widgetInfo = getWidgetInfo(clazz)
        val widgetData = findItemPreviewWidget(widgetInfo)

        val wgtStyle = WidgetStyle()

        // ITEM resources reuse the cached preview widget's serial and carry the night flag, set
        // before rendering.
        val widgetResources = WidgetResources(
            WidgetRenderType.ITEM, this.context, widgetInfo,
            widgetData.second.getWidgetSerialId(), -1, wgtStyle
        )
        widgetResources.night = night
        componentAdapter.render(widgetResources)
        val widget = widgetData.second
        return widget.onItemPreviewView(widgetResources)
    }

    companion object {
        const val ACTION_LOGIN = "ACTION_LOGIN"
        const val ACTION_LOGOUT = "ACTION_LOGOUT"
        const val ACTION_REFRESH_ACCOUNT = "ACTION_REFRESH_ACCOUNT"
        const val DEFAULT_WIDGET_ID = -1
        private const val TAG = "AppWidgetCenter"

        @JvmStatic
        fun logItemWidgetReleased(clazz: Class<out SDKWidget>?, widget: SDKWidget?) {
            Logger.log(Log.DEBUG, TAG, "item widget released class=${widget?.javaClass?.name}, addr=$widget")
        }

        /**
         * Created eagerly with the class, and it holds the Context later passed to init.
         */
        @SuppressLint("StaticFieldLeak")
        private val sInstant = AppWidgetCenter()

        @JvmStatic
        fun releaseDesignWidget(widgetData: WidgetAttachment) {
                val widget = widgetData.widget
                Logger.log(Log.DEBUG, TAG, "design widget released name=${widgetData.callback.widgetName}")
                widget.onDestroy()
        }

        @JvmStatic
        fun get(): AppWidgetCenter {
            return sInstant
        }
    }
}
