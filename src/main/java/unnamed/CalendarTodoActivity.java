/*
 * Shows the to-do items for one day, given by a "time" extra in epoch milliseconds. onInit fills a
 * list through an adapter, titles the toolbar with that date and inflates a menu whose add item
 * opens an input dialog. If the extra is absent, an error dialog offers only an exit that closes
 * the host activity, and none of the rest is set up. Menu clicks rely on onInit having run,
 * because the menu is only inflated there.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.DialogHolder;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarTodoActivity extends BaseBindingFragment2<AppwidgetTodoActivityCalendarTodoBinding>
        implements Toolbar.OnMenuItemClickListener {
    public TodoListAdapter adapter;
    public long time;

    @Override
    public final void onInit() {
        ActivityEdgeHelper.EdgeToEdgeHolder.instance.apply(getActivity(), true);

        // -1 is passed as the fallback and is then checked as the sentinel for missing or invalid
        // data.
        this.time = ((Long) getExtras().get(-1L, long.class, "time")).longValue();
        if (this.time == -1) {
            DialogHolder holder = new DialogHolder(getActivity());
            CommAlertDialog dialog = holder.dialog;
            dialog.setTitleText(R.string.tips);
            dialog.setMsgText(R.string.data_exception_please_redo);
            dialog.setSecondlyBtnText(R.string.exit);
            dialog.setSecondlyBtnOnClickEvent((d, v) -> {
                d.dismiss();
                getActivity().finish();
            });
            dialog.show();
            // Returning here leaves adapter null and the menu empty, so onMenuItemClick can never
            // reach the add action.
            return;
        }

        this.adapter = new TodoListAdapter(
                this.vb.todoList, this.vb.emptyTv,
                getWidgetSerialId(), this.time);

        this.vb.todoList.setAdapter(this.adapter);

        // Formats in the device's default locale and time zone, so the title shows the local
        // calendar day of the stored instant.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(this.time));
        this.vb.toolbar.setTitle(date);

        this.vb.toolbar.setOnMenuItemClickListener(this);
        // Skips inflation when the screen is detached from its activity.
        if (getActivity() != null) {
            getActivity().getMenuInflater().inflate(R.menu.appwidget_todo_calendar_menu,
                    this.vb.toolbar.getMenu());
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.calendar_todo_add) {
            CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitleText(R.string.appwidget_todo_add_todo);
            dialog.showEditText(true);
            dialog.setFirstBtnText(R.string.cancel);
            dialog.setFirstBtnOnClickEvent(new DialogInsetsHandler(5));
            dialog.setSecondlyBtnText(R.string.add);
            dialog.setSecondlyBtnOnClickEvent(new DeleteClickListener(0, this, dialog));
            dialog.show();
            // The keyboard is requested after show, once the dialog's edit text is in a visible
            // window.
            KeyboardUtils.showKeyboard(dialog.getEditText());
        }
        // Returns true for every item, so every click counts as handled, including items other
        // than add.
        return true;
    }
}
