/*
 * Checks the purchase prompt shown through `SDKFunctionActivity`. `launchPrompt()` starts the
 * fragment the way a widget click does, then builds the activity that was launched. The test asks
 * `ContextIntentFactory.shouldShowBootPurchase` before and after the prompt is closed, giving the
 * same install time each time and the value stored under "boot_user_purchase_time". Closing must
 * change that stored value. A second launch then checks that the OK button opens the purchase
 * activity.
 */
package com.jalnezo.comm.widget.global.dialogactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences2;
import unnamed.ContextIntentFactory;

/** A widget's purchase prompt: going on opens the purchase screen, closing it holds it back for three days. */
@RunWith(RobolectricTestRunner.class)
public class BootPurchaseFragmentTest {

    /**
     * The helper only records the start, so the started intent is taken from the application's
     * shadow and used to build the activity. Idling the main looper afterwards runs the work the
     * activity posted while attaching the fragment, before the caller looks up its views.
     */
    private SDKFunctionActivity launchPrompt(Application app) {
        // As a widget's click reaches the app: from the core service, in a new task.
        CyIntent click = new CyIntent();
        click.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SDKFunctionActivity.Companion.launchDialogFragment(app, click, BootPurchaseFragment.class);
        Intent launched = shadowOf(app).getNextStartedActivity();
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, launched).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void closingThePromptStartsItsThreeDaysAndGoingOnOpensPurchase() {
        Application app = RuntimeEnvironment.getApplication();
        // An install time two days back.
        long installed = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        // Before any close, the stored time reads as 0 when unset, and the prompt is due.
        assertTrue(ContextIntentFactory.shouldShowBootPurchase(System.currentTimeMillis(), installed,
                AppPreferences2.mmkv.getLong("boot_user_purchase_time", 0), 0));

        SDKFunctionActivity activity = launchPrompt(app);
        activity.findViewById(R.id.close_layout).performClick();
        // The close click's posted work has to run before `isFinishing()` and the stored time are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Only the stored "boot_user_purchase_time" differs from the first call, so closing the
        // prompt must have written it.
        assertFalse(ContextIntentFactory.shouldShowBootPurchase(System.currentTimeMillis(), installed,
                AppPreferences2.mmkv.getLong("boot_user_purchase_time", 0), 0));

        // Uses a fresh prompt, because the first activity is already finishing.
        launchPrompt(app).findViewById(R.id.ok_btn).performClick();
        assertEquals("com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
