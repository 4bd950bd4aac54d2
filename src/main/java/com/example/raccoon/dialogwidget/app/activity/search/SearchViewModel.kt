/*
 * Keeps the search screen's state in three LiveData fields: stored history, the latest widget
 * matches and the clear-button flag. History loads on a background thread when the ViewModel is
 * created. Each search runs as one background task that stores the word, trims history to 20
 * entries, filters the enabled widgets, posts the matches and then reloads history, in that order.
 * Results and history are posted, so observers receive them on the main thread.
 */
package com.example.raccoon.dialogwidget.app.activity.search

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter.WidgetPreviewBean
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.dalsatec.core.BaseApplication
import androidx.lifecycle.MutableLiveData
import unnamed.BaseViewModel
import unnamed.Logger
import unnamed.SearchHistoryEntity
import java.util.ArrayList

class SearchViewModel : BaseViewModel() {
    // 搜索历史
    var historyData: MutableLiveData<Array<String>> = MutableLiveData()

    // 搜索结果
    var searchResult: MutableLiveData<List<WidgetPreviewBean>?> = MutableLiveData(null)

    /**
     * Has no value until optClearBtn is first called, so observers get nothing before then.
     */
    var clearBtnVisibility: MutableLiveData<Boolean> = MutableLiveData()

    init {
        loadSearchHistory()
    }

    private fun loadSearchHistory() {
        BaseApplication.postBackground {
            val all = AppDatabase.getInstance().widgetSearchHistoryDao().getAll()
            val strArr = ArrayList<String>()
            for (entity in all!!) {
                strArr.add(entity.text)
            }
            historyData.postValue(strArr.toTypedArray())
        }
    }

    private fun searchWidget(keyword: String) {
        Logger.log("searchWidget keyword=$keyword")
        // Names are lowercased too, so the name test ignores case; for example, "clo" matches a
        // widget named "Clock".
        val keyword = keyword.lowercase()
        val widgetList: MutableList<WidgetTypeEnumPlus> = mutableListOf()
        val map: MutableMap<Class<*>, WidgetTypeEnumPlus> = mutableMapOf()
        WidgetTypeEnumPlus.getAll().forEach {
            val widgetInfo = AppWidgetCenter.get().getWidgetInfo(it.clazz)
            if (!widgetInfo.enabled) {
                return@forEach
            }

            var name = widgetInfo.name.lowercase()
            if (name.contains(keyword)) {
                // The map keeps one entry per widget class, so when several entries share a class
                // only the first is added.
                if (!map.containsKey(widgetInfo.clazz)) {
                    map[widgetInfo.clazz] = it
                    widgetList.add(it)
                }
                return@forEach
            }
            try {
                // Example: "7" matches the widget numbered 7; non-numeric text throws, the
                // exception is ignored, and the check falls through to keywords.
                if (keyword.toInt() == widgetInfo.number) {
                    if (!map.containsKey(widgetInfo.clazz)) {
                        map[widgetInfo.clazz] = it
                        widgetList.add(it)
                    }
                    return@forEach
                }
            } catch (e: Exception) {
            }

            if (null != widgetInfo.keywords) {
                for (keyword2 in widgetInfo.keywords) {
                    // A keyword must equal the whole lowercased search word; containing it is not
                    // enough.
                    if (keyword2!!.lowercase() == keyword) {
                        if (!map.containsKey(widgetInfo.clazz)) {
                            map[widgetInfo.clazz] = it
                            widgetList.add(it)
                        }
                        break
                    }
                }
            }
        }
        val array = ArrayList<WidgetPreviewBean>()
        widgetList.forEach {
            array.add(WidgetPreviewBean(it))
        }
        // Always a list here, possibly empty, so observers can tell a finished search from the
        // initial null.
        searchResult.postValue(array)
    }

    fun clearSearchHistory() {
        AppDatabase.getInstance().widgetSearchHistoryDao().clear()
        historyData.postValue(arrayOf())
    }

    fun optClearBtn(visibility: Boolean) {
        clearBtnVisibility.value = visibility
    }

    fun search(word: String) {
        BaseApplication.postBackground {
            val AppDatabase = AppDatabase.getInstance()
            val dao = AppDatabase.widgetSearchHistoryDao()
            // An existing entry for the same word is reused with a new createTime, rather than a
            // second entity being created.
            var history = dao.findByName(word)
            if (null == history) {
                history = SearchHistoryEntity()
            }
            history.createTime = System.currentTimeMillis()
            history.text = word
            dao.update(history)

            val count = dao.count2()
            // 最多存20条
            if (count > 20) {
                // Passes the number of rows over the limit, so 23 rows gives 3, and removes each
                // entity returned.
                val oldest = dao.findAllByType(count - 20)
                for (d in oldest) {
                    dao.remove(d)
                }
            }

            searchWidget(word)
            loadSearchHistory()
        }
    }
}
