/*
 * Backs a ListView of to-do items for one widget serial id and date. It loads the items from
 * WidgetTodoDatabase and switches between the list and an empty-state view. Each row's checkbox
 * writes the finished state back to the database, and its delete button removes the row and
 * reloads the list. Both actions then notify the widget for the serial id so it redraws.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.ArrayList;
import java.util.List;

public final  class TodoListAdapter extends BaseAdapter{
	public List<ToDoItem> items = new ArrayList();
	public final  android.widget.ListView listView;
	public final  TextView emptyView;
	public final  String serialId;

	public TodoListAdapter( android.widget.ListView listView,  TextView emptyView,  String serialId,  long time) {
		
		this.listView = listView;
		this.emptyView = emptyView;
		this.serialId = serialId;
		// The first load runs inside the constructor, so listView and emptyView must already be
		// non-null.
		this.loadItems(time, serialId);
	}

	public  int getCount() {
		return this.items.size();
	}

	public  Object getItem( int position) {
		return this.items.get(position);
	}

	public  long getItemId( int position) {
		// Positions serve as ids, so an id no longer points to the same item after a reload.
		return (long)position;
	}

	public  android.view.View getView( int position,  android.view.View convertView,  android.view.ViewGroup parent) {
		ToDoItem data  = this.items.get(position);
		// Inflates a new row on every call instead of reusing convertView, so each row's listeners
		// capture that row's own item.
		View view  = View.inflate(parent.getContext(), com.example.raccoon.dialogwidget.R.layout.item_calendar_todo_layout, null);
		CheckBox checkBox  = view.findViewById(com.example.raccoon.dialogwidget.R.id.todo_item_status_icon);
		checkBox.setTag(data.id);
		checkBox.setChecked(data.status == 1);
		checkBox.setOnCheckedChangeListener((button, checked) -> {
			data.status = checked ? 1 : 0;
			// Unchecking resets finishTime to 0, so only finished items carry a timestamp.
			data.finishTime = checked ? System.currentTimeMillis() : 0;
			WidgetTodoDatabase.getInstance().todoItemDao().update(data);
			AppWidgetCenter.get().notifyWidget(this.serialId);
		});
		ImageButton deleteBtn  = view.findViewById(com.example.raccoon.dialogwidget.R.id.todo_item_del_btn);
		deleteBtn.setOnClickListener(v -> {
			WidgetTodoDatabase.getInstance().todoItemDao().delete(data);
			// Reloads using the deleted item's own calendarTime, which refreshes the date that
			// item belonged to.
			this.loadItems(data.calendarTime, this.serialId);
			this.notifyDataSetChanged();
			AppWidgetCenter.get().notifyWidget(this.serialId);
		});
		TextView textView  = view.findViewById(com.example.raccoon.dialogwidget.R.id.todo_item_title);
		textView.setText(data.title);
		return view;
	}

	/**
	 * Replaces items with the query result for the given date and serial id. An empty result hides
	 * the list and shows emptyView, and a non-empty one does the reverse. Callers must call
	 * notifyDataSetChanged afterwards, as saveTodoItem and the delete handler do.
	 */
	public final  void loadItems( long time,  String serialId) {
		List data  = WidgetTodoDatabase.getInstance().todoItemDao().findItems(time, serialId);
		this.items = (List)data;
		if (this.items.size() == 0) {
			this.emptyView.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.GONE);
			return;
		}
		this.emptyView.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
	}
}
