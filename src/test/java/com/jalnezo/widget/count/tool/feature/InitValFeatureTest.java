/*
 * Opens the design screen for id 47, locates the InitValFeature and drives its input dialog. The
 * field opens showing "0". An empty entry keeps the dialog open after the positive button, and
 * "12" is then accepted. The test checks the stored init_val and the text the feature shows, and
 * reuses findEdit from the format test to reach the input.
 */
package com.jalnezo.widget.count.tool.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
public class InitValFeatureTest {

    /** On the card counter's design screen, text that is no number is refused and a number is stored as the start value. */
    @Test
    public void initValDialogStoresANumber() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 47)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        InitValFeature initVal = null;
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature feature : page.features) {
                // Keeps the last InitValFeature found. A missing feature leaves initVal null, and
                // the click below throws.
                if (feature instanceof InitValFeature) initVal = (InitValFeature) feature;
            }
        }

        initVal.vb.textContent.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = CountToolTextFormatFeatureTest.findEdit(dialog.getWindow().getDecorView());
        assertEquals("0", edit.getText().toString());
        edit.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog still showing proves the empty entry was refused, and the same dialog object
        // is used for the second entry.
        assertTrue(dialog.isShowing());
        edit.setText("12");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so that work posted after confirming reaches the view model before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Read as int with 0 as its default, then cast so assertEquals compares plain ints.
        assertEquals(12, (int) activity.designViewModel.style.getValue().get(0, int.class, "init_val"));
        assertEquals("12", initVal.vb.textContent.getText().toString());
    }
}
