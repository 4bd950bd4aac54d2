package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.AppPreferences2;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ListTodoWidgetTest {

    @Test
    public void addedToDosAreListedTickedAndCleanedUpByTheDeleteMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        center.saveFavorite("todo-serial", 7, new WidgetStyle());
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "todo-serial");

        // the add button opens the multiline input: one to-do a line
        ConfigWidgetTest.rendered(launcher, id, R.id.todo_title).findViewById(R.id.todo_item_add_btn).performClick();
        center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app));
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.txt_et)).setText("买牛奶\n\n写周报");
        input.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the widget's list holds both
        Intent list = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "todo-serial")
                .putExtra("_listview", R.id.todo_list).putExtra("_adapter_name", "todo");
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, list).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(list);
        factory.onCreate();
        factory.onDataSetChanged();
        assertEquals(2, factory.getCount());
        // The store is read by serial through the data store, and it is the same store the widget
        // writes to.
        WidgetStore store = center.getDataStore().getWidgetStore("todo-serial");
        ToDoItemBean milk = ListTodoWidget.TodoStoreTool.getAllData(store).get(0);
        assertEquals("买牛奶", milk.getTitle());

        // ticking its box marks it done: it goes last, struck through
        center.invoke(app, new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 7)
                .putExtra("_widget_serial_id", "todo-serial").putExtra("_listview", R.id.todo_list)
                .putExtra("_view_id", R.id.todo_item_status_icon).putExtra("_pos", 0).putExtra("id", milk.getId()));
        // The factory is reloaded, and row 1 is now milk, so the ticked item moved from first to
        // last.
        factory.onDataSetChanged();
        View last = factory.getViewAt(1).apply(app, new FrameLayout(app));
        assertEquals("买牛奶", ((TextView) last.findViewById(R.id.todo_item_title)).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.del_line_tv).getVisibility());

        // tapping its text opens the detail dialog, where it is renamed
        center.invoke(app, new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 7)
                .putExtra("_widget_serial_id", "todo-serial").putExtra("_listview", R.id.todo_list)
                .putExtra("_view_id", R.id.todo_content_layout).putExtra("_pos", 1).putExtra("id", milk.getId()));
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        ((EditText) detail.findViewById(R.id.txt_et)).setText("买豆浆");
        detail.findViewById(R.id.secondly_btn).performClick();
        assertEquals("买豆浆", ListTodoWidget.TodoStoreTool.findById(store, milk.getId()).getTitle());

        // the delete mode is for VIP: without it, the choice goes back to keeping finished items
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 7);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        design.findViewById(R.id.after_del_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) design.findViewById(R.id.no_del_rb)).isChecked());
        // The style is read back as well as the radio, so the reset is in the stored value and not
        // only on screen.
        assertEquals(0, (int) design.designViewModel.style.getValue().get(0, int.class, "todo_auto_del"));

        // with delete mode on, the next update drops what was finished before today
        ToDoItemBean done = ListTodoWidget.TodoStoreTool.findById(store, milk.getId());
        // 48 hours before now is always earlier than today's midnight, whatever the hour, so the
        // item counts as finished before today.
        done.setFinishTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        ListTodoWidget.TodoStoreTool.update(store, done);
        // The mode is written straight into the stored style, bypassing the design screen that
        // would reset it.
        WidgetStyle style = center.getWidgetStyle("todo-serial");
        style.put("todo_auto_del", 1);
        center.getDataStore().setStyle(style, "todo-serial");
        // Calls onUpdate directly, as a launcher's update would, for this one system id.
        new AppWidget4x2Provider().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
        List<ToDoItemBean> left = null;
        // Up to 200 rounds of 50 ms, about 10 seconds, stopping as soon as one item is left.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            left = ListTodoWidget.TodoStoreTool.getAllData(store);
            if (left.size() == 1) {
                break;
            }
            Thread.sleep(50);
        }
        // Checked after the loop, which may also end by running out of rounds; the item that
        // remains is the unfinished one.
        assertEquals(1, left.size());
        assertEquals("写周报", left.get(0).getTitle());
    }
}
