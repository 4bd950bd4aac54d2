/*
 * Robolectric test of the design screen for the star-rail daily-note widget, id 111, starting from
 * a stored mihoyo cookie. It checks that the account row shows the signed-in uid and opens the
 * login screen, that a role returned by the chooser names both the row and the preview, and that
 * clearing the account empties the cookie and the role. It also checks that a swatch picked from
 * the colour library is written into the design's style. Steps run in this order because clearing
 * relies on the role having been chosen first.
 */
package com.jalnezo.widget.mihoyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class RpgDailyNote4x2WidgetDesignTest {

    /**
     * Waits for the preview to render, then looks the id up inside the first child of the preview
     * holder, the rendered widget.
     */
    private static TextView preview(WidgetDesignActivity activity, int id) {
        WidgetDesignActivityTest.awaitPreview();
        return ((ViewGroup) activity.findViewById(R.id.wrap_widget_preview)).getChildAt(0).findViewById(id);
    }

    @Test
    public void accountAndRoleFeaturesSetTheNotesAccountAndRole() {
        // The cookie is stored before the activity is built so the login feature reads it; 42 is
        // the login_uid in it.
        AppPreferences.mmkv.putString("mihoyo_cookie", "login_ticket=T1; login_uid=42");
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 111);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no role chosen, the preview's tip begins with 未绑定 (not bound).
        assertTrue(preview(activity, R.id.tips_tv).getText().toString().startsWith("未绑定"));

        // the signed-in account is shown; its row opens the login screen
        MihoyoLoginFeature login = feature(activity, MihoyoLoginFeature.class);
        assertEquals("已登录：42", login.vb.apkLabel.getText().toString());
        login.vb.chooseLayout.performClick();
        // Only the intent that was started is checked; the login screen itself is not run.
        assertEquals(MihoyoLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the role row opens the chooser, and the role it returns names the widget
        RpgGameRolesFeature roles = feature(activity, RpgGameRolesFeature.class);
        roles.vb.chooseLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(RpgChooseGameRoleActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser's result is fed back as if it had returned a role, using the same JSON form
        // the chooser returns.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent()
                .putExtra("data", "{\"game_uid\":\"100\",\"region\":\"prod_gf_cn\",\"nickname\":\"开拓者\",\"level\":60}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开拓者", roles.vb.detailTv.getText().toString());
        // The chosen role's nickname names both the role row and the widget preview.
        assertEquals("开拓者", preview(activity, R.id.nick).getText().toString());

        // clearing the account drops the cookie and the role picked under it
        login.vb.clear.performClick();
        // The clear click is handled on the main looper, so it is drained before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The null default tells an emptied cookie from a missing key: the value must be an empty
        // string.
        assertEquals("", AppPreferences.mmkv.getString("mihoyo_cookie", null));
        assertEquals(View.GONE, login.vb.wrapApk.getVisibility());
        // The role chosen under the cleared account is dropped as well.
        assertEquals("", roles.vb.detailTv.getText().toString());

        // the colour library chip opens the library of swatches, whose tap colours the text
        feature(activity, CommTemplateColor2Feature.class).vb.colorLibChip.performClick();
        Dialog library = ShadowDialog.getLatestDialog();
        // The library dialog holds its swatch picker as the first child of the custom container.
        View swatches = ((ViewGroup) library.findViewById(R.id.custom)).getChildAt(0);
        assertTrue(swatches instanceof ColorListPickerView);
        ((ColorListPickerView) swatches).listener.onColorChanged(Color.BLUE);
        // Calling the picker's listener with blue closes the library, and the design's style then
        // holds blue, as getColorWithAlpha reads it back with 255 as alpha.
        assertFalse(library.isShowing());
        assertEquals(Color.BLUE, CommTemplateColor2Feature.getColorWithAlpha(activity.designViewModel.style.getValue(), 0, 255));
    }
}
