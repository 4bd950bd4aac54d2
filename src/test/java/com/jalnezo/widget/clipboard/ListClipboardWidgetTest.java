/*
 * Takes the clipboard list widget through one test. It adds four clipboard texts through the add
 * dialog and then reads the list through an SDKRemoteViewsService factory. The built rows are
 * placed in the launcher's ListView, so that a row tap sends the list's template intent filled in
 * by that row. It then taps a row's icon to copy it, and taps its text to edit it and then delete
 * it. rowTap and openDetail are the helpers that turn a view tap into an intent and that intent
 * into a dialog.
 */
package com.jalnezo.widget.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.view.ViewGroup;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences2;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ListClipboardWidgetTest {

    @Test
    public void addKeepsTheClipboardsTextTheListShowsItNewestFirstARowTapCopiesAndTheDetailDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Serial "clip" with widget id 16. The factory intent below names the same serial.
        center.saveFavorite("clip", 16, new WidgetStyle());
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "clip");
        // Waits for the first render, which is the one showing the title.
        ConfigWidgetTest.rendered(launcher, id, R.id.title);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        // the add button opens the add dialog on what the clipboard holds; Add keeps it
        for (String text : new String[]{"tracking 42", "second", "third", "fourth"}) {
            // The clipboard is set before each add, so the dialog that add_btn opens is filled in
            // with that text. settled waits for the centre before the next round.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            launcher.getViewFor(id).findViewById(R.id.add_btn).performClick();
            // The centre has to report that it handled the add tap.
            assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
            Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog add = ShadowDialog.getLatestDialog();
            assertEquals(text, ((EditText) add.findViewById(R.id.txt_et)).getText().toString());
            add.findViewById(R.id.secondly_btn).performClick();
            ConfigWidgetTest.settled();
        }
        WidgetStore store = center.getRunningWidgetBySystemId(id).widget.getStore();
        // All four adds are kept in the widget's store.
        assertEquals(4, ListClipboardWidget.StoreTool.getAllData(store).size());

        // the list shows them newest first: the launcher's list adapter puts the factory's rows, marked
        // as a collection's, in the placed list
        Intent intent = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "clip")
                .putExtra("_listview", R.id.list).putExtra("_adapter_name", "clipboard");
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();
        ListView list = launcher.getViewFor(id).findViewById(R.id.list);
        List<View> rows = new ArrayList<>();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < factory.getCount(); i++) {
            RemoteViews row = factory.getViewAt(i);
            // The row is marked as a collection's child so that its click fill-in intent is
            // applied through the enclosing list's template, as on a launcher.
            row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
            rows.add(row.apply(app, list));
            titles.append(((TextView) rows.get(i).findViewById(R.id.clipboard_item_title)).getText()).append(' ');
        }
        // The last text added is listed first. The trailing space comes from the separator
        // appended after each title.
        assertEquals("fourth third second tracking 42 ", titles.toString());
        // The adapter returns the rows that were already built, unchanged. Measuring the list and
        // laying it out at 1000 by 4000 attaches them as children, so getChildAt(3) is the oldest
        // row, "tracking 42".
        list.setAdapter(new ArrayAdapter<View>(app, 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return rows.get(position);
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);

        // a tap on a row's icon sends the list's template filled in by that row, which copies its text
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "other"));
        // The clipboard holds other text before the tap, so reading "tracking 42" afterwards shows
        // the tap copied the row's text.
        assertTrue(center.invoke(app, rowTap(app, list.getChildAt(3), R.id.clipboard_item_status_icon)));
        assertEquals("tracking 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a tap on its text opens its edit dialog, whose Modify keeps the edited text; opened again, Delete takes it off the list
        Intent tap = rowTap(app, list.getChildAt(3), R.id.clipboard_content_layout);
        // The same tap intent is used for both openings. The dialog's custom area has the EditText
        // as its first child.
        AlertDialog detail = openDetail(app, center, tap);
        EditText edit = (EditText) ((ViewGroup) detail.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("tracking 42", edit.getText().toString());
        edit.setText("tracking 43");
        // The positive button saves the edit, so the stored content becomes "tracking 43".
        detail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ListClipboardWidget.StoreTool.getAllData(store).stream().anyMatch(item -> item.getContent().equals("tracking 43")));
        // Opened again, the negative button deletes the entry. Three are left, and none starts
        // with "tracking", so the edited entry was the one removed.
        openDetail(app, center, tap).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, ListClipboardWidget.StoreTool.getAllData(store).size());
        assertTrue(ListClipboardWidget.StoreTool.getAllData(store).stream().noneMatch(item -> item.getContent().startsWith("tracking")));
    }

    /** Taps a view of a row in the placed list; returns the intent that the tap sent to the app. */
    private static Intent rowTap(Application app, View row, int viewId) {
        // Skips other started services until an action_widget_item_click intent appears. It
        // returns null if the queue runs out first.
        row.findViewById(viewId).performClick();
        Intent sent = shadowOf(app).getNextStartedService();
        while (sent != null && !"action_widget_item_click".equals(sent.getAction())) {
            sent = shadowOf(app).getNextStartedService();
        }
        return sent;
    }

    /**
     * Cast to the appcompat AlertDialog so that its buttons can be fetched. The flow is the same
     * as the one that opens the add dialog.
     */
    private static AlertDialog openDetail(Application app, AppWidgetCenter center, Intent tap) {
        center.invoke(app, tap);
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
