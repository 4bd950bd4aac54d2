/*
 * Indexes WidgetInfo records both in insertion order and in three lookup maps keyed by widget id,
 * class and search id. A second record with a key that is already in use replaces the first in
 * that map, while both stay in the list.
 */
package com.jalnezo.comm.widget.sdk

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import com.jalnezo.comm.widget.sdk.WidgetInfo

/**
 * 说明：小部件管理类
 */
class WidgetInfoManager {

    private val mAllData: MutableList<WidgetInfo> = ArrayList()
    private val mMap: MutableMap<String, MutableMap<Any, WidgetInfo>> = ConcurrentHashMap()

    fun add(sdkWidgetInfo: WidgetInfo) {
        mAllData.add(sdkWidgetInfo)
        add("widget_id", sdkWidgetInfo.widgetId, sdkWidgetInfo)
        add("clazz", sdkWidgetInfo.widgetClass, sdkWidgetInfo)
        add("search_id", sdkWidgetInfo.searchId, sdkWidgetInfo)
    }

    fun add(keyName: String, key: Any, sdkWidgetInfo: WidgetInfo) {
        // The map for a key name is created on first use, so find returns null for a key name that
        // was never added.
        val keyMap = mMap[keyName] ?: ConcurrentHashMap<Any, WidgetInfo>().apply { mMap[keyName] = this }
        keyMap[key] = sdkWidgetInfo
    }

    fun find(keyName: String, key: Any): WidgetInfo? {
        return mMap[keyName]?.get(key)
    }

    fun findByClass(clazz: Class<out SDKWidget?>): WidgetInfo? {
        return find("clazz", clazz)
    }

    fun findBySearchId(searchId: Int): WidgetInfo? {
        return find("search_id", searchId)
    }

    fun findByWidgetId(widgetId: Int): WidgetInfo? {
        return find("widget_id", widgetId)
    }

    fun getAllData(): List<WidgetInfo> = mAllData

}
