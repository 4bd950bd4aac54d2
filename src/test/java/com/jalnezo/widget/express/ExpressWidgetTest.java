/*
 * Two tests for the parcel widgets. The first pins the chip widget with a remark and a tracking
 * number and waits through ConfigWidgetTest.rendered for the content text. It then replays a tap
 * through AppCoreService and checks that the started activity's URL carries the number as its
 * query value. The second seeds the list widget's store with two items and opens the sort screen
 * on that serial. It lays out the RecyclerView, moves the second row above the first through the
 * touch callback and taps the title, which must save the new order and finish the screen.
 */
package com.jalnezo.widget.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.express.activity.ExpressSortActivity;
import com.jalnezo.widget.express.bean.ExpressItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppPreferences2;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ExpressWidgetTest {

    @Test
    public void chipShowsItsParcelAndATapOpensItsTracking() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(ChipExpressWidget.class);

        WidgetStyle style = new WidgetStyle();
        style.put("text_content", "Catfood");
        // text_content is the label the chip shows. express_num is the number that must reach the
        // tracking URL.
        style.put("express_num", "YT123");
        center.saveFavorite("express-serial", 11, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                11, "express-serial", style, null));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        View view = ConfigWidgetTest.rendered(launcher, id, R.id.content_tv);
        assertEquals("Catfood", ((TextView) view.findViewById(R.id.content_tv)).getText().toString());

        view.findViewById(R.id.parent_layout).performClick();
        Intent click;
        // Drains started services until the click intent appears. An empty queue yields null and
        // fails with a NullPointerException.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        // The main looper is idled after the service call, so any work it posted runs before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://m.kuaidi100.com/app/query/?nu=YT123&coname=xxx",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void sortScreenSavesTheListsNewOrder() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        // The store is keyed by the same serial that the intent passes as "_widget_serial_id", so
        // the sort screen edits this very list.
        WidgetStore store = AppWidgetCenter.get().getDataStore().getWidgetData("list-serial");
        // Seeds the order Books then Shoes, which the move below must reverse.
        ListExpressWidget.saveData(store, Arrays.asList(
                new ExpressItem().setId("1").setNum("A1").setRemark("Books"),
                new ExpressItem().setId("2").setNum("B2").setRemark("Shoes")));

        Intent intent = new Intent(app, ExpressSortActivity.class).putExtra("_widget_serial_id", "list-serial");
        ExpressSortActivity sort = Robolectric.buildActivity(ExpressSortActivity.class, intent).setup().get();
        RecyclerView rows = sort.findViewById(R.id.sort_recycler_view);
        // Measuring and laying out at 480x800 gives positions 0 and 1 real view holders. Without a
        // layout, findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // onMove takes the row at position 1 (Shoes) as the source and position 0 as the target,
        // putting Shoes first.
        sort.touchCallback.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(0));
        sort.findViewById(R.id.feature_title_tv).performClick();

        List<String> remarks = new ArrayList<>();
        // The order is read back from the same store, so the check only passes if the title tap
        // saved the moved list.
        for (ExpressItem item : ListExpressWidget.getData(store)) remarks.add(item.getRemark());
        assertEquals(Arrays.asList("Shoes", "Books"), remarks);
        assertTrue(sort.isFinishing());
    }
}
