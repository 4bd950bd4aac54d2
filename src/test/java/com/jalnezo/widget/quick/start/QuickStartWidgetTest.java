/*
 * Opens the grid quick-start widget's design, uses its sort feature to launch
 * QuickStartEditActivity, and picks the first item listed there. It saves, then feeds the editor's
 * result back into the design by hand. The resulting style's id list is asserted, then placed as a
 * grid widget. A tap on the cell labelled with the expected text must start an activity with the
 * matching data URI. The same style is then given to the list widget, and its RemoteViewsFactory
 * must yield five rows with that label last. findText and feature are the lookups used along the
 * way.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.widget.quick.start.activity.QuickStartEditActivity;
import com.jalnezo.widget.quick.start.feature.QuickSortFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class QuickStartWidgetTest {

    /** The design's item feature opens the editor; an item picked there is shown by the grid and a tap on it launches it. */
    @Test
    public void anItemAddedInTheEditorShowsInTheGridAndATapLaunchesIt() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        center.register(GridQuickStartWidget.class);

        Intent designIntent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 66);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, designIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The design screen adds its fragment under the tag "design"; the features are found
        // through this fragment's pages.
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        QuickSortFeature sort = feature(fragment, QuickSortFeature.class);
        sort.vb.itemSortLayout.performClick();
        // Clicking the sort layout must start an activity for result, and that request intent is
        // reused to build the editor.
        ShadowActivity.IntentForResult request = shadowOf(design).getNextStartedActivityForResult();
        assertEquals(QuickStartEditActivity.class.getName(), request.intent.getComponent().getClassName());

        QuickStartEditActivity editor = Robolectric.buildActivity(QuickStartEditActivity.class, request.intent).setup().get();
        RecyclerView all = editor.findViewById(R.id.quick_all_recycler_view);
        // A RecyclerView creates view holders only after measure and layout. Giving it 1080x1920
        // bounds makes position 0 exist, so findViewHolderForAdapterPosition does not return null.
        all.measure(0, 0);
        all.layout(0, 0, 1080, 1920);
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.save_edit, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Robolectric does not pass results between separately built activities, so the editor's
        // result intent is delivered to the design directly.
        shadowOf(design).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyle style = fragment.viewModel.style.getValue();
        // Five ids after saving; this count matches the list factory's getCount of 5 below.
        assertEquals("3,4,1,2,23", QuickSortFeature.getQuickIds(style));

        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        center.saveFavorite("quick-66", 66, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 66, "quick-66", style, null));
        int slot = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        View cell = null;
        for (int i = 0; i < 200 && cell == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Polls until some TextView in the slot's tree shows the expected label. A null view
            // just keeps the loop going.
            cell = findText(launcher.getViewFor(slot), "云闪付扫一扫");
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        cell = findText(launcher.getViewFor(slot), "云闪付扫一扫");
        assertNotNull(cell);

        ((View) cell.getParent()).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        Intent started = null;
        for (int i = 0; i < 40 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals("upwallet://native/scanCode", started.getDataString());

        // the list variant shows the same items through its list service
        center.register(ListQuickStartWidget.class);
        center.saveFavorite("quick-10", 10, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 10, "quick-10", style, null));
        int listSlot = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        // The extras name the slot, the serial, the list view id and the adapter name. The factory
        // is then built straight from the service instead of through a host.
        Intent list = new Intent(app, SDKRemoteViewsService.class).putExtra("_system_widget_id", listSlot)
                .putExtra("_widget_serial_id", "quick-10").putExtra("_listview", R.id.quick_list).putExtra("_adapter_name", "quick_start");
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(SDKRemoteViewsService.class, list).create().get().onGetViewFactory(list);
        factory.onCreate();
        // Items are loaded here, after onCreate, as a host would call them in that order.
        factory.onDataSetChanged();
        assertEquals(5, factory.getCount());
        // Position 4 is the last of the five rows. apply inflates its RemoteViews under a
        // throwaway FrameLayout so the text can be read.
        TextView last = factory.getViewAt(4).apply(app, new FrameLayout(app)).findViewById(R.id.quick_start_item_name_tv);
        assertEquals("云闪付扫一扫", last.getText().toString());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null. A null view fails both instanceof checks and yields null. contentEquals compares the
     * characters of any CharSequence, including styled text.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseFeature> T feature(DesignFragment fragment, Class<T> type) {
        for (WidgetDesign.PageBuilder page : fragment.pages) {
            for (BaseFeature feature : page.features) {
                if (type.isInstance(feature)) {
                    return (T) feature;
                }
            }
        }
        throw new AssertionError(type.getSimpleName());
    }
}
