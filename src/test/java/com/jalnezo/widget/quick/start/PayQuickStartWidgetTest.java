/*
 * Places pairs of pay shortcut widgets (a 2x1 with a chosen style and a 2x2 square) in 4x2 slots.
 * It checks the expected boxes render and that taps on scan or code boxes start the expected
 * activity, package or data URI. place, waitFor and tap share the app, center and launcher set up
 * in setUp. The second test opens the design screen for each 2x1 widget in turn. It clicks the
 * fifth cell of that widget's style feature grid and checks the preview's hand image gives way to
 * the two boxes.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.quick.start.feature.QuickStartAlipay2x1StyleFeature;
import com.jalnezo.widget.quick.start.feature.QuickStartUpwallet2x1StyleFeature;
import com.jalnezo.widget.quick.start.feature.QuickStartWechat2x1StyleFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.WidgetInfo3;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class PayQuickStartWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    /**
     * Set in setUp before each test and shared by place, waitFor, tap and openDesign.
     */
    private Application app;
    private AppWidgetCenter center;
    private ShadowAppWidgetManager launcher;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
    }

    /**
     * Reads the widget id from the class's WidgetInfo3 annotation and builds the serial from it,
     * so an id of 91 gives "pay-91". Returns the system id of the slot the launcher then creates.
     */
    private int place(Class<? extends com.jalnezo.comm.widget.sdk.SDKWidget> type, WidgetStyle style) {
        center.register(type);
        int widgetId = type.getAnnotation(WidgetInfo3.class).widgetId();
        String serialId = "pay-" + widgetId;
        center.saveFavorite(serialId, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                widgetId, serialId, style, null));
        return launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
    }

    /**
     * Polls up to 100 rounds of 50 ms. On a match it calls settled() and returns a fresh view. On
     * timeout it returns the current view unchecked, leaving failure to the caller's assertions.
     */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            if (view != null && check.test(view)) {
                ConfigWidgetTest.settled();
                return launcher.getViewFor(id);
            }
            Thread.sleep(50);
        }
        return launcher.getViewFor(id);
    }

    /**
     * Clicks the view, then drains services to the click intent and runs it through
     * AppCoreService. Returns the first activity started within 40 rounds of 50 ms, or null;
     * callers dereference the result without a check.
     */
    private Intent tap(int id, int viewId) throws InterruptedException {
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The centre keeps its slots for the whole class, so every placement is in this one test. */
    @Test
    public void payShortcutsRenderTheirStyleAndOpenScanOrPaymentCode() throws InterruptedException {
        WidgetStyle boxes = new WidgetStyle();
        boxes.put("wechat_2x1_style", 2);
        int small = place(WechatQuickStart2x1Widget.class, boxes);
        int square = place(WechatQuickStart2x2Widget.class, new WidgetStyle());
        // Waits on box_scan, then asserts box_qrcode exists in the same view.
        assertNotNull(waitFor(small, v -> v.findViewById(R.id.box_scan) != null).findViewById(R.id.box_qrcode));
        assertNotNull(waitFor(square, v -> v.findViewById(R.id.box_scan) != null).findViewById(R.id.square));

        Intent scan = tap(small, R.id.box_scan);
        // Only the target package and the scan extra are checked, not the activity class.
        assertEquals("com.tencent.mm", scan.getComponent().getPackageName());
        assertTrue(scan.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
        Intent pay = tap(square, R.id.box_qrcode);
        assertEquals("launch_type_offline_wallet", pay.getStringExtra("LauncherUI.Shortcut.LaunchType"));

        WidgetStyle qrcodeFirst = new WidgetStyle();
        qrcodeFirst.put("alipay_2x1_style", 3);
        int alipay = place(AlipayQuickStart2x1Widget.class, qrcodeFirst);
        int alipaySquare = place(AlipayQuickStart2x2Widget.class, new WidgetStyle());
        waitFor(alipay, v -> v.findViewById(R.id.box_scan) != null);
        waitFor(alipaySquare, v -> v.findViewById(R.id.square) != null);
        // Only the URI prefix is compared, so any further query parameters do not matter.
        assertTrue(tap(alipay, R.id.box_scan).getDataString().startsWith("alipayqr://platformapi/startapp?saId=10000007"));
        assertEquals("alipays://platformapi/startapp?appId=20000056", tap(alipaySquare, R.id.box_qrcode).getDataString());

        WidgetStyle scanBoxes = new WidgetStyle();
        scanBoxes.put("upwallet_2x1_style", 3);
        int upwallet = place(UpWalletQuickStart2x1Widget.class, scanBoxes);
        int upwalletSquare = place(UpWalletQuickStart2x2Widget.class, new WidgetStyle());
        waitFor(upwallet, v -> v.findViewById(R.id.box_scan) != null);
        waitFor(upwalletSquare, v -> v.findViewById(R.id.square) != null);
        assertEquals("upwallet://native/scanCode", tap(upwallet, R.id.box_scan).getDataString());
        assertEquals("upwallet://native/codepay", tap(upwalletSquare, R.id.box_qrcode).getDataString());
    }

    @Test
    public void theStyleFeaturesPickTheLayoutOfThePreview() {
        center.register(WechatQuickStart2x1Widget.class);
        center.register(AlipayQuickStart2x1Widget.class);
        center.register(UpWalletQuickStart2x1Widget.class);
        // Each design is opened by widget id, and its style feature is looked up through
        // WidgetDesignActivityTest.feature.
        styleSwitchesPreview(feature(openDesign(91), QuickStartWechat2x1StyleFeature.class).vb.gridLayout);
        styleSwitchesPreview(feature(openDesign(92), QuickStartAlipay2x1StyleFeature.class).vb.gridLayout);
        styleSwitchesPreview(feature(openDesign(113), QuickStartUpwallet2x1StyleFeature.class).vb.gridLayout);
    }

    /**
     * Set by openDesign and read by styleSwitchesPreview, so each check applies to the design
     * opened most recently; each openDesign call must come before its check.
     */
    private WidgetDesignActivity design;

    private WidgetDesignActivity openDesign(int widgetId) {
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
        design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        // Idles once so work posted during setup runs before the feature and preview are read.
        shadowOf(Looper.getMainLooper()).idle();
        return design;
    }

    /** Style 0 shows the hand image; the fifth cell's layout has the two boxes instead. */
    private void styleSwitchesPreview(android.widget.GridLayout grid) {
        // Waits for the first preview, so the style-0 check reads a built view.
        WidgetDesignActivityTest.awaitPreview();
        ViewGroup preview = design.findViewById(R.id.wrap_widget_preview);
        assertNotNull(preview.getChildAt(0).findViewById(R.id.img_hand));
        // Child 4 is the fifth cell. Clicking its first child selects it, and its second child
        // must become visible.
        ViewGroup cell = (ViewGroup) grid.getChildAt(4);
        cell.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WidgetDesignActivityTest.awaitPreview();
        assertEquals(View.VISIBLE, cell.getChildAt(1).getVisibility());
        // The preview's first child is read again after the click, so it reflects the rebuilt
        // layout.
        assertNull(preview.getChildAt(0).findViewById(R.id.img_hand));
        assertNotNull(preview.getChildAt(0).findViewById(R.id.box_qrcode));
    }

}
