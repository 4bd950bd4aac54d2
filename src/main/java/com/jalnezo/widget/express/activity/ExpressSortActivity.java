/*
 * Screen for reordering a widget's stored express items. loadSortItems reads the widget ids from
 * the launching intent, loads the item list from the widget's data store and wraps each item as a
 * SortItem titled by its remark. saveSortItems unwraps the reordered list, writes it back to the
 * same store entry and closes the task. loadSortItems has to run first, because it sets
 * widgetSerialId, which saveSortItems relies on.
 */
package com.jalnezo.widget.express.activity;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.SortItems;

public class ExpressSortActivity extends ListSortActivity {


    public int systemWidgetId;
    public String widgetSerialId;

    @Override
    public final ArrayList<SortItems.SortItem> loadSortItems() {
        // Falls back to -1 when the extra is absent. In this class the value is only logged.
        systemWidgetId = getIntent().getIntExtra("_system_widget_id", -1);
        widgetSerialId = getIntent().getStringExtra("_widget_serial_id");
        Logger.d("syswidgetid="+systemWidgetId);
        List<ExpressItem> sortItems = ListExpressWidget.getData(
                AppWidgetCenter.get().getDataStore().getWidgetData(widgetSerialId));
        Logger.d("da"+new Gson().toJson(sortItems));
        // Sized to the source list and filled in order, so the sort screen opens with the stored
        // order, and each SortItem keeps its original ExpressItem in data.
        ArrayList<SortItems.SortItem> sItems = new ArrayList<>(sortItems.size());
        for (ExpressItem item: sortItems) {
            SortItems.SortItem sItem = new SortItems.SortItem();
            sItem.title = item.getRemark();
            sItem.data = item;
            sItems.add(sItem);
        }
        return sItems;
    }

    @Override
    public final void saveSortItems(List<SortItems.SortItem> datas) {
        ArrayList<ExpressItem> sortItems = new ArrayList<>(datas.size());
        for (SortItems.SortItem item: datas) {
            // The cast relies on loadSortItems having stored an ExpressItem in every data field.
            sortItems.add((ExpressItem) item.data);
        }
        ListExpressWidget.saveData(AppWidgetCenter.get().getDataStore().getWidgetData(widgetSerialId), sortItems);
        // Saves first, then calls finishAndRemoveTask, which ends the activity and drops its task
        // from the recents list.
        finishAndRemoveTask();
    }
}
