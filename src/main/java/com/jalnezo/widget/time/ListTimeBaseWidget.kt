/*
 * Keeps the widget's countdown list as one JSON string under the store key time_list, and every
 * subclass shares it through these companion helpers. getData parses the string and saveData
 * overwrites it. appendItem chains the two as read, add, write.
 */
package com.jalnezo.widget.time

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.time.bean.TimeListItem

import unnamed.WidgetStore

abstract class ListTimeBaseWidget(context: Context,
                                  widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * 获取组件数据
         */
        fun getData(store: WidgetStore): MutableList<TimeListItem> {
            // A missing key, unparsable JSON or a stored literal null each end as a new empty
            // list, so callers never get null.
            return try {
                val data = store.getString("time_list", null)
                val typeToken = object : TypeToken<MutableList<TimeListItem>>() {}
                Gson().fromJson<MutableList<TimeListItem>>(data, typeToken.type)
            } catch (e: Throwable) {
                null
            } ?: mutableListOf()
        }

        /**
         * 保存组件数据
         */
        fun saveData(store: WidgetStore, data: List<TimeListItem>?) {
            store.putString("time_list", Gson().toJson(data))
        }

        /**
         * 添加数据
         */
        fun appendItem(store: WidgetStore, item: TimeListItem) {
            val data = getData(store)
            data.add(item)
            saveData(store, data)
        }
    }

}
