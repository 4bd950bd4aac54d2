/*
 * Runs a widget design session: prepareDesign loads a widget, publishes it as Data together with a
 * WidgetStyle in LiveData, then builds WidgetResources and calls onCreate and onTimeline. Loading
 * by system widget id makes a new preview with an empty store. Loading by serial id edits a saved
 * widget, copying its design file to a cache file and its store into a map. saveOrFavorite later
 * copies both back.
 */
package com.jalnezo.comm.widget.global.base.fragment

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.WidgetAttachment
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase
import java.io.File
import kotlin.jvm.JvmField
import unnamed.AssetReader
import unnamed.ByteFormatter
import unnamed.Logger
import androidx.lifecycle.MutableLiveData
import com.jalnezo.comm.widget.sdk.WidgetInfo as WidgetInfo2
import unnamed.WidgetResources
import unnamed.WidgetStyle

class CommDesignViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "CommDesignViewModel"
    }

    /**
     * State of one design session; serial id, widget and info are read from the attachment once,
     * when Data is built.
     */
    class Data(
        @JvmField val isAlreadyFavorite: Boolean,
        @JvmField val systemWidgetId: Int = -1,
        @JvmField val widgetData: WidgetAttachment,
        @JvmField val widgetStoreData: MutableMap<String, String> = HashMap(),
        @JvmField val isBindWidget: Boolean = false
    ) {
        @JvmField
        val widgetSerialId: String = widgetData.widgetSerialId

        @JvmField
        val widget: SDKWidget = widgetData.widget

        @JvmField
        val widgetInfo: WidgetInfo2 = widgetData.callback
    }

    @JvmField
    val data = MutableLiveData<Data>()

    @JvmField
    var style = MutableLiveData(WidgetStyle())


    /**
     * Returns false only when no widget info exists for widgetId; the preview starts with favorite
     * false, an empty store and systemWidgetId -1.
     */
    fun prepareDesign(widgetId: Int): Boolean {
        Logger.log(Log.DEBUG, TAG, "prepareDesign() widgetId=$widgetId")
        val callback2 = AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetId)
        if (callback2 == null)
            return false
        // Only the attachment half of the returned pair is used.
        val attachment = AppWidgetCenter.get().createDesignPreviewWidget(callback2).second
        val serialId = attachment.widgetSerialId
        val widget = attachment.widget

        Logger.log(Log.DEBUG, TAG, "prepareDesign $serialId")
        val designData = Data(
            isAlreadyFavorite = false,
            widgetData = attachment
        )
        // Any widget refresh reposts the current style so style observers redraw.
        designData.widget.onRefreshListener = object : SDKWidget.OnRefreshListener {
            override fun onNotify() {
                updateDesignUI()
            }
        }
        // Data and style must be set before newResource, which returns null while either is unset,
        // and then onCreate and onTimeline are skipped.
        data.value = designData

        style.value = WidgetStyle()

        val resource = newResource(true)
        if (resource != null) {
            widget.onCreate(resource)
            widget.onTimeline(resource)
        }
        return true
    }

    fun prepareDesign(widgetSerialId: String): Boolean {
        Logger.log(Log.DEBUG, TAG, "prepareDesign() widgetSerialId=$widgetSerialId")

        var widgetId = -1
        var isMiuiWidget = false

        val mappings = WidgetDatabase.database.queryMappings(widgetSerialId)
        // Only a single mapping flagged as MIUI binds the widget; zero or two mappings fall
        // through to the favorite lookup.
        if (mappings.size == 1 && mappings[0].isMiuiWidget) {
            widgetId = mappings[0].widgetId
            isMiuiWidget = true

            Logger.log(Log.DEBUG, TAG, "prepareDesign() miui widget widgetId=$widgetId")
        }

        // no bound system widget: fall back to the favorite entry
        if (widgetId == -1) {
            val favoriteTable = AppWidgetCenter.get().dataStore.findFavorite(widgetSerialId)
            if (favoriteTable == null) {
                Logger.log(Log.WARN, TAG, "prepareDesign() favorite table not exists widgetSerialId=$widgetSerialId")
                return false
            }
            widgetId = favoriteTable.widgetId
        }

        val callback2 = AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetId)
        if (callback2 == null) {
            Logger.log(Log.WARN, TAG, "prepareDesign() widget not exists widgetId=$widgetId")
            return false
        }

        // Edits go to the cache copy of the design file and a detached store map; nothing reaches
        // the saved data until saveOrFavorite.
        cacheFile(widgetSerialId)
        val storeCopy = cacheWidgetStore(widgetSerialId)

        val style = AppWidgetCenter.get().getWidgetStyle(widgetSerialId)
        Logger.log(Log.DEBUG, TAG, "prepareDesign style $style")

        val widgetData = AppWidgetCenter.get().createWidget(widgetSerialId, callback2.widgetId)

        val designData = Data(
            isAlreadyFavorite = true,
            widgetData = widgetData,
            widgetStoreData = storeCopy,
            isBindWidget = isMiuiWidget
        )
        designData.widget.onRefreshListener = object : SDKWidget.OnRefreshListener {
            override fun onNotify() {
                updateDesignUI()
            }
        }
        data.value = designData

        // The style saved for this serial id replaces the default one.
        this.style.value = style

        val resource = newResource(true)
        if (resource != null) {
            widgetData.widget.onCreate(resource)
            widgetData.widget.onTimeline(resource)
        }

        return true
    }

    /**
     * Replaces the cache file with a fresh copy of the design file and touches it.
     */
    private fun cacheFile(widgetSerialId: String) {
        val cacheFile: File = AssetReader.getCacheFile(widgetSerialId)
        AssetReader.deleteFiles(cacheFile)
        ByteFormatter.copyFile(AssetReader.getDesignFile(widgetSerialId).absolutePath, cacheFile.absolutePath)
        AssetReader.touchFile(cacheFile)
    }

    private fun cacheWidgetStore(widgetSerialId: String): HashMap<String, String> {

        val store = WidgetDatabase.widgetStore.queryStore(widgetSerialId)

        val copy = HashMap<String, String>()

        for (entry in store) {
            // Null values become empty strings so the copy holds only non-null values.
            copy[entry.key] = entry.value ?: ""
        }

        return copy
    }

    /**
     * Reverse of cacheFile: the cache copy overwrites the design file.
     */
    private fun saveDesignFile(widgetSerialId: String) {
        val designFile = AssetReader.getDesignFile(widgetSerialId)
        AssetReader.deleteFiles(designFile)
        ByteFormatter.copyFile(
            AssetReader.getCacheFile(widgetSerialId).absolutePath,
            designFile.absolutePath
        )
        AssetReader.touchFile(designFile)
    }

    private fun saveWidgetStore(widgetSerialId: String, storeMap: MutableMap<String, String>) {
        val widgetStore = AppWidgetCenter.get().dataStore.getWidgetStore(widgetSerialId)

        // Only keys in the map are written; store keys absent from it stay as they were.
        for (entry in storeMap) {
            widgetStore.put(entry.key, entry.value)
        }
    }

    fun newResource(linkStore: Boolean): WidgetResources? {
        val data = data.value ?: return null
        val style = style.value ?: return null

        // With linkStore true the resources share the Data map, so the widget's writes are saved
        // by saveOrFavorite; false hands out a copy whose changes are dropped.
        val targetStoreMap =
            if (linkStore) data.widgetStoreData else HashMap(data.widgetStoreData)

        val resources = WidgetResources(
            isDesign = WidgetRenderType.DESIGN,
            context = getApplication(),
            info = data.widgetInfo,
            serialId = data.widgetSerialId,
            systemWidgetId = data.systemWidgetId,
            style = style,
            storeMap = targetStoreMap,
        )

        return resources
    }

    /**
     * Does nothing while data or style is unset.
     */
    fun refreshTimeline() {
        val resource = newResource(true) ?: return
        data.value?.widget?.onTimeline(resource)
    }

    fun release() {

    }

    fun saveOrFavorite() {
        val data = data.value ?: return
        val style = style.value ?: return

        val widgetSerialId = data.widgetSerialId

        Logger.log(Log.DEBUG, TAG, "saveOrFavorite widgetSerialId=$widgetSerialId")

        saveDesignFile(widgetSerialId)
        saveWidgetStore(widgetSerialId, data.widgetStoreData)

        // A widget bound by a single MIUI mapping only gets its file and store saved; others are
        // also stored as favorite with the current style and notified.
        if (!data.isBindWidget) {
            AppWidgetCenter
                .get()
                .dataStore
                .saveFavorite(
                    widgetSerialId,
                    data.widgetInfo.widgetId,
                    style
                )

            AppWidgetCenter
                .get()
                .notifyWidget(data.widgetSerialId, true)
        }
    }

    /**
     * postValue may be called from any thread; observers get the same style again on the main
     * thread, which serves as a redraw signal.
     */
    fun updateDesignUI() {
        style.postValue(style.value)
    }


}
