/*
 * Checks the purchase screen with an account signed in by phone against a local AppServer, whose
 * address is handed over through the raccoon.api.base system property. The before-hook starts the
 * server, requests a login code, signs in with the code the server recorded and stores the
 * returned account. The after-hook stops the server and clears the property. One test lists the
 * goods, places a WeChat order and feeds back a cancelled payment; the other enters a member code
 * and expects it to be refused. Screens load through network calls, so checks wait with the shared
 * await helper.
 */
package com.example.raccoon.dialogwidget.app.activity.purchase;

import static com.example.raccoon.dialogwidget.app.activity.login.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;
import com.jalnezo.jni.RaccoonComm;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import server.AppServer;
import unnamed.MihoyoApi;
import unnamed.MihoyoApiHolder;
import unnamed.PendingPurchase;

/** The purchase screen against the server stand-in, signed in by phone. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    private AppServer server;

    @Before
    public void signIn() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl() reports the address actually
        // bound.
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        MihoyoApi api = MihoyoApiHolder.api;
        api.request("login", "86", "13800000003").blockingFirst();
        // The response data is Base64 text; its decoded bytes are what saveAccount stores as the
        // signed-in account.
        String data = api.loginByPhone("86", "13800000003", server.smsSentTo("13800000003")).blockingFirst().body().getData();
        RaccoonComm.saveAccount(Base64.getDecoder().decode(data));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("raccoon.api.base");
    }

    @Test
    public void listsTheGoodsCreatesAWeChatOrderAndAnUnmadePaymentLeavesVipOff() throws Exception {
        // WeChat is installed, so the pay request goes out; WeChat then answers that the user cancelled.
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Both the activity and a MAIN/LAUNCHER filter for it are registered, so a package-manager
        // query for a launchable WeChat entry finds one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(weChat, launcher);

        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.goods_layout_forever).getVisibility() == View.VISIBLE);
        assertEquals("永久会员", ((TextView) activity.findViewById(R.id.goods2_title_tv)).getText().toString());
        assertEquals("月度会员", ((TextView) activity.findViewById(R.id.goods1_title_tv)).getText().toString());
        // The pay button's tag names the selected goods, so "forever" shows the permanent item is
        // preselected before any tap.
        assertEquals("forever", activity.findViewById(R.id.pay_layout).getTag());

        // Choosing the WeChat method before the pay tap routes the order to WeChat; the order then
        // lands in the static pendingPurchaseHolder, which the wait below polls.
        activity.findViewById(R.id.wx_pay_tv).performClick();
        activity.findViewById(R.id.pay_layout).performClick();
        await(() -> WXPayEntryActivity.pendingPurchaseHolder != null);
        PendingPurchase order = WXPayEntryActivity.pendingPurchaseHolder;
        assertNotNull(order.orderId);

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle answer = new Bundle();
        cancelled.toBundle(answer);
        // The cancelled PayResp is written into extras as WeChat delivers them, and building the
        // entry activity makes it handle that answer during setup, before the toast is read.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(answer)).setup();
        assertEquals(activity.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        // After the cancel the test expects the server to answer code 1 for this order, and the
        // view model's state to still have isVip false.
        assertEquals(1, MihoyoApiHolder.api.queryOrder(order.orderId).blockingFirst().body().getCode());
        assertFalse(activity.viewModel.getState().isVip);
    }

    @Test
    public void aVipCodeIsRefused() throws Exception {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        activity.findViewById(R.id.vip_code_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("vip-2024-raccoon");
        // The confirm is the dialog's second button; the refusal toast appears only after the
        // server replies, hence the wait on its text.
        dialog.findViewById(R.id.secondly_btn).performClick();
        await(() -> "会员码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.viewModel.getState().isVip);
    }
}
