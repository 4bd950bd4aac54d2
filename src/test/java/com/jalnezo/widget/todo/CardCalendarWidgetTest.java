/*
 * Checks the card calendar widget against a to-do stored for today before the widget is placed.
 * The month header and the done/total count are read from the first render, and every cell from
 * the calendar list factory is inflated to find the one that is marked. A replayed day tap opens
 * that day's to-dos, where one is added through the toolbar, and a tap on the count opens all of
 * the widget's to-dos, where one is deleted. Each step is checked both in the adapter and in
 * WidgetTodoDatabase.
 */
package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class CardCalendarWidgetTest {

    @Test
    public void placedItShowsTheMonthWithAMarkOnTheDayThatHasAToDo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        Calendar today = Calendar.getInstance();
        Calendar dayStart = Calendar.getInstance();
        // clear() zeroes every field, so dayStart is local midnight of today; the same value is
        // stored on the item, sent with the day tap and passed to findItems.
        dayStart.clear();
        dayStart.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        ToDoItem item = new ToDoItem();
        item.serialId = "calendar-serial";
        item.title = "交房租";
        item.calendarTime = dayStart.getTimeInMillis();
        item.createTime = System.currentTimeMillis();
        // Inserted before binding, so the first render already counts it and marks its day.
        WidgetTodoDatabase.getInstance().todoItemDao().insert(item);

        center.saveFavorite("calendar-serial", 17, new WidgetStyle());
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "calendar-serial");
        View widget = ConfigWidgetTest.rendered(launcher, id, R.id.current_day_tv);
        // Calendar.MONTH is zero-based, so one is added, and the month is not zero-padded; March
        // gives "<year>-3".
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1),
                ((TextView) widget.findViewById(R.id.current_day_tv)).getText().toString());
        // One stored to-do, none of them done, shows as 0/1.
        assertEquals("0/1 待办", ((TextView) widget.findViewById(R.id.calendar_event_count_tv)).getText().toString());

        Intent list = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "calendar-serial")
                .putExtra("_listview", R.id.calendar_list).putExtra("_adapter_name", "calendar");
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, list).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(list);
        factory.onCreate();
        factory.onDataSetChanged();
        int marked = 0;
        for (int i = 0; i < factory.getCount(); i++) {
            View cell = factory.getViewAt(i).apply(app, new FrameLayout(app));
            // Each marked cell must show today's day number, and exactly one such cell is
            // expected, as the count after the loop checks.
            if (cell.findViewById(R.id.todo_flag_img).getVisibility() == View.VISIBLE) {
                marked++;
                assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                        ((TextView) cell.findViewById(R.id.calendar_day_tv)).getText().toString());
            }
        }
        assertEquals(1, marked);

        // tapping that day opens its to-dos, where another is added through the toolbar
        center.invoke(app, new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 17)
                .putExtra("_widget_serial_id", "calendar-serial").putExtra("_listview", R.id.calendar_list)
                .putExtra("_view_id", R.id.parent_layout).putExtra("_pos", 0).putExtra("time", dayStart.getTimeInMillis()));
        // Each tap starts a new SDKFunctionActivity, built here from the intent the center
        // started.
        Activity day = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView todos = day.findViewById(R.id.todo_list);
        assertEquals(1, todos.getAdapter().getCount());
        ((Toolbar) day.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.calendar_todo_add, 0);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.txt_et)).setText("缴电费");
        input.findViewById(R.id.secondly_btn).performClick();
        // The list refreshes right after the confirm, and the database query below shows the new
        // to-do stored under the same day and serial.
        assertEquals(2, todos.getAdapter().getCount());
        assertEquals(2, WidgetTodoDatabase.getInstance().todoItemDao().findItems(dayStart.getTimeInMillis(), "calendar-serial").size());

        // the done/total count opens all the widget's to-dos, where one is deleted
        center.invoke(app, new Intent("action_widget_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 17)
                .putExtra("_widget_serial_id", "calendar-serial").putExtra("_view_id", R.id.calendar_event_count_tv));
        Activity all = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView allTodos = all.findViewById(R.id.todo_list);
        assertEquals(2, allTodos.getAdapter().getCount());
        // getView builds row 0 directly from the adapter; that row is the to-do inserted first,
        // whose delete button is pressed next.
        View first = allTodos.getAdapter().getView(0, null, allTodos);
        assertEquals("交房租", ((TextView) first.findViewById(R.id.todo_item_title)).getText().toString());
        first.findViewById(R.id.todo_item_del_btn).performClick();
        assertEquals(1, allTodos.getAdapter().getCount());
        // findAll by serial confirms the delete reached the database, not only the list.
        assertEquals(1, WidgetTodoDatabase.getInstance().todoItemDao().findAll("calendar-serial").size());
    }
}
