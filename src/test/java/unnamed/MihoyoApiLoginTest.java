/*
 * Runs the phone sign-in against the local server. It requests a code, has a wrong code refused
 * with code 1 and a message, and gets the right code from the server's record of sent SMS. That
 * code is accepted and returns Base64 protobuf account bytes whose phone matches. After those
 * bytes are saved as the account, the login log must list this sign-in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import server.AppServer;

/** Phone sign-in through the app's API against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MihoyoApiLoginTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so later tests in the same JVM do not send requests to a stopped server.
        System.clearProperty("raccoon.api.base");
    }

    @Test
    public void logsInByPhoneWithTheSentCode() throws Exception {
        MihoyoApi api = MihoyoApiHolder.api;
        // Code 0 means the code was sent.
        assertEquals(0, api.request("login", "86", "13800000000").blockingFirst().getCode());

        LoginResp wrong = api.loginByPhone("86", "13800000000", "wrong").blockingFirst().body();
        assertEquals(1, wrong.getCode());
        assertEquals("验证码错误", wrong.getMsg());

        // The server keeps the code it sent, so the test can use the real one.
        String code = server.smsSentTo("13800000000");
        LoginResp ok = api.loginByPhone("86", "13800000000", code).blockingFirst().body();
        assertEquals(0, ok.getCode());
        byte[] account = Base64.getDecoder().decode(ok.getData());
        // The decoded data parses as AccountInfo and carries the signed-in phone.
        assertEquals("13800000000", PbData.AccountInfo.parseFrom(account).getStrUserPhone());

        // Signed in, the account's own requests carry it: the login log holds this sign-in.
        RaccoonComm.saveAccount(account);
        assertEquals("phone", api.loginLog().execute().body().getData().get(0).getType());
    }
}
