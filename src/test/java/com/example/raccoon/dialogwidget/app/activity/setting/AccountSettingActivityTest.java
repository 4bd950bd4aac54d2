/*
 * Tests the account settings screen against a local AppServer, with the same phone sign-in before
 * each test and the same teardown as the purchase test. One test edits the nickname, opens the
 * login log and logs out. The other replaces the stored account with a WeChat one and binds a
 * phone using the code the server recorded. Buttons and fields are looked up in ShadowDialog's
 * latest dialog, so each step must open its dialog before the next lookup.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import static com.example.raccoon.dialogwidget.app.activity.login.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.jni.RaccoonComm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

import server.AppServer;
import unnamed.MihoyoApi;
import unnamed.MihoyoApiHolder;

/** The account settings screen against the server stand-in, signed in by phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        MihoyoApi api = MihoyoApiHolder.api;
        api.request("login", "86", "13800000002").blockingFirst();
        String data = api.loginByPhone("86", "13800000002", server.smsSentTo("13800000002")).blockingFirst().body().getData();
        RaccoonComm.saveAccount(Base64.getDecoder().decode(data));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("raccoon.api.base");
    }

    @Test
    public void changesTheNickListsTheLoginLogAndLogsOut() throws Exception {
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        // The phone number is asserted right after this call with no wait, so the test relies on
        // refresh filling the field by then.
        activity.viewModel.refresh(false);
        assertEquals("13800000002", ((TextView) activity.findViewById(R.id.phone_num_tv)).getText().toString());

        activity.findViewById(R.id.nick_layout).performClick();
        Dialog nickDialog = ShadowDialog.getLatestDialog();
        ((EditText) nickDialog.findViewById(R.id.txt_et)).setText("浣熊");
        nickDialog.findViewById(R.id.secondly_btn).performClick();
        // The new nickname is only shown after the server answers, so await polls the label
        // instead of asserting at once.
        await(() -> "浣熊".equals(((TextView) activity.findViewById(R.id.nick_tv)).getText().toString()));

        activity.findViewById(R.id.login_log_layout).performClick();
        // The log dialog fills its rows after loading, so the wait is for a type_tv row to exist
        // before its text is read.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.type_tv) != null);
        assertEquals("通过手机号登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.type_tv)).getText().toString());

        activity.findViewById(R.id.login_out_btn).performClick();
        // The confirm dialog's second button logs out; afterwards the activity is finishing, the
        // cached account info is null and RaccoonComm reports no login.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.viewModel.accountInfo.getValue());
        assertFalse(RaccoonComm.isLogin());
    }

    @Test
    public void bindsAPhoneWithTheCodeItCountsDownFor() throws Exception {
        // An account signed in by WeChat has no phone, so its phone row opens the bind dialog.
        String data = MihoyoApiHolder.api.loginByWx("wx-code").blockingFirst().body().getData();
        // Saving this account replaces the phone account stored in the before-hook, so the phone
        // row has no number to show.
        RaccoonComm.saveAccount(Base64.getDecoder().decode(data));
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        activity.viewModel.refresh(false);
        activity.findViewById(R.id.phone_num_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_et)).setText("13800000003");
        TextView getCode = dialog.findViewById(R.id.get_code_btn);
        getCode.performClick();
        // The answer's 60 s resend interval runs on the button.
        await(() -> getCode.getText().toString().startsWith("重新发送(6"));
        ((EditText) dialog.findViewById(R.id.code_et)).setText(server.smsSentTo("13800000003"));
        dialog.findViewById(R.id.bind_btn).performClick();
        await(() -> "13800000003".equals(((TextView) activity.findViewById(R.id.phone_num_tv)).getText().toString()));
    }
}
