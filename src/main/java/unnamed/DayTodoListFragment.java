/*
 * Lists every to-do stored under this fragment's widget serial id, one row each with its calendar
 * date as yyyy-MM-dd, its title and a done checkbox. onInit builds an adapter over the items
 * field. load fills that field from the to-do DAO and must run before the adapter is attached,
 * because getCount reads the list. Ticking a row writes its status and finish time back through
 * the DAO. Deleting a row removes it, reloads the list and refreshes the adapter. Both actions
 * then ask the widget center to redraw the widget with the same serial id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;
import com.jalnezo.widget.todo.databinding.ItemCalendarAllTodoLayoutBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All of a card calendar's to-dos, each under its day, opened from the widget's done/total count;
 * each can be ticked or deleted here.
 */
public class DayTodoListFragment extends BaseBindingFragment2<AppwidgetTodoActivityCalendarTodoBinding> {
    /**
     * load replaces this whole list. The adapter reads the field on every call, so a reload shows
     * up after notifyDataSetChanged.
     */
    private List<ToDoItem> items;

    @Override
    public void onInit() {
        vb.toolbar.setTitle(R.string.appwidget_todo_all_todo);
        // Uses the device's default locale. For example, a calendarTime falling on 5 March 2024
        // shows as 2024-03-05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ToDoItem item = items.get(position);
                // convertView is ignored, so every call inflates a fresh row binding.
                ItemCalendarAllTodoLayoutBinding row = ItemCalendarAllTodoLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                row.dateTv.setText(format.format(new Date(item.calendarTime)));
                row.todoItemTitle.setText(item.title);
                // Only status 1 shows as checked. The listener is attached after setChecked, so
                // binding a row causes no database write.
                row.todoItemStatusIcon.setChecked(item.status == 1);
                row.todoItemStatusIcon.setOnCheckedChangeListener((button, checked) -> {
                    item.status = checked ? 1 : 0;
                    // Ticking stores the current time as the finish time. Unticking resets it to
                    // 0.
                    item.finishTime = checked ? System.currentTimeMillis() : 0;
                    WidgetTodoDatabase.getInstance().todoItemDao().update(item);
                    AppWidgetCenter.get().notifyWidget(getWidgetSerialId());
                });
                row.todoItemDelBtn.setOnClickListener(v -> {
                    WidgetTodoDatabase.getInstance().todoItemDao().delete(item);
                    // The list is reloaded before notifyDataSetChanged, so the adapter's counts
                    // match what is left in the database.
                    load();
                    notifyDataSetChanged();
                    AppWidgetCenter.get().notifyWidget(getWidgetSerialId());
                });
                return row.getRoot();
            }
        };
        // Must come before setAdapter; until load runs, items is null and getCount would fail.
        load();
        vb.todoList.setAdapter(adapter);
    }

    private void load() {
        items = WidgetTodoDatabase.getInstance().todoItemDao().findAll(getWidgetSerialId());
        // The empty text is visible only when the query returns no items.
        vb.emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
