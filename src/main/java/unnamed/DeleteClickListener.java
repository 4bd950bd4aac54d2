/*
 * Handles a CommAlertDialog button click with one of five actions chosen by kind. The actions are
 * saving a typed to-do item, deleting a background image file, deleting time-list items,
 * refreshing widgets and closing a dialog, or confirming a ZiTie4Num edit dialog. target and owner
 * are untyped, and each branch casts them to the types its action needs, so the constructor
 * arguments must match the kind.
 */
package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature;
import com.jalnezo.widget.time.fragment.TimeListEditFragment;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.io.File;
import java.util.List;

public final  class DeleteClickListener implements CommAlertDialog.ButtonClickListener{
	public final  int kind;
	/**
	 * Untyped inputs whose meaning depends on kind; each branch applies its own casts to them.
	 */
	public final  Object target;
	public final  Object owner;

	public DeleteClickListener( int kind,  Object target,  Object owner) {
		this.kind = kind;
		this.target = target;
		this.owner = owner;
	}

	/**
	 * Shortcut for kind 4, which reaches the default branch. Any kind above 3 behaves the same
	 * way.
	 */
	public DeleteClickListener( CommAlertDialog owner,  ZiTie4NumFeature target) {
		this.kind = 4;
		this.owner = owner;
		this.target = target;
	}

	// kind selects which dialog action this listener performs
	@Override
	public final  void onClick( CommAlertDialog dialog,  android.view.View view) {
		switch(this.kind){
			case 0:
				this.saveTodoItem(dialog, view);
				break;
			case 1:
				this.deleteBackgroundImage(dialog, view);
				break;
			case 2:
				TimeListEditFragment.deleteItem((List)this.target, (TimeListEditFragment)this.owner, dialog, view);
				break;
			// Kind 3 expects owner to be the dialog to close once widgets are refreshed.
			case 3:
				WidgetUtils.refreshWidget();
				((CommAlertDialog)this.owner).dismiss();
				break;
			default:
				ZiTie4NumFeature.confirmEditDialog((CommAlertDialog)this.owner, (ZiTie4NumFeature)this.target, dialog, view);
				break;
		}
	}
	
		 /**
		  * Expects target to be a CalendarTodoActivity and owner the input dialog; blank input only
		  * shows a prompt and saves nothing.
		  */
		 void saveTodoItem( CommAlertDialog dialog,  android.view.View v) {
			CalendarTodoActivity feature = (CalendarTodoActivity)this.target;
			CommAlertDialog inputDialog = (CommAlertDialog)this.owner;
			String text = inputDialog.getEditText().getText().toString();
			if (!android.text.TextUtils.isEmpty(text)) {
				ToDoItem item = new ToDoItem();
				item.serialId = feature.getWidgetSerialId();
				item.title = text;
				item.calendarTime = feature.time;
				// Status 0 marks the new item unfinished, which the adapter shows as an unchecked
				// box, since only status 1 is checked.
				item.status = 0;
				item.createTime = System.currentTimeMillis();
				WidgetTodoDatabase.getInstance().todoItemDao().insert(item);
				feature.toast(com.example.raccoon.dialogwidget.R.string.save_success);
				// Clears the input so the same dialog can take another entry without reopening.
				inputDialog.getEditText().setText("");
				TodoListAdapter adapter  = feature.adapter;
				// Reloads the list for the same date before notifying, so both the list and the
				// home widget show the new row.
				adapter.loadItems(feature.time, feature.getWidgetSerialId());
				adapter.notifyDataSetChanged();
				AppWidgetCenter.get().notifyWidget(feature.getWidgetSerialId());
				return;
			}
			feature.toast(com.example.raccoon.dialogwidget.R.string.please_input_context);
		}
	
		 /**
		  * Expects target to be a CommTemplateHeadPicture1Feature and owner the image File. A
		  * failed delete or a bad cast of owner is caught and printed, and the feature is still
		  * restyled and the dialog dismissed.
		  */
		 void deleteBackgroundImage( CommAlertDialog dialog,  android.view.View v) {
			CommTemplateHeadPicture1Feature feature = (CommTemplateHeadPicture1Feature)this.target;
			try {
				File file = (File)this.owner;
				if (file.exists()) {
					file.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			feature.notifyStyle();
			dialog.dismiss();
		}
}
