/*
 * Tests a widget that shows a web page. A Robolectric shadow of WebView records every URL loaded
 * and posts onPageFinished for it, so the widget's off-screen page render finishes without a real
 * browser engine. The test stores the URL in the style, pins the widget, and polls until the
 * widget's image view holds a bitmap. It then clicks the left button, finds the click intent among
 * the started services and runs it through AppCoreService. Finally it checks that the page URL was
 * loaded a second time.
 */
package com.jalnezo.widget.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

/**
 * The Config swaps ShadowBrowser in for every WebView created in this class's tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewWidgetTest.ShadowBrowser.class)
public class WebViewWidgetTest {

    /** The page engine: each URL asked for finishes loading right after, laid out at its size. */
    @Implements(WebView.class)
    public static class ShadowBrowser extends ShadowWebView {
        /**
         * Static, so loads from every WebView instance the widget creates go into one list, kept
         * in load order.
         */
        static final List<String> loaded = new ArrayList<>();
        /**
         * The real WebView this shadow stands behind, passed to onPageFinished as the view that
         * finished.
         */
        @RealObject
        WebView browser;

        // an engine lays the page out at the size it is given
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Calls View's own setFrame through the reflector, so the frame is really applied and
            // the page is laid out at the size it is given.
            return reflector(FrameSetter.class, browser).setFrame(left, top, right, bottom);
        }

        /**
         * Reflector interface over View, giving direct access to its setFrame.
         */
        @ForType(View.class)
        interface FrameSetter {
            @Direct
            boolean setFrame(int left, int top, int right, int bottom);
        }

        @Implementation
        protected void loadUrl(String url) {
            // super keeps the base shadow's own record of the load.
            super.loadUrl(url);
            loaded.add(url);
            // Posted rather than called inline, so onPageFinished runs only after loadUrl returns
            // and the main looper is idled. The widget must have set its WebViewClient before
            // calling loadUrl.
            new Handler(Looper.getMainLooper()).post(() -> getWebViewClient().onPageFinished(browser, url));
        }
    }

    @Test
    public void webViewWidgetShowsThePageAndReloadsOnItsLeftButton() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Pin requests must be supported, or createWidgetToDesktop has nothing to ask for.
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        // Registers the widget class with the center before any widget of it is saved or placed.
        center.register(WebViewWidget.class);

        WidgetStyle style = new WidgetStyle();
        // The style key string_0 holds the page URL.
        style.put("string_0", "https://example.org/");
        center.saveFavorite("web-serial", 43, style);
        // The pin request must report success.
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                43, "web-serial", style, null));
        // Stands in for the launcher adding the pinned widget, which gives it an id and a view.
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        View view = null;
        // Waits up to 400 rounds of 50 ms, about 20 seconds, because the page is loaded, laid out
        // and drawn to a bitmap asynchronously.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = launcher.getViewFor(id);
            ImageView page = view.findViewById(R.id.web_view_img);
            if (page != null && page.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) page.getDrawable()).getBitmap() != null) {
                break;
            }
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        view = launcher.getViewFor(id);
        // the page, drawn off-screen at the slot's size, stands in place of the URL prompt
        ImageView page = view.findViewById(R.id.web_view_img);
        // A width above zero shows the page was drawn at a real size, not at 0 by 0.
        assertTrue(((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() > 0);
        // Once the page image is shown, the URL prompt is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.tip_layout).getVisibility());
        // Exactly one load so far, from the first render.
        assertEquals(List.of("https://example.org/"), ShadowBrowser.loaded);

        // the left button loads the page again
        view.findViewById(R.id.left_btn).performClick();
        Intent click;
        do {
            // Skips any other started services until the click intent; if none is queued,
            // getNextStartedService returns null and the loop throws.
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // Delivers the click intent to the service, as the system would.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        // Runs the onPageFinished that the second loadUrl posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("https://example.org/", "https://example.org/"), ShadowBrowser.loaded);
    }
}
