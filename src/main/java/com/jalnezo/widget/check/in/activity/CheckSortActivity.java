/*
 * Backs a sortable list of check-in items. loadSortItems wraps every stored item in a SortItem,
 * and saveSortItems writes the new positions back and then closes the task.
 */
package com.jalnezo.widget.check.in.activity;

import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.SortItems;

public class CheckSortActivity extends ListSortActivity {

    @Override
    public final ArrayList loadSortItems() {
        ArrayList<CheckInItem> checkInItems = CheckInDatabase.getInstance().getCheckInDao().getAllItems();
        ArrayList<SortItems.SortItem> sortItems = new ArrayList<>(checkInItems.size());
        for (CheckInItem checkInItem : checkInItems) {
            SortItems.SortItem sortItem = new SortItems.SortItem();
            sortItem.title = checkInItem.title;
            // The entity is kept in data so saveSortItems can cast it back without a lookup; any
            // other type stored there makes that cast throw.
            sortItem.data = checkInItem;
            sortItems.add(sortItem);
        }
        return sortItems;
    }

    @Override
    public final void saveSortItems(List<SortItems.SortItem> sortItems) {
        ArrayList<CheckInItem> checkInItems = new ArrayList<>(sortItems.size());
        for (int i = 0, ll = sortItems.size(); i < ll; i++) {
            // Positions are stored 1-based: a list of three items gets sort values 1, 2 and 3 in
            // display order.
            int index = i + 1;
            var sortItem = sortItems.get(i);

            CheckInItem checkInItem = (CheckInItem) sortItem.data;
            checkInItem.sort = index;
            checkInItems.add(checkInItem);
        }
        // Both DAO calls receive the same renumbered list.
        CheckInDatabase.getInstance().getCheckInDao().updateItems(checkInItems);

        CheckInDatabase.getInstance().getCheckInDao().saveItems(checkInItems);

        // Closes the activity and removes its task once the new order has been handed to the DAO.
        finishAndRemoveTask();
    }

}
