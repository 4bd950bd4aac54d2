/*
 * Opens the design screen for catalogue id 18 and finds the text format feature among the pages.
 * It then drives that feature's dialog: it types a prefix, puts the cursor at the end, presses the
 * neutral and then the positive button. It checks the value stored under "text_format" in the view
 * model's style and the text the feature shows. The static helper findEdit searches a view tree
 * for the dialog's input and is shared with InitValFeatureTest.
 */
package com.jalnezo.widget.count.tool.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
public class CountToolTextFormatFeatureTest {

    /** On the chip counter's design screen, the rule is typed, "%d" inserted, and confirming stores it. */
    @Test
    public void formatDialogStoresTheRule() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 18)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        // Keeps the last matching feature across all pages. If none is found, format stays null
        // and the click below throws.
        CountToolTextFormatFeature format = null;
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature feature : page.features) {
                if (feature instanceof CountToolTextFormatFeature) format = (CountToolTextFormatFeature) feature;
            }
        }

        format.vb.textContent.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = findEdit(dialog.getWindow().getDecorView());
        edit.setText("Cups: ");
        // The cursor is placed at the end so the text added by the neutral button follows "Cups:
        // ", giving "Cups: %d".
        edit.setSelection(edit.length());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets work posted by the confirm click reach the view model before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cups: %d", activity.designViewModel.style.getValue().get("", String.class, "text_format"));
        assertEquals("Cups: %d", format.vb.textContent.getText().toString());
    }

    /**
     * Depth-first, pre-order search that returns the first EditText reached. It returns null when
     * the tree has none, and callers would then fail on the null.
     */
    static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
                if (edit != null) return edit;
            }
        }
        return null;
    }
}
