/*
 * Opens the design screen for widget type 13 and finds the AppUsageStatsTextFormatFeature among
 * the features of every design page. It then drives that feature's format dialog: the edit field
 * must start with the default rule, the text is replaced, the neutral button is pressed twice and
 * the positive button confirms. After that, the activity's live style must hold the edited rule.
 */
package com.jalnezo.widget.usage.stats.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

@RunWith(RobolectricTestRunner.class)
public class AppUsageStatsTextFormatFeatureTest {

    /** On the chip usage-stats design, "%s" is inserted once at the cursor and confirming stores the rule. */
    @Test
    public void formatDialogStoresTheRule() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 13)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        AppUsageStatsTextFormatFeature format = null;
        // Every page's features are scanned, and the last matching feature found is the one used.
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature feature : page.features) {
                if (feature instanceof AppUsageStatsTextFormatFeature) format = (AppUsageStatsTextFormatFeature) feature;
            }
        }

        format.vb.targetTextFormat.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom panel holds the EditText as its first child.
        EditText edit = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("已使用%s", edit.getText().toString());
        edit.setText("Used ");
        // The cursor is placed after "Used ", at position 5, so an insert lands at the end of the
        // text.
        edit.setSelection(edit.length());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The first press turns "Used " into "Used %s", and this second press must leave the text
        // as it is.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's write reach the design view model before the style is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Used %s", activity.designViewModel.style.getValue().get("", String.class, "text_format"));
    }
}
