/*
 * Steps through a guide dialog with three steps. It checks that the next button shows each text
 * from `getDetailIds()` in order, that its label turns from "下一步" (next step) to "完成" (finish) on
 * the last step, that a further tap wraps back to the first step, and that the first button closes
 * the dialog.
 */
package com.jalnezo.comm.widget.global.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddWgtStepDialogTest {

    @Test
    public void guideStepsThroughAndWrapsThenCloses() {
        // A plain activity is enough as the dialog's host context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddWgtStepCommDialog dialog = new AddWgtStepCommDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getDetailIds()[0], dialog.getBinding().detailTv.getText().toString());
        assertEquals("下一步", dialog.getBinding().nextTv.getText().toString());

        dialog.getBinding().nextTv.performClick();
        dialog.getBinding().nextTv.performClick();
        // Two taps from step 0 land on index 2, the last step.
        assertEquals(dialog.getDetailIds()[2], dialog.getBinding().detailTv.getText().toString());
        assertEquals("完成", dialog.getBinding().nextTv.getText().toString());

        // past the last step the guide starts again
        dialog.getBinding().nextTv.performClick();
        assertEquals(dialog.getDetailIds()[0], dialog.getBinding().detailTv.getText().toString());

        // The close button is reached through `getVb()`, not `getBinding()`.
        dialog.getVb().firstBtn.performClick();
        assertFalse(dialog.isShowing());
    }
}
