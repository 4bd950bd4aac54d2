/*
 * Checks the left head-picture feature on design 130. Its more button opens the selector, which is
 * answered with a cropped 600×600 red picture. The test then polls until "head_0" is stored, and
 * checks that the pick is the only file in the head directory, that it is the one listed as in
 * use, and that the preview's `ta_head_img` shows red. Each wait drains the main looper in 20 ms
 * steps, with at most 100 rounds.
 */
package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommTemplateHeadPictureFeatureTest {

    @Test
    public void pickedHeadIsKeptAmongTheHeadsAndThePreviewShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // the heart match's design (130) has a left and a right head
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 130)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        // Keeps the last `CommTemplateHeadPicture0Feature` across the pages, and asserts that one
        // exists.
        CommTemplateHeadPicture0Feature left = null;
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature feature : page.features) {
                if (feature instanceof CommTemplateHeadPicture0Feature) left = (CommTemplateHeadPicture0Feature) feature;
            }
        }
        assertNotNull(left);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the selector ignores taps in its first 600 ms

        // the more button opens the selector; it answers with a cropped picture
        left.vb.more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A square red picture passed as a cut path, as a crop would return it.
        CommPictureFeatureTest.pickPicture(app, "head.png", 600, 600, Color.RED, true);
        // Polls up to 2 s until "head_0" is set in the style values.
        for (int i = 0; i < 100 && !activity.designViewModel.style.getValue().getValues().has("head_0"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // kept among the heads at 250 px, used as the left head, and listed with its mark
        String head = activity.designViewModel.style.getValue().get("", String.class, "head_0");
        // The failure message shows the stored value; a pick must land under "head_using_0/".
        assertTrue(head, head.startsWith("file://head_using_0/"));
        File[] heads = new File(left.getHeadDir()).listFiles();
        // The head directory starts empty, so exactly one file means the pick was added once. The
        // adapter lists that one file, and it is marked as the one in use.
        assertEquals(1, heads.length);
        assertEquals(1, left.adapter.getItemCount());
        assertEquals(heads[0].getName(), left.usingFileName);

        // the preview shows it on Ta's head
        ImageView ta = null;
        // Each round looks up the preview box's first child and its `ta_head_img` again, because
        // the preview view is replaced when it is rebuilt. It waits for a bitmap drawable whose
        // pixel (125,125), the middle of a 250 px head, is red.
        for (int i = 0; i < 100 && !(ta != null && ta.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ta.getDrawable()).getBitmap().getPixel(125, 125) == Color.RED); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            View preview = ((ViewGroup) activity.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
            ta = preview == null ? null : preview.findViewById(R.id.ta_head_img);
        }
        // Asserts the same pixel once more, so a timeout fails here instead of passing quietly.
        assertEquals(Color.RED, ((BitmapDrawable) ta.getDrawable()).getBitmap().getPixel(125, 125));
    }
}
