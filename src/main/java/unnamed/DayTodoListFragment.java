package unnamed;

import android.widget.ArrayAdapter;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All of a card calendar's to-dos, each under its day, opened from the widget's done/total count.
 */
public class DayTodoListFragment extends BaseBindingFragment2<AppwidgetTodoActivityCalendarTodoBinding> {

    @Override
    public void onInit() {
        vb.toolbar.setTitle(R.string.appwidget_todo_all_todo);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        List<String> rows = new ArrayList<>();
        for (ToDoItem item : WidgetTodoDatabase.getInstance().todoItemDao().findAll(getWidgetSerialId())) {
            rows.add(format.format(new Date(item.calendarTime)) + (item.status == 1 ? "  ✓ " : "  ") + item.title);
        }
        vb.todoList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        vb.emptyTv.setVisibility(rows.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
