/*
 * Walks the target widget end to end. The empty placed widget's add button leads through
 * SDKFunctionActivity dialogs that create a target. The list factory from SDKRemoteViewsService is
 * then read for the new row, and a logged amount updates the row's percentage and progress. A
 * colour picked on the design screen, once saved to the data store, switches which progress bar
 * the row shows. Dialog steps go through clickInLatest, which idles the main looper after each
 * click so the next dialog exists before it is read.
 */
package com.jalnezo.widget.target;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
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

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class TargetWidgetTest {

    /**
     * Returns the latest dialog after the click. If the click opened a new dialog, that is the one
     * returned, not the dialog that was clicked.
     */
    private static Dialog clickInLatest(int viewId) {
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Throws ClassCastException if the id is not an EditText in that dialog.
     */
    private static void type(Dialog dialog, int viewId, String text) {
        ((EditText) dialog.findViewById(viewId)).setText(text);
    }

    /**
     * Calls onDataSetChanged first so the factory reloads its rows before row 0 is built. The
     * RemoteViews are inflated into a throwaway FrameLayout parent, and only the first row is ever
     * read.
     */
    private static String rowText(Application app, RemoteViewsService.RemoteViewsFactory factory, int viewId) {
        factory.onDataSetChanged();
        TextView text = factory.getViewAt(0).apply(app, new FrameLayout(app)).findViewById(viewId);
        return text.getText().toString();
    }

    @Test
    public void addATargetFromTheEmptyWidgetAndLogProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        // 24 is the design id, later passed as "_widgetId"; "target-serial" ties it to the
        // launcher id bound below.
        center.saveFavorite("target-serial", 24, new WidgetStyle());
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "target-serial");

        // no target yet: the empty view's add button opens the target actions, whose add adds one
        ConfigWidgetTest.rendered(launcher, id, R.id.add_btn).findViewById(R.id.add_btn).performClick();
        center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app));
        // The activity the tap started; SDKFunctionActivity is built from this intent, and its
        // latest dialog holds the target actions.
        Intent launch = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SDKFunctionActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // add_btn in the actions dialog opens the edit dialog, whose own save button also has the
        // id add_btn.
        Dialog edit = clickInLatest(R.id.add_btn);
        type(edit, R.id.target_title_et, "读书");
        // The goal amount 4; the log below brings the target to 3 of it.
        type(edit, R.id.target_num_et, "4");
        type(edit, R.id.target_unit_et, "本");
        type(edit, R.id.encourage_et, "加油");
        edit.findViewById(R.id.add_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the widget's list shows it, with no progress yet
        Intent list = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "target-serial")
                .putExtra("_listview", R.id.target_list).putExtra("_adapter_name", "target");
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, list).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(list);
        // onCreate comes before any data call, the order the RemoteViewsFactory lifecycle defines.
        factory.onCreate();
        assertEquals("读书", rowText(app, factory, R.id.target_title_tv));
        // Nothing is logged yet, so the row shows 0 percent.
        assertEquals("已完成：0%", rowText(app, factory, R.id.finish_tv));

        // a tap on the row opens its actions; a log of 3 brings it to 3 of 4
        Intent row = new Intent(launch).putExtra("data", new com.google.gson.Gson().toJson(
                com.jalnezo.widget.target.db.TargetWidgetDatabase.getInstance().targetDao().finaAllBy("target-serial").get(0)));
        Robolectric.buildActivity(SDKFunctionActivity.class, row).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog log = clickInLatest(R.id.add_log_btn);
        type(log, R.id.target_num_et, "3");
        type(log, R.id.target_remark_et, "三本");
        log.findViewById(R.id.add_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 3 logged of 4 gives 3 * 100 / 4 = 75 percent.
        assertEquals("已完成：75%", rowText(app, factory, R.id.finish_tv));
        // The unit typed at creation follows the amounts.
        assertEquals("进度：3/4 本", rowText(app, factory, R.id.progress_tv));

        // the design's progress colour
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 24);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // "red" serves as both the view id clicked and the value stored.
        design.findViewById(R.id.red).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("red", design.designViewModel.style.getValue().get("", String.class, "progress_bar_color"));
        // saved, the widget's rows show the red bar
        center.getDataStore().setStyle(design.designViewModel.style.getValue(), "target-serial");
        factory.onDataSetChanged();
        View styled = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, styled.findViewById(R.id.red_progress_bar).getVisibility());
        // Only one of the two bars is shown.
        assertEquals(View.GONE, styled.findViewById(R.id.teal_progress_bar).getVisibility());
    }
}
