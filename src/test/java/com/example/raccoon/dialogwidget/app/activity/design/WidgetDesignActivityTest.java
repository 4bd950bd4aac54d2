/*
 * Drives WidgetDesignActivity and WidgetDesignFullActivity under Robolectric, with the widget
 * center started and widget classes registered per test. Each test opens a design screen for a
 * widget type number, finds a feature on its pages and drives that feature's controls or listener
 * directly. It then reads the view model's WidgetStyle and the preview box. Previews are built on
 * PreviewExecutors' executor and handed to the main looper, so awaitPreview empties both before a
 * preview is read and after every test. Pickers are checked through the results they deliver, and
 * placed widgets through ShadowAppWidgetManager.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.count.tool.CardCountToolWidget;
import com.jalnezo.widget.count.tool.CardCountToolWidgetDesign;
import com.jalnezo.widget.calendar.CalendarApple2x2Widget;
import com.jalnezo.widget.picture.PictureStyle3Widget;
import com.jalnezo.widget.app.box.AppBoxWidget;
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import com.jalnezo.widget.clock.ChipClockWidget;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature;
import android.app.Activity;
import com.jalnezo.widget.battery.BluetoothBatteryWidget;
import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import java.util.Set;
import com.jalnezo.widget.stardewvalley.StardewvalleyLetterWidget;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.widget.time.feature.LifeDateFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.PreviewExecutors;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class WidgetDesignActivityTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        awaitPreview();
    }
    /**
     * Set in setUp for each test, before any design screen is opened.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        // Type 47, which openNewDesign() uses, needs CardCountToolWidget registered. Tests that
        // use other types register those classes themselves.
        AppWidgetCenter.get().register(CardCountToolWidget.class);
    }

    /** The design screen as the catalogue opens it for a new widget of type 47. */
    private WidgetDesignActivity openNewDesign() {
        return openNewDesign(47);
    }

    private WidgetDesignActivity openNewDesign(int widgetId) {
        // Only _widgetId is given, so the screen opens as a new design. Its action button then
        // offers to add the design to favourites.
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        // Idling runs the fragment and feature setup posted by creation, so pages and features
        // exist when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static DesignFragment design(WidgetDesignActivity activity) {
        // The design fragment is found by the "design" tag, so it can be read whatever container
        // holds it.
        return (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
    }

    @SuppressWarnings("unchecked")
    /** The first feature of the given type among the design screen's pages. */
    public static <T extends BaseFeature> T feature(WidgetDesignActivity activity, Class<T> type) {
        // Pages are searched in order, and features in order within each page, so the first match
        // is returned. No match fails with the type's simple name.
        for (WidgetDesign.PageBuilder page : design(activity).pages) {
            for (BaseFeature feature : page.features) {
                if (type.isInstance(feature)) {
                    return (T) feature;
                }
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Previews are built on the preview executor and handed to the main thread: both are run dry. */
    public static void awaitPreview() {
        // Loops because the two queues feed each other: a preview task can post to the main
        // thread, and main-thread work can submit another preview. The loop returns only when the
        // main looper is idle right after the executor has answered.
        while (true) {
            try {
                // Blocks until an empty task submitted behind the earlier preview work has run.
                // Failure or interruption while waiting becomes an AssertionError.
                PreviewExecutors.instance.executor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View preview(WidgetDesignActivity activity) {
        awaitPreview();
        // The preview is the first child of wrap_widget_preview. A redraw replaces that child,
        // which is why tests compare the view objects.
        ViewGroup box = activity.findViewById(R.id.wrap_widget_preview);
        return box.getChildAt(0);
    }

    @Test
    public void opensWithPagesOfFeaturesAndPreview() {
        WidgetDesignActivity activity = openNewDesign();
        DesignFragment fragment = design(activity);
        assertTrue(fragment instanceof CardCountToolWidgetDesign);
        assertEquals(4, fragment.pages.size());
        TextView count = preview(activity).findViewById(R.id.count_num_tv);
        // A new counter starts at "0".
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void colourFeaturesChangeStyleAndPreviewRedraws() {
        WidgetDesignActivity activity = openNewDesign();
        View before = preview(activity);
        // The listeners are called directly, as if the user had picked each colour.
        feature(activity, CommFontColorFeature.class).vb.colorPicker.listener.onColorChanged(Color.BLUE);
        feature(activity, CommBgColorFeature.class).vb.colorPicker.listener.onColorChanged(Color.RED);
        shadowOf(Looper.getMainLooper()).idle();
        CommDesignViewModel model = activity.designViewModel;
        assertEquals(Color.BLUE, (int) model.style.getValue().get(0, int.class, "font_color"));
        assertEquals("color://" + Color.RED, model.style.getValue().get("", String.class, "bg"));
        View after = preview(activity);
        // Reference inequality shows that the preview view was replaced, not just changed in
        // place.
        assertTrue(after != before);
        TextView count = after.findViewById(R.id.count_num_tv);
        assertEquals(Color.BLUE, count.getCurrentTextColor());
    }

    private static void tap(WidgetDesignActivity activity, int id) {
        // The click is followed by idling, so work the handler posts has run before the caller
        // checks anything.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedDesignIsFavouriteAndPlacedWidgetRerenders() throws InterruptedException {
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        AppWidgetCenter center = AppWidgetCenter.get();
        // a favourite counter, placed on the launcher
        String serialId = "favourite-counter";
        // The favourite starts with an empty style, so the placed widget shows the default font
        // colour that is asserted below.
        center.saveFavorite(serialId, 47, new WidgetStyle());
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Pin requests are allowed, so createWidgetToDesktop is expected to return true.
        launcher.setRequestPinAppWidgetSupported(true);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class),
                47, serialId, new WidgetStyle(), null));
        // The launcher places the slot with the count tool card layout, and rendered waits until
        // the slot shows count_num_tv.
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.appwidget_count_tool_card);
        TextView placed = ConfigWidgetTest.rendered(launcher, id, R.id.count_num_tv).findViewById(R.id.count_num_tv);
        assertEquals(0xFFCA5A24, placed.getCurrentTextColor());

        // the widget's own design intent opens its design; a new font colour is saved
        center.createWidget(serialId, 47).widget.startDesignActivity(app);
        Intent designIntent = shadowOf(app).getNextStartedActivity();
        WidgetDesignFullActivity design = Robolectric.buildActivity(WidgetDesignFullActivity.class, designIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        feature(design, CommFontColorFeature.class).vb.colorPicker.listener.onColorChanged(Color.GREEN);
        // On this screen the action button saves the design into the favourite.
        tap(design, R.id.wrap_menu_action_btn);

        // The saved style is read back from the center under the same serial id.
        assertEquals(Color.GREEN, (int) center.getWidgetStyle(serialId).get(0, int.class, "font_color"));
        // Polls up to 100 times at 50 ms. The view is fetched again on each pass because the
        // launcher can replace the slot's view on update.
        for (int i = 0; i < 100 && placed.getCurrentTextColor() != Color.GREEN; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            placed = launcher.getViewFor(id).findViewById(R.id.count_num_tv);
        }
        ConfigWidgetTest.settled();
        // Read again after settled, so the assertion sees the slot's final view.
        placed = launcher.getViewFor(id).findViewById(R.id.count_num_tv);
        assertEquals(Color.GREEN, placed.getCurrentTextColor());
    }

    @Test
    public void newDesignIsAddedToFavouritesAndHandsBackItsSerialId() {
        WidgetDesignActivity activity = openNewDesign();
        TextView action = activity.findViewById(R.id.menu_action_btn);
        assertEquals(app.getString(R.string.add_to_favorite), action.getText().toString());
        // On a new design the action button adds the design to favourites and finishes with a
        // result.
        tap(activity, R.id.wrap_menu_action_btn);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result names the action as add_to_fav and hands back the serial id. The database
        // must hold a record for that serial id.
        assertEquals("add_to_fav", result.getStringExtra("_type"));
        String serialId = result.getStringExtra("_widget_serial_id");
        assertNotNull(com.jalnezo.comm.widget.sdk.db.WidgetDatabase.dao().getTrialInfo(serialId));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetReturnsToDefaults() {
        WidgetDesignActivity activity = openNewDesign();
        feature(activity, CommFontColorFeature.class).vb.colorPicker.listener.onColorChanged(Color.BLUE);
        // menu_more_btn opens a popup window, and its rest entry resets the design.
        tap(activity, R.id.menu_more_btn);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.rest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After reset, the style's values are empty.
        assertTrue(activity.designViewModel.style.getValue().getValues().length() == 0);
        TextView count = preview(activity).findViewById(R.id.count_num_tv);
        // The preview's count colour returns to the same default the placed counter showed before
        // any design change.
        assertEquals(0xFFCA5A24, count.getCurrentTextColor());
    }

    @Test
    public void gatedFeatureRefusesUserWhoIsNotVip() {
        WidgetDesignActivity activity = openNewDesign();
        CommBgAlphaFeature alpha = feature(activity, CommBgAlphaFeature.class);
        // The progress before the change is kept, so the test can check that the gate put it back.
        int stored = alpha.vb.commBgAlphaSeekBar.getProgress();
        alpha.vb.commBgAlphaSeekBar.setProgress(10);
        // The bar is moved to 10 and then released through the listener. For a user who is not a
        // VIP, the bar must return to its old progress and no bg_alpha value may be stored.
        alpha.vb.commBgAlphaSeekBar.listener.onStopTrackingTouch(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stored, alpha.vb.commBgAlphaSeekBar.getProgress());
        assertTrue(activity.designViewModel.style.getValue().getValues().isNull("bg_alpha"));
    }

    @Test
    public void tapActionFeatureSetsLaunchCommand() {
        AppWidgetCenter.get().register(CalendarApple2x2Widget.class);
        // Type 99 needs CalendarApple2x2Widget, which is registered just above.
        WidgetDesignActivity activity = openNewDesign(99);
        CommLaunchFeature launch = feature(activity, CommLaunchFeature.class);
        launch.vb.selectAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // each entry shows its word and has room to be tapped
        for (int id : new int[] {R.id.app_list, R.id.app_shortcut_start, R.id.mini_app, R.id.start_web, R.id.custom_schema,
                R.id.open_design_ui, R.id.flip_clock, R.id.lock_screen, R.id.volume_up, R.id.volume_down}) {
            // Each entry must have a size after layout and a non-empty label as its first child.
            // An entry that is empty or collapsed fails here.
            ViewGroup entry = dialog.findViewById(id);
            assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
            assertTrue(((TextView) entry.getChildAt(0)).getText().length() > 0);
        }
        // the flip clock entry is tapped where it shows
        View flip = dialog.findViewById(R.id.flip_clock);
        // The tap is made at the centre of flip_clock in window coordinates. A DOWN and an UP 10
        // ms apart reach the entry through touch dispatch rather than performClick.
        int[] at = new int[2];
        flip.getLocationInWindow(at);
        float x = at[0] + flip.getWidth() / 2f, y = at[1] + flip.getHeight() / 2f;
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("flipClock://", CommLaunchFeature.Companion.getCmd(activity.designViewModel.style.getValue()));
        assertEquals(app.getString(R.string.open_flip_clock), launch.vb.apkLabel.getText().toString());
    }

    @Test
    public void seekbarFeaturesChangeStyleAndPreviewRedraws() {
        // Types 153 and 162, used below, need these two classes registered.
        AppWidgetCenter.get().register(PictureStyle3Widget.class);
        AppWidgetCenter.get().register(StardewvalleyLetterWidget.class);
        // the third picture's background: alpha (not gated here) and corner radius
        WidgetDesignActivity picture = openNewDesign(153);
        View before = preview(picture);
        // The listeners are called with the release value directly. A bar value of 50 must be
        // stored as a bg_alpha of 128; the 255 in the get call is only the default for an absent
        // value.
        feature(picture, CommBgAlphaFeature.class).vb.commBgAlphaSeekBar.listener.onStopTrackingTouch(50);
        feature(picture, CommBgRadiusFeature.class).vb.controlSeekbar.listener.onStopTrackingTouch(24);
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyle style = picture.designViewModel.style.getValue();
        assertEquals(128, (int) style.get(255, int.class, "bg_alpha"));
        // readRadius falls back to 0, so 24 proves that the radius was stored.
        assertEquals(24, CommBgRadiusFeature.readRadius(style, 0));
        assertTrue(preview(picture) != before);
        // the letter's font size (not gated here) resizes the previewed text
        WidgetDesignActivity letter = openNewDesign(162);
        feature(letter, CommFontSizeFeature.class).vb.commFontSizeSeekbar.listener.onStopTrackingTouch(22);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, CommFontSizeFeature.getFontSize(letter.designViewModel.style.getValue(), 14));
        TextView text = preview(letter).findViewById(R.id.letter_text_tv);
        // The stored 22 is compared with the text size in pixels. At the default font scale that
        // size is 22 times density, so a density of 2 gives 44 px, within 0.5.
        assertEquals(22 * app.getResources().getDisplayMetrics().density, text.getTextSize(), 0.5f);
    }

    @Test
    public void bluetoothEntryShowsAccessAndPickerStoresPairedDevice() {
        AppWidgetCenter.get().register(BluetoothBatteryWidget.class);
        // Granting BLUETOOTH_CONNECT lets the permission feature show its authorized text.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(headset).setName("Buds");
        // The adapter reports one bonded device, named Buds, so the picker's list has a single
        // row.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(headset));
        WidgetDesignActivity activity = openNewDesign(119);
        assertEquals(app.getString(R.string.authorized),
                feature(activity, CommBluetoothPermissionFeature.class).vb.featureSubtitleTv.getText().toString());
        CommPickBluetoothFeature picker = feature(activity, CommPickBluetoothFeature.class);
        picker.vb.selectAction.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyle style = activity.designViewModel.style.getValue();
        assertEquals("00:11:22:33:44:55", style.get(null, String.class, "bluetooth_address"));
        assertEquals("Buds", picker.vb.bluetoothName.getText().toString());
        // Clearing the choice hides the wrapApk row that showed the picked device.
        picker.vb.clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, picker.vb.wrapApk.getVisibility());
    }

    @Test
    public void pickersReturnTheirChoiceToTheFeatureThatAsked() {
        AppWidgetCenter.get().register(CalendarApple2x2Widget.class);
        AppWidgetCenter.get().register(ChipClockWidget.class);
        // the tap action's app list: the picked package becomes the launch command
        WidgetDesignActivity calendar = openNewDesign(99);
        feature(calendar, CommLaunchFeature.class).vb.selectAction.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.app_list).performClick();
        // The app_list entry starts AppListActivity for a result. receiveResult then delivers a
        // pkg extra, as if the user had picked that app.
        Intent asked = shadowOf(calendar).getNextStartedActivityForResult().intent;
        assertEquals(AppListActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(calendar).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("pkg", "com.example.notes"));
        shadowOf(Looper.getMainLooper()).idle();
        // The picked package becomes the launch command.
        assertEquals("com.example.notes", CommLaunchFeature.Companion.getCmd(calendar.designViewModel.style.getValue()));
        // the clock's time zone list: the picked zone is stored
        WidgetDesignActivity clock = openNewDesign(37);
        feature(clock, CommTimeZoneFeature.class).vb.setTimezoneBtn.performClick();
        // The time zone button starts TimeZoneListActivity for a result, and the zone comes back
        // in the TIMEZONE_ID extra.
        asked = shadowOf(clock).getNextStartedActivityForResult().intent;
        assertEquals(TimeZoneListActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(clock).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("TIMEZONE_ID", "Asia/Tokyo"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asia/Tokyo", CommTimeZoneFeature.Companion.getTimeZone(clock.designViewModel.style.getValue()));
    }

    @Test
    public void iconPackPickerStoresThePickedPack() throws InterruptedException {
        AppWidgetCenter.get().register(AppBoxWidget.class);
        // an installed icon pack announces itself through the launcher-theme intent
        PackageInfo pack = new PackageInfo();
        // The package is installed with a label and a green icon, so the picker has a name and an
        // icon to show for it.
        pack.packageName = "com.example.icons";
        pack.applicationInfo = new ApplicationInfo();
        pack.applicationInfo.packageName = pack.packageName;
        pack.applicationInfo.nonLocalizedLabel = "Icons";
        shadowOf(app.getPackageManager()).installPackage(pack);
        shadowOf(app.getPackageManager()).setApplicationIcon(pack.packageName, new android.graphics.drawable.ColorDrawable(Color.GREEN));
        ResolveInfo theme = new ResolveInfo();
        theme.activityInfo = new ActivityInfo();
        theme.activityInfo.packageName = pack.packageName;
        theme.activityInfo.name = pack.packageName + ".Themes";
        theme.activityInfo.applicationInfo = pack.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), theme);

        // Type 52 needs AppBoxWidget, which is registered just above.
        WidgetDesignActivity activity = openNewDesign(52);
        feature(activity, CommAppIconPackFeature.class).vb.setIconPackLayout.performClick();
        // The pack dialog appears only after work off the main thread. The test polls up to 200
        // times at 20 ms, about four seconds, until the latest dialog is an appcompat AlertDialog.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, list.getAdapter().getCount());   // the app's own icons, then the pack
        // Row 1 is the installed pack. Its row view is built from the adapter and clicked.
        list.getAdapter().getView(1, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.icons", CommAppIconPackFeature.getPackName(activity.designViewModel.style.getValue()));
    }

    /** A view's top within root, once root is laid out at a phone's width. */
    private static int top(View view, View root) {
        // Root is measured at exactly 1080 px wide with unbounded height, then laid out at its
        // measured size. View must lie inside root, or the walk up the parents never reaches root.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int top = 0;
        // Each step adds the child's top within its parent. For example, a top of 40 inside a
        // child at 100 gives 140 within root.
        for (View v = view; v != root; v = (View) v.getParent()) {
            top += v.getTop();
        }
        return top;
    }

    @Test
    public void featureTitlesStandAboveTheirControlsAndStartAboveEnd() {
        // life progress's design: the dates, the background colour and its alpha
        WidgetDesignActivity activity = openNewDesign(127);
        LifeDateFeature life = feature(activity, LifeDateFeature.class);
        View root = life.vb.getRoot();
        assertTrue(top(life.vb.featureTitleTv, root) < top(life.vb.startDetailTv, root));
        assertTrue(top(life.vb.startDetailTv, root) < top(life.vb.endDetailTv, root));
        CommBgColorFeature color = feature(activity, CommBgColorFeature.class);
        assertTrue(top(color.vb.featureTitleTv, color.vb.getRoot()) < top(color.vb.colorPicker, color.vb.getRoot()));
        CommBgAlphaFeature alpha = feature(activity, CommBgAlphaFeature.class);
        // The alpha feature shows either its plain title or its VIP title. Whichever is visible is
        // checked above the seekbar.
        TextView title = alpha.vb.featureTitleTv.getVisibility() == View.VISIBLE ? alpha.vb.featureTitleTv : alpha.vb.featureTitleTvVip;
        assertTrue(top(title, alpha.vb.getRoot()) < top(alpha.vb.commBgAlphaSeekBar, alpha.vb.getRoot()));
    }
}
