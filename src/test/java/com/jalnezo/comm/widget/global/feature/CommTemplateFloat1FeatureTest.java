/*
 * Checks the number-editing feature on the design for `DayMoneyStyle1Widget` (widget 163). Tapping
 * the value opens a text dialog. The test types "1.5" and confirms with the second button, then
 * expects the feature's style to hold 1.5 under "float_1" and the dialog to be closed.
 */
package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.interesting.DayMoneyStyle1Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

/** Tapping the lunch-break value opens its edit dialog; a number typed there is stored as "float_1". */
@RunWith(RobolectricTestRunner.class)
public class CommTemplateFloat1FeatureTest {

    @Test
    public void theEditDialogStoresTheTypedNumber() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        // The widget is registered before its design is built.
        AppWidgetCenter.get().register(DayMoneyStyle1Widget.class);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 163)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last `CommTemplateFloat1Feature` found across the pages; the click below fails
        // if there is none.
        CommTemplateFloat1Feature feature = null;
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        for (WidgetDesign.PageBuilder page : fragment.pages) {
            for (BaseFeature f : page.features) {
                if (f instanceof CommTemplateFloat1Feature) {
                    feature = (CommTemplateFloat1Feature) f;
                }
            }
        }

        feature.vb.textContent.performClick();
        // The tap shows the edit dialog, which is picked up as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("1.5");
        dialog.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read with a default of 0f, so a missing value fails; the 0.001 tolerance absorbs float
        // rounding.
        assertEquals(1.5f, feature.getStyle().get(0f, Float.class, "float_1"), 0.001f);
        assertFalse(dialog.isShowing());
    }
}
