/*
 * Drives three secondary screens through Robolectric. The about screen's rows must launch the
 * built-in web activity with a URL extra, and a tapped row in the open-source list must do the
 * same for its library. The background-run screen must start the core service and show a dialog.
 * Each check reads the intent or service that the click just before it queued on a shadow, so
 * every click must come before its read.
 */
package com.example.raccoon.dialogwidget.app.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** About and open source open their pages in the built-in browser; background run starts the core service. */
@RunWith(RobolectricTestRunner.class)
public class OtherActivitiesTest {

    @Test
    public void aboutAndOpenSourceOpenTheirPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.our_story_detail_tv)).getText().toString().startsWith("Raccoon Widget"));

        about.findViewById(R.id.privacy_policy_layout).performClick();
        // getNextStartedActivity pops the queued intent, so the call after the next click sees
        // only the open-source intent and not this web one.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(BuiltInWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.app.example/privacy", web.getStringExtra(BuiltInWebActivity.EXTRA_URL));

        about.findViewById(R.id.open_source_layout).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        // The captured intent is passed to buildActivity, so the list screen starts as the about
        // screen launched it; visible() attaches it to a window so its list can lay out.
        OpenSourceActivity openSource = Robolectric.buildActivity(OpenSourceActivity.class, next).setup().visible().get();
        RecyclerView list = openSource.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child rows until it is measured and laid out; without these
        // two calls getChildAt(1) would return null and the click would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        assertEquals("https://github.com/bumptech/glide",
                shadowOf(openSource).getNextStartedActivity().getStringExtra(BuiltInWebActivity.EXTRA_URL));
    }

    @Test
    public void backgroundRunStartsTheCoreServiceAndShowsTheTaskLockTip() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first keeps a service started earlier, by app start-up or another test, from
        // being the one read below.
        shadowOf(app).clearStartedServices();
        BgRunActivity activity = Robolectric.buildActivity(BgRunActivity.class).setup().get();

        activity.findViewById(R.id.background_app_card).performClick();
        // Advancing the main looper by one second lets a posted or delayed service start run
        // before the started-service queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AppCoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.task_lock_card).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
