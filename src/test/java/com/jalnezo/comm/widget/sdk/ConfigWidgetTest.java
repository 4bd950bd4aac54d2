package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.config.PrivacyPolicyTipWidget;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.ComponentAdapter;

@RunWith(RobolectricTestRunner.class)
public class ConfigWidgetTest {

    /** What App.onCreate does for the centre. */
    public static void startCenter(Application app) {
        // Tests call this first. FreshCenterPlugin has already put fresh field values into the
        // singleton before this runs.
        AppWidgetCenter center = AppWidgetCenter.get();
        center.init(app);
        center.setServiceAdapter(new ComponentAdapter());
        center.registerDefaultWidget(ConfigWidget.class);
        center.registerPrivacyPolicyTipWidget(PrivacyPolicyTipWidget.class);
    }

    /** The centre renders on its own thread; waits until the slot shows text in the given view. */
    public static View rendered(ShadowAppWidgetManager launcher, int widgetId, int textViewId) throws InterruptedException {
        // Polls at most 400 × 50 ms = 20 s. If the text never shows, the loop just ends, and the
        // caller's findViewById may then return null.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView text = launcher.getViewFor(widgetId).findViewById(textViewId);
            // A view that is present but has empty text counts as not drawn yet.
            if (text != null && text.getText().length() > 0) {
                break;
            }
            Thread.sleep(50);
        }
        // Settling still matters after the text shows, since a render may still be applying its
        // views.
        settled();
        return launcher.getViewFor(widgetId);
    }

    /**
     * Waits until the centre's render thread has run every render asked for so far, and the main
     * looper the work they posted: Robolectric applies a render's views to the slot on that thread,
     * so a slot read while one runs can be half drawn.
     */
    public static void settled() throws InterruptedException {
        ExecutorService renders;
        try {
            // The field behind a Kotlin "by lazy" property named executorService. Renaming that
            // property breaks this lookup, and the test fails with an AssertionError.
            Field delegate = AppWidgetCenter.class.getDeclaredField("executorService$delegate");
            delegate.setAccessible(true);
            // getValue creates the executor if nothing has used it yet.
            renders = (ExecutorService) ((Lazy<?>) delegate.get(AppWidgetCenter.get())).getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The centre renders on one thread, so by the time this empty task finishes, every
            // render submitted before it has run.
            Future<?> done = renders.submit(() -> { });
            // Waits up to 400 × 50 ms = 20 s, which matches the failure message.
            for (int i = 0; i < 400 && !done.isDone(); i++) {
                Thread.sleep(50);
            }
            assertTrue("a render still runs after 20 s", done.isDone());
            // A render may post work to the main looper that asks for more renders, so the check
            // repeats until the looper stays idle. After 20 rounds it returns without failing.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /** Lays the slot's view out on a launcher screen in a cell of the given size. */
    public static View onLauncher(View slot, int width, int height) {
        // Each call makes a new activity and gives the slot exactly width × height pixels.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(slot, new ViewGroup.LayoutParams(width, height));
        shadowOf(Looper.getMainLooper()).idle();
        return slot;
    }

    /** Where a view lies on the launcher slot. */
    public static Rect onSlot(View view, View slot) {
        // Offsets are the view's window position minus the slot's. For example, a view at (130,
        // 250) in a slot at (100, 200) gives Rect(30, 50, 30 + width, 50 + height).
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        slot.getLocationInWindow(origin);
        return new Rect(at[0] - origin[0], at[1] - origin[1],
                at[0] - origin[0] + view.getWidth(), at[1] - origin[1] + view.getHeight());
    }

    @Test
    public void boundSlotShowsConfigPlaceholder() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        startCenter(app);
        // With this preference at 3 the slot shows its widget; without it, PrivacyPolicyTipTest
        // shows every slot showing the tip.
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        TextView idText = rendered(launcher, id, R.id.wgt_id_tv).findViewById(R.id.wgt_id_tv);
        // The placeholder shows "ID." followed by the slot's system id.
        assertEquals("ID." + id, idText.getText().toString());
    }
}
