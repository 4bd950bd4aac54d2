/*
 * Indexes each WidgetAttachment two ways: by serial id, and by each system widget id in its
 * attachTimes, so one attachment can sit under several system ids. putOrUpdate fills both indexes.
 * Removing by system id drops one placement, while removing by serial id drops them all.
 */
package com.jalnezo.comm.widget.sdk

import android.util.SparseArray
import java.util.concurrent.ConcurrentHashMap

class RunningFavoriteWidgetManager {
    private val mapOfSystemWidgetId = SparseArray<WidgetAttachment>() // key=系统小部件ID，value=WidgetAttachment
    private val mapOfWidgetSerialId = ConcurrentHashMap<String, WidgetAttachment>() // key=序列号，value=WidgetAttachment

    /**
     * 根据系统的Widget ID获取当前桌面小部件配置
     */
    fun get(systemWidgetId: Int): WidgetAttachment? {
        return mapOfSystemWidgetId.get(systemWidgetId)
    }

    /**
     * 根据系统的Widget ID移除桌面小部件配置
     */
    fun remove(systemWidgetId: Int): WidgetAttachment? {
        val favoriteWidget = get(systemWidgetId)
        mapOfSystemWidgetId.remove(systemWidgetId)
        // onDetachFromDesktop fires only if attachTimes held this id.
        favoriteWidget?.attachTimes?.let { attachTimes ->
            if (attachTimes.containsKey(systemWidgetId)) {
                favoriteWidget.widget.onDetachFromDesktop(systemWidgetId)
            }
            attachTimes.remove(systemWidgetId)
        }
        // The serial entry is removed once no placements remain. For example, with ids 5 and 9,
        // removing 5 keeps it and then removing 9 clears it.
        favoriteWidget?.attachTimes?.let {
            if (it.isEmpty()) {
                mapOfWidgetSerialId.remove(favoriteWidget.widgetSerialId)
            }
        }
        return favoriteWidget
    }

    /**
     * 根据小组件的序列号获取小组件数据
     */
    fun get(widgetSerialId: String): WidgetAttachment? {
        return mapOfWidgetSerialId[widgetSerialId]
    }

    /**
     * 移除所有的同类型小组件
     */
    fun remove(widgetSerialId: String) {
        val widgetData = get(widgetSerialId) ?: return
        // Clears every system id of this attachment without calling onDetachFromDesktop or
        // changing attachTimes.
        widgetData.attachTimes.values.forEach { attachInfo ->
            mapOfSystemWidgetId.remove(attachInfo.widgetId)
        }
        mapOfWidgetSerialId.remove(widgetSerialId)
    }

    fun forEach(block: (WidgetAttachment) -> Unit) {
        mapOfWidgetSerialId.forEach {
            block(it.value)
        }
    }

    /**
     * 更新或者添加小部件
     */
    fun putOrUpdate(widgetData: WidgetAttachment) {
        // Replaces any attachment stored under the same serial id.
        mapOfWidgetSerialId[widgetData.widgetSerialId] = widgetData
        widgetData.attachTimes.values.forEach {
            mapOfSystemWidgetId.put(it.widgetId, widgetData)
        }
    }

}
