/*
 * Checks the mini-program screen. Its two buttons move the ViewPager between pages 1 and 0, and a
 * target entered in page 0's input dialog appears in that page's list. Tapping the target returns
 * its type, name, user name and page path as result extras. The last assertion passes the returned
 * user name and page to LaunchUtils.wrapWechatMiniAppScheme and checks the command it builds.
 */
package com.jalnezo.comm.widget.global.activity.miniapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MiniAppActivityTest {

    @Test
    public void aWechatMiniProgramTargetIsDefinedAndReturned() {
        // the launch feature opens the screen with a plain intent
        MiniAppActivity activity = Robolectric.buildActivity(MiniAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniAppActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        activity.findViewById(R.id.btn_alipay_miniapp).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.btn_wechat_miniapp).performClick();
        assertEquals(0, pager.getCurrentItem());

        // Takes the pager's first child view as the page that holds the input row and the list.
        View page = pager.getChildAt(0);
        page.findViewById(R.id.wrap_input_appid).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_et)).setText("Bus card");
        ((EditText) dialog.findViewById(R.id.user_name_et)).setText("gh_0123");
        ((EditText) dialog.findViewById(R.id.path_et)).setText("pages/card");
        // Confirming the dialog is expected to add the entered target as the list's first row,
        // which is tapped next.
        dialog.findViewById(R.id.secondly_btn).performClick();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The extras carry the raw user name and page; in the command built from them, the slash
        // in pages/card is encoded as %2F.
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals("wechat_mini_app", result.getStringExtra("_type"));
        assertEquals("Bus card", result.getStringExtra("_wechat_mini_app_name"));
        // the feature stores it as the tap-action command that LaunchUtils runs
        assertEquals("cy-wxwgt://wechat-mini-app?userName=gh_0123&page=pages%2Fcard",
                LaunchUtils.wrapWechatMiniAppScheme(result.getStringExtra("_wechat_mini_user_name"),
                        result.getStringExtra("_wechat_mini_page")).toString());
    }
}
