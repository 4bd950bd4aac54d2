package com.example.raccoon.dialogwidget.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat returns here after a sign-in or binding request; the answer goes to the callback that
 * the request left in loginCallback.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // Cleared after every response.
    public static IWXAPIEventHandler loginCallback;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A bare View is the content, so the activity shows nothing while the intent is handled.
        setContentView(new View(this));
        WXAPI.create(this).handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so getIntent below hands the new intent to the SDK, not the one
        // from onCreate.
        setIntent(intent);
        WXAPI.create(this).handleIntent(getIntent(), this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        if (loginCallback != null) {
            loginCallback.onResp(baseResp);
        }
        loginCallback = null;
        // Finishes after any response, whether or not a callback was waiting.
        finish();
    }
}
