/*
 * Tests the source picker on the design screen of the all-in-one hot list (widget id 69). The test
 * opens the design activity, finds the PickHotTypeFeature among the design fragment's pages, ticks
 * and unticks its source boxes, and checks the flag that getHotTypeFlag derives from the view
 * model's current style after each change. It also checks that the preview shows the added source,
 * and that the last ticked box refuses to be unticked.
 */
package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.news.feature.PickHotTypeFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

/** The all-in-one hot list's source picker on its design screen. */
@RunWith(RobolectricTestRunner.class)
public class PickHotTypeFeatureTest {

    /**
     * Idles the main looper before reading, so that style changes posted by the feature's
     * listeners have reached designViewModel.style; without it the flag could lag one change
     * behind.
     */
    private static int flag(WidgetDesignActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return PickHotTypeFeature.getHotTypeFlag(activity.designViewModel.style.getValue());
    }

    @Test
    public void checkedSourcesShowOnThePreviewAndTheLastOneStaysChecked() {
        Application app = RuntimeEnvironment.getApplication();
        // The widget centre has to be started before the design activity is built, because the
        // screen's setup reads from it.
        ConfigWidgetTest.startCenter(app);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 69)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PickHotTypeFeature pick = null;
        // Scans every page's features. The last PickHotTypeFeature found wins, and if there is
        // none, pick stays null and the first assertion throws a NullPointerException.
        for (WidgetDesign.PageBuilder page : ((DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design")).pages) {
            for (BaseFeature feature : page.features) {
                if (feature instanceof PickHotTypeFeature) pick = (PickHotTypeFeature) feature;
            }
        }
        // only weibo by default
        assertTrue(pick.vb.r0Rb.isChecked());
        // The flag value pinned for the default selection.
        assertEquals(30, flag(activity));

        // Ticking a second source changes the flag at once, because flag() idles the looper before
        // it reads.
        pick.vb.r4Rb.setChecked(true);
        assertEquals(28, flag(activity));
        // The preview renders asynchronously, so child 0 of wrap_widget_preview is read only after
        // awaitPreview returns.
        WidgetDesignActivityTest.awaitPreview();
        View preview = ((ViewGroup) activity.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.douyin_icon_img).getVisibility());

        // douyin alone: its box cannot be unchecked as well
        pick.vb.r0Rb.setChecked(false);
        // With r0Rb unticked, r4Rb is the only box left ticked.
        assertEquals(29, flag(activity));
        // The feature rejects this untick: the box stays checked and the flag keeps its previous
        // value of 29.
        pick.vb.r4Rb.setChecked(false);
        assertTrue(pick.vb.r4Rb.isChecked());
        assertEquals(29, flag(activity));
    }
}
