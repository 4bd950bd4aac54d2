package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.touch.fish.CardTouchFishWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

/** A long press on a saved background picture shows it with delete and close; delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class CommBgPictureFeatureTest {

    @Test
    public void longPressOnASavedPictureOffersItsDeletion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(CardTouchFishWidget.class);
        File saved = new File(CommBgPictureFeature.getPicturesDir(), "saved.png");
        assertTrue(saved.createNewFile());

        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 59)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CommBgPictureFeature feature = null;
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        for (WidgetDesign.PageBuilder page : fragment.pages) {
            for (BaseFeature f : page.features) {
                if (f instanceof CommBgPictureFeature) {
                    feature = (CommBgPictureFeature) f;
                }
            }
        }
        assertNotNull(feature);
        RecyclerView list = feature.vb.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.getChildAt(0).performLongClick();

        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.findViewById(R.id.first_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertFalse(preview.isShowing());
    }
}
