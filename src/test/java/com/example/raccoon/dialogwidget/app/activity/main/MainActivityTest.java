/*
 * Exercises MainActivity from a cold start: the privacy-consent overlay, the three bottom tabs
 * (discover, favourites, profile) and the screens and dialogs they lead to. Consent is kept in
 * MMKV under "privacy_policy": firstStart writes 0 before every test, and startAgreed writes 3 to
 * begin past the overlay. The helpers start, shownTab and layOut supply a started activity, the
 * currently attached tab fragment and a laid-out list whose rows exist as child views. Tests that
 * need a backend start AppServer or NameServer, publish its address in a system property and clear
 * it in a finally block. Asynchronous results are awaited with LoginActivityTest.await.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.shadows.ShadowSystem;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivityTest;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginPhoneBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import server.NameServer;
import unnamed.AppPreferences;
import unnamed.AccountViewModel;
import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;
import unnamed.LoginThirdpartyFragment;
import unnamed.TimerState;
import unnamed.WidgetStyle;

/** The launcher screen from the app's start: privacy consent first, then the three tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** MMKV's stores outlive a test, so each test starts before the consent. */
    @Before
    public void firstStart() {
        AppPreferences2.mmkv.putInt("privacy_policy", 0);
    }

    /** Discover's cards are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    /**
     * setup() runs create, start and resume. The extra idle then runs tasks posted during those
     * steps, so the overlay or the first tab is in place before the caller looks.
     */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the last fragment in the manager's list that is added and not detached, so when
     * several are attached the list order decides. Returns null when none qualifies.
     */
    public static Fragment shownTab(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isDetached() && f.isAdded()) {
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void consentShowsFirstAndAgreeingShowsTheThreeTabs() {
        MainActivity activity = start();
        View overlay = activity.findViewById(R.id.full_container);
        // Visible because firstStart stored 0 for the consent.
        assertEquals(View.VISIBLE, overlay.getVisibility());

        overlay.findViewById(R.id.first_btn).performClick();
        // Fragment transactions run on the main looper, so each tab switch is followed by an idle
        // before shownTab is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(BackgroundDefaults.isPrivacyAgreed());
        assertTrue(shownTab(activity) instanceof DiscoverFragment);

        activity.findViewById(R.id.nav_menu_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(activity) instanceof MainFavoriteFragment);
        activity.findViewById(R.id.nav_menu_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(activity) instanceof MainProfileFragment);
    }

    /** The main screen once the consent was given on an earlier start. */
    public static MainActivity startAgreed() {
        // Writes 3, the value these tests use for consent already given, before the activity reads
        // it at start.
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        return start();
    }

    /**
     * Exact 1080×4000 px specs make the RecyclerView bind every row within that height as a real
     * child, so rows can be found with getChildAt and clicked.
     */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    @Test
    public void discoverListsTheWidgetsByGroupAndPickingOneOpensItsDesign() {
        MainActivity activity = startAgreed();
        DiscoverFragment discover = (DiscoverFragment) shownTab(activity);
        // A LinkedHashSet drops duplicate groups and keeps their first-appearance order in getAll,
        // which is the order the adapter is expected to list them in.
        Set<WidgetGroupEnum> groups = new LinkedHashSet<>();
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
            groups.add(type.group);
        }
        // NULL and TEST are taken out because the Discover list must not show them.
        groups.remove(WidgetGroupEnum.NULL);
        groups.remove(WidgetGroupEnum.TEST);
        List<WidgetGroupEnum> shown = new ArrayList<>();
        for (DiscoverFragmentAdapter.GroupBean group : discover.mAdapter.getData()) {
            shown.add(group.getWidgetGroupEnum());
        }
        assertEquals(new ArrayList<>(groups), shown);
        assertEquals(groups.size(), discover.vb.tabLayout.getTabCount());

        RecyclerView list = discover.vb.recyclerView;
        layOut(list);
        View card = null;
        // Stops at the first row that contains click_layout and skips rows without one. If no row
        // has it, card stays null and the click below throws.
        for (int i = 0; card == null && i < list.getChildCount(); i++) {
            card = list.getChildAt(i).findViewById(R.id.click_layout);
        }
        card.performClick();
        // Robolectric records started intents instead of launching them; this pops the next one,
        // or returns null if there is none.
        Intent design = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetDesignActivity.class.getName(), design.getComponent().getClassName());
        WidgetTypeEnumPlus first = WidgetTypeEnumPlus.allByGroup(shown.get(0)).get(0);
        // The first card belongs to the first widget of the first shown group, and its widget id
        // travels as "_widgetId". The -1 default makes a missing extra fail.
        assertEquals(AppWidgetCenter.get().getWidgetInfo(first.clazz).getWidgetId(), design.getIntExtra("_widgetId", -1));
    }

    /** The Music tab scrolls to its group; each of its cards shows its widget's preview. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void musicGroupCardsShowTheirWidgetsPreviews() {
        // The h2000dp qualifier gives a tall screen, so every Music card can be laid out at once
        // after the scroll.
        MainActivity activity = startAgreed();
        DiscoverFragment discover = (DiscoverFragment) shownTab(activity);
        int music = 0;
        // Tab positions match the adapter's group order, so the index of MUSIC in the data is also
        // its tab index. An absent MUSIC group ends in an IndexOutOfBoundsException.
        while (discover.mAdapter.getData().get(music).getWidgetGroupEnum() != WidgetGroupEnum.MUSIC) {
            music++;
        }
        discover.vb.tabLayout.getTabAt(music).select();
        RecyclerView list = discover.vb.recyclerView;
        // Waits for the preview executor, so each Music card has its preview before the cards are
        // inspected.
        WidgetDesignActivityTest.awaitPreview();

        Set<Class<?>> expected = new LinkedHashSet<>();
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.allByGroup(WidgetGroupEnum.MUSIC)) {
            expected.add(type.clazz);
        }
        Set<Class<?>> shown = new LinkedHashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            DiscoverWidgetViewer viewer = list.getChildAt(i).findViewById(R.id.widget_viewer);
            // Viewers of other groups that are also on screen are ignored.
            if (viewer != null && expected.contains(viewer.widget.getWidgetClass())) {
                assertEquals(View.GONE, viewer.binding.placeholder.getVisibility());
                // Exactly one of the two containers, regular or 2×1, holds the preview.
                assertEquals(1, viewer.binding.wrapWidgetPreview.getChildCount() + viewer.binding.wrapWidgetPreview2x1.getChildCount());
                shown.add(viewer.widget.getWidgetClass());
            }
        }
        // Equal sets mean every Music widget type had a card on screen with its preview.
        assertEquals(expected, shown);
    }

    @Test
    public void favouritesListOpenInstallAndDeleteASavedWidget() {
        AppWidgetCenter center = AppWidgetCenter.get();
        // Saved before the activity starts, so the favourites tab finds it on its first load.
        center.saveFavorite("favourite-chronometer", 67, new WidgetStyle());
        MainActivity activity = startAgreed();
        activity.findViewById(R.id.nav_menu_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainFavoriteFragment favourites = (MainFavoriteFragment) shownTab(activity);
        // Taken from the database rather than a constant, so any other saved rows are included in
        // the expected count.
        int saved = WidgetDatabase.dao().listAll().size();
        assertEquals(String.valueOf(saved), favourites.vb.myWidgetCountNumTv.getText().toString());
        RecyclerView list = favourites.vb.widgetRecyclerView;
        layOut(list);
        View item = null;
        String name = activity.getString(R.string.widget_name_card_chronometer);
        // Finds the row by the chronometer's name; contentEquals compares text regardless of the
        // CharSequence type.
        for (int i = 0; item == null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.widget_name);
            item = title != null && name.contentEquals(title.getText()) ? list.getChildAt(i) : null;
        }

        item.findViewById(R.id.click_layout).performClick();
        Intent design = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetDesignActivity.class.getName(), design.getComponent().getClassName());
        // The design screen receives the favourite's serial under "_widget_serial_id".
        assertEquals("favourite-chronometer", design.getStringExtra("_widget_serial_id"));

        // installing asks the launcher to pin one of the app's providers, which then shows this favourite
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(activity));
        // Turned on so that the install tap can ask the launcher to pin.
        launcher.setRequestPinAppWidgetSupported(true);
        item.findViewById(R.id.install_tv).performClick();
        // createWidget plays the launcher placing a FrameWorkWidget and returns its new system id.
        // The idle then lets the app tie that id to the favourite.
        int placed = launcher.createWidget(FrameWorkWidget.class, R.layout.widget_config_default_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("favourite-chronometer", center.getRunningWidgetBySystemId(placed).serialId);

        // A long click opens the delete confirmation, and its first button confirms. The shown
        // count and the database both drop by one without any idle in between.
        item.findViewById(R.id.click_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertEquals(String.valueOf(saved - 1), favourites.vb.myWidgetCountNumTv.getText().toString());
        assertEquals(saved - 1, WidgetDatabase.dao().listAll().size());
    }

    @Test
    public void profileShowsTheAccountSignedInFromItAndLoggedOutAfterLogout() throws Exception {
        // Only this test needs the API server, so it is started here and stopped in finally even
        // when an assertion fails.
        AppServer server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        try {
            MainActivity activity = startAgreed();
            activity.findViewById(R.id.nav_menu_my).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            MainProfileFragment profile = (MainProfileFragment) shownTab(activity);
            assertEquals(View.VISIBLE, profile.vb.noLoginLayout.getVisibility());

            // the account row opens the login screen; a phone sign-in there with the sent code
            profile.vb.profileAccountLayout.performClick();
            Intent login = shadowOf(activity).getNextStartedActivity();
            // Started activities are only recorded, so the login screen is built by hand from the
            // captured intent and uses the same fragment indices as LoginActivityTest.
            LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
            LoginThirdpartyFragment third = (LoginThirdpartyFragment) loginActivity.getSupportFragmentManager().getFragments().get(0);
            third.vb.phoneLoginImg.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            FragmentLoginPhoneBinding form = ((TimerState) loginActivity.getSupportFragmentManager().getFragments().get(1)).vb;
            form.phoneEt.setText("13800000002");
            form.getCodeTv.performClick();
            // Waits until the server has recorded an SMS for this number; reading it earlier would
            // give null.
            LoginActivityTest.await(() -> server.smsSentTo("13800000002") != null);
            form.priAgreeCb.setChecked(true);
            form.codeEt.setText(server.smsSentTo("13800000002"));
            form.nextStepBtn.performClick();
            LoginActivityTest.await(loginActivity::isFinishing);

            // The sign-in finishes asynchronously, so the test waits for the profile tab to switch
            // to its signed-in layout.
            LoginActivityTest.await(() -> profile.vb.loggedLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, profile.vb.noLoginLayout.getVisibility());
            AccountViewModel account = ((BaseApplication) activity.getApplication()).getAppViewModel(AccountViewModel.class);
            String number = account.accountInfo.getValue().getStrUserNum();
            assertTrue(profile.vb.profileAccountTv.getText().toString().contains(number));

            // signed in, the account row opens account settings; logging out there empties the tab again
            profile.vb.profileAccountLayout.performClick();
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals(AccountSettingActivity.class.getName(), settings.getComponent().getClassName());
            AccountSettingActivity accountActivity = Robolectric.buildActivity(AccountSettingActivity.class, settings).setup().get();
            accountActivity.findViewById(R.id.login_out_btn).performClick();
            // In this dialog the second button confirms the logout.
            ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
            LoginActivityTest.await(() -> profile.vb.noLoginLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, profile.vb.loggedLayout.getVisibility());
        } finally {
            server.stop();
            System.clearProperty("raccoon.api.base");
        }
    }

    /** A finger's tap at the middle of the view where it shows in the activity's window. */
    private static void tap(MainActivity activity, View view) {
        // Unlike performClick, this sends a down event and, 50 ms later, an up event through the
        // window's touch dispatch at the view's centre. The tap therefore reaches whatever view
        // actually lies at that point, and the idle lets the resulting work run.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The word an entry shows: its own text or that of the first shown text inside it. */
    private static CharSequence word(View entry) {
        // A TextView or a view that is not VISIBLE ends the recursion: a TextView that is shown
        // gives its text, and anything else gives "". A visible entry that is neither must be a
        // ViewGroup, or the cast below throws.
        if (entry instanceof TextView || entry.getVisibility() != View.VISIBLE) {
            return entry instanceof TextView && entry.isShown() ? ((TextView) entry).getText() : "";
        }
        android.view.ViewGroup group = (android.view.ViewGroup) entry;
        // Searches depth-first and returns the first child whose word is non-empty.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (word(group.getChildAt(i)).length() > 0) {
                return word(group.getChildAt(i));
            }
        }
        return "";
    }

    /**
     * A fixed phone-sized screen (411×891 dp, xxhdpi) makes the check that each entry lies fully
     * on screen meaningful.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void profileEntriesShowTheirWordsAndEachTapOpensItsScreenOrDialog() throws Exception {
        NameServer names = NameServer.start(0);
        // The NameServer's address is published before start, so lookups made at start or by
        // entries such as the update check go to it.
        System.setProperty("raccoon.dns.server", names.address());
        try {
            // Started with start() so that the consent is given by a real tap through the overlay.
            MainActivity activity = start();
            tap(activity, activity.findViewById(R.id.first_btn));
            tap(activity, activity.findViewById(R.id.nav_menu_my));
            assertTrue(shownTab(activity) instanceof MainProfileFragment);
            View window = activity.getWindow().getDecorView();
            // Window-sized rectangle: each entry must lie wholly inside it, which means visible
            // without scrolling.
            android.graphics.Rect screen = new android.graphics.Rect(0, 0, window.getWidth(), window.getHeight());
            String purchase = "com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity";
            // each entry: the activity it starts, the address it opens, or what it tells in a toast
            Object[][] entries = {
                    {R.id.setting_layout, SettingsActivity.class.getName()},
                    {R.id.profile_account_layout, LoginActivity.class.getName()},
                    {R.id.go_to_see_see_btn, purchase},
                    {R.id.forever_boot_entry_tv, purchase},
                    {R.id.quick_entry_study, "https://docs.app.example/#/android/guides/base"},
                    {R.id.quick_entry_question, "https://docs.app.example/#/android/questions/list"},
                    {R.id.share_app_layout, Intent.ACTION_CHOOSER},
                    {R.id.update_log_layout, "https://docs.app.example/#/android/logs/release-update-log"},
                    {R.id.about_layout, AboutActivity.class.getName()},
                    {R.id.force_refresh_layout, null},
                    {R.id.bg_run_layout, BgRunActivity.class.getName()},
                    {R.id.feedback_qq_group_layout, null},
                    {R.id.feedback_qq_layout, "https://contact.app.example/q/profile"},
                    {R.id.feedback_xhs_layout, "xhsdiscover://user/000000000000000000000000"},
                    {R.id.feedback_email_layout, activity.getString(R.string.copied_email)},
                    {R.id.wx_mp_layout, activity.getString(R.string.copied)},
                    {R.id.debug_log_layout, null},
                    {R.id.check_update_layout, activity.getString(R.string.check_latest_version_ing)},
            };
            // Each row pairs an entry with what tapping it must produce: a class name, a data URI,
            // an intent action, a toast text, or null for a dialog.
            for (Object[] entry : entries) {
                View view = activity.findViewById((Integer) entry[0]);
                android.graphics.Rect shown = new android.graphics.Rect();
                String name = activity.getResources().getResourceEntryName(view.getId());
                // The resource entry name serves as the assertion message, so a failure names the
                // entry.
                assertTrue(name, view.getGlobalVisibleRect(shown) && screen.contains(shown) && word(view).length() > 0);
                // Remembered so that a null row requires a new dialog rather than one left from
                // earlier.
                Dialog before = ShadowDialog.getLatestDialog();
                tap(activity, view);
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (entry[1] == null) { // a dialog
                    assertTrue(name, ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
                    ShadowDialog.getLatestDialog().dismiss();
                } else if (started == null) {
                    // No activity was started, so the expected value is the text of the latest
                    // toast.
                    assertEquals(name, entry[1], ShadowToast.getTextOfLatestToast());
                } else {
                    // An explicit intent is identified by its class name, an implicit one by its
                    // data URI, and one with neither by its action, as for the share chooser.
                    String opened = started.getComponent() != null ? started.getComponent().getClassName()
                            : started.getData() != null ? started.getData().toString() : started.getAction();
                    assertEquals(name, entry[1], opened);
                }
            }
            tap(activity, activity.findViewById(R.id.forever_boot_close_img));
            // After every entry has been tapped, closing the boot banner hides its whole layout.
            assertEquals(View.GONE, activity.findViewById(R.id.forever_boot_layout).getVisibility());
        } finally {
            names.stop();
            System.clearProperty("raccoon.dns.server");
        }
    }

    /**
     * Builds the JSON that the NameServer publishes. detail is sent as Base64 of its UTF-8 bytes
     * without line breaks, so "ab" becomes "YWI=". versionName is inserted raw, so it must not
     * contain quotes.
     */
    private static String published(int versionCode, String versionName, String detail) {
        return "{\"versionCode\":" + versionCode + ",\"versionName\":\"" + versionName + "\",\"detail\":\""
                + Base64.encodeToString(detail.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}";
    }

    private static TextView inLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null while no dialog exists, so await can poll it safely; findViewById also gives null
        // when the dialog lacks the id.
        return dialog == null ? null : dialog.findViewById(id);
    }

    @Test
    public void updateCheckShowsANewerPublishedVersionAndSaysWhenThereIsNone() throws Exception {
        NameServer names = NameServer.start(0);
        System.setProperty("raccoon.dns.server", names.address());
        try {
            // Publishes a version code above the one republished later as this build's own, so the
            // check on start sees an update.
            names.publish("update-info.example", published(334, "5.6.0", "新增微件"));
            // last checked yesterday by the device's clock
            long yesterday = ShadowSystem.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
            // Dated a day back, so the once-a-day guard lets the check on start run.
            AppPreferences.mmkv.putLong("SP_KEY_VERSION_CHECK_DATE", yesterday);
            MainActivity activity = startAgreed();
            // the daily check on start finds the newer version and shows what it brings
            LoginActivityTest.await(() -> inLatestDialog(R.id.content_tv) != null);
            assertEquals("5.6.0", inLatestDialog(R.id.version_tv).getText().toString());
            assertEquals("新增微件", inLatestDialog(R.id.content_tv).getText().toString());
            // After a check runs, its date is moved forward.
            assertTrue(AppPreferences.mmkv.getLong("SP_KEY_VERSION_CHECK_DATE", 0) > yesterday);

            // with this build's own version published, the profile's check finds nothing newer
            names.publish("update-info.example", published(333, "5.5.1_20251204", "当前版本"));
            activity.findViewById(R.id.nav_menu_my).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.check_update_layout).performClick();
            LoginActivityTest.await(() -> inLatestDialog(R.id.msg) != null);
            assertEquals("🔍暂未发现新版本哦", inLatestDialog(R.id.msg).getText().toString());
        } finally {
            names.stop();
            System.clearProperty("raccoon.dns.server");
        }
    }

    @Test
    public void disagreeingClosesTheApp() {
        MainActivity activity = start();
        activity.findViewById(R.id.secondly_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteConfigIsTheBundledOneUntilTheServersArrives() throws Exception {
        AppServer server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        try {
            server.setRemoteConfig("{\"hotSearch\":[\"计时器\"]}");
            // the emulated clock starts at 1970, where the daily guard's unset date is today
            android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            // With no cached config and no stored date, nothing stops the start from fetching the
            // server's config.
            AppPreferences.mmkv.remove("REMOTE_CONFIG");
            AppPreferences.mmkv.remove("SP_KEY_UPDATE_CONFIG_DATE");
            MainActivity activity = startAgreed();
            AppViewModel model = activity.getApplicationScopeViewModel(AppViewModel.class);
            // Waits for the server's config, told apart from the bundled one by its single
            // hot-search entry.
            LoginActivityTest.await(() -> model.remoteConfigViewModelData.getValue() != null
                    && model.remoteConfigViewModelData.getValue().getHotSearch().length == 1);
            assertEquals("计时器", model.remoteConfigViewModelData.getValue().getHotSearch()[0]);
            // the bundled asset stands in for it until then: without the server's, a start reads the asset
            AppPreferences.mmkv.remove("REMOTE_CONFIG");
            // Parses the bundled asset with Gson into the same type, for comparison; readAllBytes
            // needs Java 9 or later.
            RemoteConfig bundled = new com.google.gson.Gson().fromJson(new String(activity.getAssets().open("app_config.json").readAllBytes(),
                    StandardCharsets.UTF_8), RemoteConfig.class);
            // Cleared so that await sees the value produced by loadRemoteConfig and not the
            // earlier one.
            model.remoteConfigViewModelData.setValue(null);
            model.loadRemoteConfig();
            LoginActivityTest.await(() -> model.remoteConfigViewModelData.getValue() != null);
            // Only the number of hot-search entries is compared with the bundled asset.
            assertEquals(bundled.getHotSearch().length, model.remoteConfigViewModelData.getValue().getHotSearch().length);
        } finally {
            server.stop();
            System.clearProperty("raccoon.api.base");
        }
    }
}
