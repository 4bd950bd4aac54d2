/*
 * Builds the discover list of widget groups and publishes it through listData, once at creation
 * and again on every setRemoteConfig call. Widget types are grouped by their group, and each group
 * is capped and filtered by its widgets' scan flag. A newest group from the remote config, when
 * present, goes first.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter.GroupBean
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter.NewestWidgetItemBean
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter.WidgetPreviewBean
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import com.jalnezo.comm.widget.sdk.AppWidgetCenter

class DiscoverFragmentViewModel : ViewModel() {
    var listData = MutableLiveData<List<GroupBean>>()
    var remoteConfigData: MutableLiveData<RemoteConfig?> = MutableLiveData()

    init {
        loadDiscoverData()
    }

    private fun loadDiscoverData() {
        // 在这里构建发现页要显示的列表
        val newGroup = mutableMapOf<WidgetGroupEnum, MutableList<WidgetTypeEnumPlus>>()
        WidgetTypeEnumPlus.all.forEach {
            newGroup.computeIfAbsent(it.group) { mutableListOf() }.add(it)
        }
        newGroup.remove(WidgetGroupEnum.NULL)
        newGroup.remove(WidgetGroupEnum.TEST)
        val discoverData = mutableListOf<GroupBean>()
        for (groupEnum in newGroup.keys) {
            val list = newGroup[groupEnum] ?: continue
            // With discoverSize -1 and 9 widgets, coerceAtMost keeps -1 and the check below turns
            // it into 9; a discoverSize of 4 stays 4.
            var newSize = groupEnum.discoverSize.coerceAtMost(list.size)
            // -1 表示不限制数量
            if (newSize == -1) {
                newSize = list.size
            }
            val newList = mutableListOf<WidgetPreviewBean>()
            var count = 0
            for (it in list) {
                // Skipped widgets do not raise count, so they do not use up the limit, and a group
                // can end with fewer than newSize entries.
                if (!AppWidgetCenter.get().getWidgetInfo(it.widgetClass).scan) {
                    continue
                }
                newList.add(WidgetPreviewBean(it))
                if (++count >= newSize) {
                    break
                }
            }
            // True only when the cap cut the group short, e.g. 4 of 6; skipped widgets do not
            // affect it.
            val old = newSize < list.size
            discoverData.add(GroupBean(groupEnum, newList, old))
        }

        // 最新小组件组放第一个
        val remoteConfig = remoteConfigData.value
        val groups: MutableList<GroupBean> = ArrayList()
        if (remoteConfig != null
            && remoteConfig.newest2Widget?.isNotEmpty() == true
        ) {
            val newList = mutableListOf<NewestWidgetItemBean>()
            remoteConfig.newest2Widget?.forEach {
                newList.add(NewestWidgetItemBean(it))
            }
            groups.add(
                GroupBean(
                    WidgetGroupEnum.NEWEST,
                    newList,
                    false
                )
            )
        }
        groups.addAll(discoverData)
        // postValue delivers later on the main thread; if several posts land before delivery,
        // observers get only the last list.
        listData.postValue(groups)
    }

    fun setRemoteConfig(remoteConfig: RemoteConfig?) {
        remoteConfigData.value = remoteConfig
        loadDiscoverData()
    }
}
