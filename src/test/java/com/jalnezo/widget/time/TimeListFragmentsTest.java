/*
 * Adds a countdown and then renames it through the list widget's two tap paths. Each tap goes
 * through the center, which starts SDKFunctionActivity; that activity's fragment shows a dialog,
 * and openFrom runs this sequence and returns the dialog. After each dialog is confirmed, the
 * widget's store is read back to check the saved entry. renderOnLooperThread has to run before the
 * widget is bound so that the list views can be applied on the center's thread.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.time.bean.TimeListItem;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences2;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class TimeListFragmentsTest {

    /** The activity the widget's tap starts, with the dialog its fragment shows. */
    private static Dialog openFrom(Application app, Intent tap) {
        AppWidgetCenter.get().invoke(app, tap);
        Intent launch = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SDKFunctionActivity.class, launch).setup();
        // The fragment's dialog appears only after the main looper runs the work queued during
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void addThenEditACountdownFromTheListWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        center.saveFavorite("list-serial", 146, new WidgetStyle());
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "list-serial");
        // Rendering first makes the widget running, so the store lookup below finds it.
        ConfigWidgetTest.rendered(launcher, id, R.id.time_title);

        // the add button opens TimeListAddFragment; a title and a picked date add the entry
        launcher.getViewFor(id).findViewById(R.id.time_item_add_btn).performClick();
        Dialog add = openFrom(app, TodayOnHistoryWidgetTest.tapSent(app));
        ((EditText) add.findViewById(R.id.txt_et)).setText("考试");
        add.findViewById(R.id.pick_time_tv).performClick();
        // The date picker opened by pick_time_tv is now the latest dialog, replacing the add
        // dialog in that slot.
        CardDatePickerDialog picker = (CardDatePickerDialog) ShadowDialog.getLatestDialog();
        picker.datePicker.updateDate(2030, Calendar.JANUARY, 1);
        picker.chooseButton.performClick();
        // Confirms the add dialog; the entry is written to the widget's store at this point, with
        // no looper idle needed before reading it.
        add.findViewById(R.id.secondly_btn).performClick();
        WidgetStore store = center.getRunningWidgetBySystemId(id).widget.getStore();
        List<TimeListItem> items = ListTimeBaseWidget.Companion.getData(store);
        assertEquals(1, items.size());
        assertEquals("考试", items.get(0).getTitle());
        // Only the year is compared, so neither the picker's time of day nor the local time zone
        // affects the assertion.
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(items.get(0).getTarget());
        assertEquals(2030, target.get(Calendar.YEAR));

        // a tap on the row (the list's template filled in by the row) opens TimeListEditFragment
        Intent rowTap = new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 146)
                .putExtra("_widget_serial_id", "list-serial").putExtra("_listview", R.id.time_list)
                .putExtra("_view_id", R.id.time_item_layout).putExtra("_pos", 0)
                .putExtra("id", items.get(0).getId());
        Dialog edit = openFrom(app, rowTap);
        EditText title = edit.findViewById(R.id.txt_et);
        assertEquals("考试", title.getText().toString());
        title.setText("期末考试");
        edit.findViewById(R.id.secondly_btn).performClick();
        items = ListTimeBaseWidget.Companion.getData(store);
        assertEquals("期末考试", items.get(0).getTitle());
        // The count is still 1 after the edit, so the edit replaced the entry rather than adding a
        // second one.
        assertEquals(1, items.size());
    }
}
