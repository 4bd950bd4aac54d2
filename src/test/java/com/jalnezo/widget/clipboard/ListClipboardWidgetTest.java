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
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.clipboard.data.ClipboardItem;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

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
public class ListClipboardWidgetTest {

    @Test
    public void addKeepsTheClipboardsTextTheListShowsItATapCopiesAndTheDetailDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        center.saveFavorite("clip", 16, new WidgetStyle());
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "clip");
        ConfigWidgetTest.rendered(launcher, id, R.id.title);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "tracking 42"));

        // the add button opens the add dialog on what the clipboard holds; Add keeps it
        launcher.getViewFor(id).findViewById(R.id.add_btn).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        Intent screen = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SDKFunctionActivity.class, screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("tracking 42", ((EditText) add.findViewById(R.id.txt_et)).getText().toString());
        add.findViewById(R.id.secondly_btn).performClick();
        WidgetStore store = center.getRunningWidgetBySystemId(id).widget.getStore();
        List<ClipboardItem> items = ListClipboardWidget.StoreTool.getAllData(store);
        assertEquals(1, items.size());

        // the list shows it
        Intent intent = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "clip")
                .putExtra("_listview", R.id.list).putExtra("_adapter_name", "clipboard");
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        TextView row = factory.getViewAt(0).apply(app, new FrameLayout(app)).findViewById(R.id.clipboard_item_title);
        assertEquals("tracking 42", row.getText().toString());

        // a tap on the row's icon copies its text
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "other"));
        Intent tap = new Intent("action_widget_item_click").putExtra("_system_widget_id", id).putExtra("_widget_id", 16)
                .putExtra("_widget_serial_id", "clip").putExtra("_listview", R.id.list)
                .putExtra("_view_id", R.id.clipboard_item_status_icon).putExtra("_pos", 0).putExtra("content", "tracking 42");
        center.invoke(app, tap);
        assertEquals("tracking 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a tap on its text opens its edit dialog, whose Modify keeps the edited text; opened again, Delete takes it off the list
        tap.putExtra("_view_id", R.id.clipboard_content_layout).putExtra("id", items.get(0).getId());
        AlertDialog detail = openDetail(app, center, tap);
        EditText edit = (EditText) ((ViewGroup) detail.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("tracking 42", edit.getText().toString());
        edit.setText("tracking 43");
        detail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("tracking 43", ListClipboardWidget.StoreTool.getAllData(store).get(0).getContent());
        openDetail(app, center, tap).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(ListClipboardWidget.StoreTool.getAllData(store).isEmpty());
    }

    private static AlertDialog openDetail(Application app, AppWidgetCenter center, Intent tap) {
        center.invoke(app, tap);
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
