/*
 * Drives the widget design screen under Robolectric: each test registers a widget type, opens
 * WidgetDesignActivity for a slot id and finds features by type in the design fragment's pages. It
 * then clicks a feature's text row, types into the dialog's EditText and presses its second
 * button. The asserts read the feature's style under a key, so they check that what the dialog
 * accepts lands in the style and that reopening the dialog shows it again. The main looper is
 * idled after setup and after each press that should save, because the saved values are read only
 * once the posted work has run.
 */
package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.interesting.HomeCardWidget;
import com.jalnezo.widget.interesting.Term2x2Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

/** The terminal toy's design: its text features edit their values in dialogs (ClickRouter2 kinds 6 and 8). */
@RunWith(RobolectricTestRunner.class)
public class CommTemplateString0FeatureTest {

    /**
     * Sets an empty text first and expects the dialog to stay open, then sets a non-empty text and
     * expects it to close with the text stored; the same steps on the content feature then check
     * that feature's own key.
     */
    @Test
    public void theEditDialogsStoreTheTypedText() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        // Registers the widget type whose features the design screen is expected to list for this
        // slot.
        AppWidgetCenter.get().register(Term2x2Widget.class);
        // The slot id goes in the "_widgetId" extra; setup() takes the activity through create,
        // start and resume, so the design fragment is attached when it is looked up.
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 131)).setup().get();
        // Idling runs the work the activity posted during setup, so the fragment's pages and
        // features exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Both stay null if no page holds such a feature, and the clicks below then throw a
        // NullPointerException.
        CommTemplateString0Feature string0 = null;
        CommTextContentFeature content = null;
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        // Every page is scanned in order; if a type occurs more than once, the last one found is
        // kept.
        for (WidgetDesign.PageBuilder page : fragment.pages) {
            for (BaseFeature f : page.features) {
                if (f instanceof CommTemplateString0Feature) {
                    string0 = (CommTemplateString0Feature) f;
                } else if (f instanceof CommTextContentFeature) {
                    content = (CommTextContentFeature) f;
                }
            }
        }

        // Clicking the row opens the edit dialog; ShadowDialog.getLatestDialog returns the most
        // recently shown dialog, so no other dialog may open between the click and the lookup.
        string0.vb.textContent.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("");
        // Pressing the second button with an empty text is expected to leave the dialog open, so
        // an empty value is not accepted.
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("raccoon");
        dialog.findViewById(R.id.secondly_btn).performClick();
        // The stored value is read only after idling, since the save may be posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The style is read with an empty-string default under "string_0", so a value that was
        // never stored would come back as "" and not match.
        assertEquals("raccoon", string0.getStyle().get("", String.class, "string_0"));
        assertFalse(dialog.isShowing());

        // The content feature's row opens the same dialog layout, and its value is stored under
        // "text_content".
        content.vb.textContent.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("fox");
        dialog.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fox", content.getStyle().get("", String.class, "text_content"));
        assertFalse(dialog.isShowing());
    }

    /** On the home card's design, the title and subtitle dialogs open again on the text saved before. */
    @Test
    public void theEditDialogsReopenOnTheSavedText() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(HomeCardWidget.class);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 141)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        for (WidgetDesign.PageBuilder page : fragment.pages) {
            for (BaseFeature f : page.features) {
                if (f instanceof CommTemplateString1Feature) {
                    saveAndReopen(((CommTemplateString1Feature) f).vb.textContent);
                    // The style is read after the dialog was reopened and confirmed unchanged, so
                    // this checks that the second press kept the value.
                    assertEquals("raccoon", f.getStyle().get("", String.class, "string_1"));
                } else if (f instanceof CommTemplateString2Feature) {
                    saveAndReopen(((CommTemplateString2Feature) f).vb.textContent);
                    assertEquals("raccoon", f.getStyle().get("", String.class, "string_2"));
                }
            }
        }
    }

    /** Saves "raccoon" through the row's dialog, then opens it again and presses done unchanged. */
    private static void saveAndReopen(TextView row) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("raccoon");
        dialog.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the same row again opens a new dialog, which getLatestDialog now returns.
        row.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The reopened dialog's field is expected to be prefilled with the text saved by the first
        // press.
        assertEquals("raccoon", ((EditText) dialog.findViewById(R.id.txt_et)).getText().toString());
        // Pressing done without edits and idling lets the caller check that the saved value was
        // not lost.
        dialog.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
