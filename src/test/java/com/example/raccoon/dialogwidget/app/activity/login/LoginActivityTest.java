/*
 * Drives LoginActivity under Robolectric against a local AppServer. Each test gets a fresh server
 * whose base URL is published in the raccoon.api.base system property before any activity is
 * built, and the property is cleared afterwards. Tests reach fragments by their position in the
 * fragment manager: index 0 is the third-party login fragment, and index 1 is the phone form that
 * appears once the phone icon is tapped and the looper idled. The static await helper lets
 * asynchronous work finish and is also used by MainActivityTest.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginPhoneBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.AppServer;
import unnamed.AccountViewModel;
import unnamed.LoginThirdpartyFragment;
import unnamed.TimerState;

/** Login from the login screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0);
        // Set before the test builds any activity, so the activity's setup already sees the local
        // server's URL.
        System.setProperty("raccoon.api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that later tests do not inherit the URL of a stopped server.
        System.clearProperty("raccoon.api.base");
    }

    /**
     * Checks the condition first, so an already-true condition returns at once. Otherwise it
     * sleeps 20 ms and idles the main looper, repeating until the condition holds or 10 000 ms of
     * wall-clock time have passed.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Main-looper tasks queued by background responses run only when the looper is idled,
            // so without this step the condition could never become true.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void phoneLoginCountsDownRefusesAWrongCodeAndSignsInWithTheSentOne() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        LoginThirdpartyFragment third = (LoginThirdpartyFragment) activity.getSupportFragmentManager().getFragments().get(0);
        third.vb.phoneLoginImg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimerState phoneForm = (TimerState) activity.getSupportFragmentManager().getFragments().get(1);
        FragmentLoginPhoneBinding vb = phoneForm.vb;

        // The area comes from the area list.
        vb.areaWrap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's list has no rows until it is measured and laid out. A 1080×4000 layout
        // binds enough rows as children for the +852 row to be found; if it is missing, nothing is
        // clicked and the assertion below fails.
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 4000);
        for (int i = 0; i < areas.getChildCount(); i++) {
            TextView code = areas.getChildAt(i).findViewById(R.id.code);
            if (code != null && "+852".contentEquals(code.getText())) {
                areas.getChildAt(i).performClick();
                break;
            }
        }
        assertEquals("+852", vb.areaTv.getText().toString());

        vb.phoneEt.setText("13800000001");
        vb.getCodeTv.performClick();
        // The resend label with its countdown appears only after the code request succeeded.
        await(() -> vb.getCodeTv.getText().toString().startsWith("重新发送("));

        vb.priAgreeCb.setChecked(true);
        vb.codeEt.setText("wrong");
        vb.nextStepBtn.performClick();
        // String.valueOf turns the toast's CharSequence into a String, because a non-String
        // CharSequence never equals a String.
        await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        vb.codeEt.setText(server.smsSentTo("13800000001"));
        vb.nextStepBtn.performClick();
        await(activity::isFinishing);
        AccountViewModel account = ((BaseApplication) activity.getApplication()).getAppViewModel(AccountViewModel.class);
        assertEquals("13800000001", account.accountInfo.getValue().getStrUserPhone());
    }

    @Test
    public void weChatLoginSaysWhenWeChatIsMissing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginThirdpartyFragment third = (LoginThirdpartyFragment) activity.getSupportFragmentManager().getFragments().get(0);
        third.vb.priAgreeCb.setChecked(true);
        third.vb.wxLoginLayout.performClick();
        // Asserted straight after the click, so the toast must be shown synchronously when the
        // test device has no WeChat package.
        assertEquals(activity.getString(R.string.not_install_wechat_tip), ShadowToast.getTextOfLatestToast());
    }
}
