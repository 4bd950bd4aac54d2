/*
 * Drives the app box widgets end to end under Robolectric. Fake apps are installed into the shadow
 * package manager, and a box is saved as a favourite and pinned to a shadow launcher slot. Its
 * rendered views are then searched by text. Taps are replayed by taking the click intent the slot
 * started and running it through the core service, which gives the activity to open. A second test
 * opens the design screen and walks its feature pages to check the shape and sort features for a
 * non-VIP user. Polling loops idle the main looper and sleep, because rendering finishes on other
 * threads.
 */
package com.jalnezo.widget.app.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.app.box.feature.AppShapeFeature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class AppBoxWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    /**
     * Registers a package with a plain label and one activity, pkg plus ".Main", carrying a
     * MAIN/LAUNCHER intent filter, so queries for launchable apps return it under that label.
     */
    private static void installApp(Application app, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * The grid box shows the picked apps (and not the others), a tap opens one, and the last cell
     * folds the rest, which its detail screen lists.
     */
    @Test
    public void theGridBoxShowsThePickedAppsAndOpensThem() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        installApp(app, "com.example.alpha", "Alpha");
        installApp(app, "com.example.beta", "Beta");
        installApp(app, "com.example.gamma", "Gamma");
        installApp(app, "com.example.delta", "Delta");
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        center.register(GridAppBoxWidget.class);
        WidgetStyle style = new WidgetStyle();
        // Only three of the four installed apps are picked, in the order gamma, alpha, beta. With
        // quick_col 2 and quick_row 1 the grid has 2 × 1 = 2 cells, so Gamma fills the first, the
        // last cell folds Alpha and Beta, and Delta appears nowhere.
        style.put("pick_multiple_app", "[\"com.example.gamma\",\"com.example.alpha\",\"com.example.beta\"]");
        style.put("quick_col", 2);
        style.put("quick_row", 1);
        center.saveFavorite("box-65", 65, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 65, "box-65", style, null));
        int slot = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        View gamma = null;
        // Each round idles the main looper, looks for a Gamma text and sleeps 50 ms, for at most
        // 300 rounds (about 15 seconds).
        for (int i = 0; i < 300 && gamma == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            gamma = findText(launcher.getViewFor(slot), "Gamma");
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        // After settling, the slot's view is read afresh instead of reusing the one found while
        // polling.
        gamma = findText(launcher.getViewFor(slot), "Gamma");
        assertNotNull(gamma);
        assertNull(findText(launcher.getViewFor(slot), "Delta"));

        ((View) gamma.getParent()).performClick();
        assertEquals("com.example.gamma", tap(app).getComponent().getPackageName());

        launcher.getViewFor(slot).findViewById(R.id.tail_grid_parent_layout).performClick();
        Intent detail = tap(app);
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, detail).setup().get();
        View beta = null;
        // RecyclerView binds items only once laid out, so each round measures it at exactly 1080
        // wide and at most 1920 tall and lays it out before searching; at most 100 rounds of 50
        // ms.
        for (int i = 0; i < 100 && beta == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            beta = findText(list, "Beta");
            Thread.sleep(50);
        }
        assertNotNull(beta);
        assertNotNull(findText(activity.findViewById(R.id.recycler_view), "Alpha"));

        // the list box lists the picked apps in their picked order through its list service
        center.register(AppBoxWidget.class);
        // The same style, saved under a new serial for widget 52, now feeds the list box.
        center.saveFavorite("box-52", 52, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 52, "box-52", style, null));
        int listSlot = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        // The extras name the system slot, the favourite serial, the list view and the adapter key
        // the service's factory is created for.
        Intent list = new Intent(app, SDKRemoteViewsService.class).putExtra("_system_widget_id", listSlot)
                .putExtra("_widget_serial_id", "box-52").putExtra("_listview", R.id.app_box_grid_view).putExtra("_adapter_name", "appbox");
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(SDKRemoteViewsService.class, list).create().get().onGetViewFactory(list);
        factory.onCreate();
        // onDataSetChanged runs on its own thread while this thread keeps idling the main looper,
        // so any step it posts to the main thread can run; join(50) bounds each wait.
        Thread load = new Thread(factory::onDataSetChanged);
        load.start();
        while (load.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            load.join(50);
        }
        // One row per picked app, and row 0 is the first picked, Gamma, rather than the
        // alphabetical first.
        assertEquals(3, factory.getCount());
        TextView first = factory.getViewAt(0).apply(app, new FrameLayout(app)).findViewById(R.id.app_title_tv);
        assertEquals("Gamma", first.getText().toString());
    }

    /** Runs a slot's tap through the core service; the screen it starts. */
    private static Intent tap(Application app) throws InterruptedException {
        // Skips started services until one carries the widget click action; skipped ones are taken
        // off the shadow's queue.
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // Starts the core service with that click intent, then polls up to 40 times, 50 ms apart,
        // for the activity it starts; returns null if none starts in those rounds.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        Intent started = null;
        for (int i = 0; i < 40 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        return started;
    }

    /** For a user who is not VIP, picking an icon shape is undone and the sort screen does not open. */
    @Test
    public void shapeAndSortAreForVipOnly() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(AppBoxWidget.class);
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 52);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");

        AppShapeFeature shape = feature(fragment, AppShapeFeature.class);
        RadioGroup shapes = shape.vb.appShapeToggleGroup;
        // Idling lets the feature react to the check before the style is read back.
        shapes.check(R.id.shape_2_rb);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("block", AppShapeFeature.get(fragment.viewModel.style.getValue()));

        feature(fragment, AppBoxSortFeatureView.class).vb.appSortLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(design).getNextStartedActivity());
    }

    /**
     * Depth-first search that checks a view before its children, and children in index order,
     * returning the first TextView whose text equals text. contentEquals compares against any
     * CharSequence, so styled text matches too. Returns null when nothing matches or view is null.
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

    /**
     * Returns the first feature of the given type across the fragment's pages, in page order and
     * then feature order. Throws an AssertionError naming the type when none exists, so a missing
     * feature fails the test at once.
     */
    @SuppressWarnings("unchecked")
    private static <T extends BaseFeature> T feature(DesignFragment fragment, Class<T> type) {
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
