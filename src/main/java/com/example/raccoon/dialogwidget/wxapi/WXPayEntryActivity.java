/*
 * Receives WeChat SDK callbacks for a payment. onCreate and onNewIntent pass the current intent to
 * the API's handleIntent with this activity as the handler, and onResp reacts to pay results. On
 * success it notifies the PurchaseActivity held in the static pendingPurchaseHolder, which must be
 * set for a successful result. Each response then clears that holder and closes the activity.
 */
package com.example.raccoon.dialogwidget.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.PendingPurchase;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    // Cleared after every response.
    public static PendingPurchase pendingPurchaseHolder;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A bare View is set as the content because the activity only relays results.
        setContentView(new View(this));
        WXAPI.create(this).handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the next line handles it instead of
        // the one that created the activity.
        setIntent(intent);
        WXAPI.create(this).handleIntent(getIntent(), this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes outside these three cases show no message, but they still clear the
            // holder and finish below.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    ToastUtils.showResource(R.string.pay_success);
                    ((PurchaseActivity) pendingPurchaseHolder.activity).payCallback.onPayFinished(true);
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    ToastUtils.showResource(R.string.pay_cancel);
                    break;
                }
                case BaseResp.ErrCode.ERR_COMM: {
                    ToastUtils.showMessage(baseResp.errCode + "  " + baseResp.errStr);
                    break;
                }
            }
        }
        pendingPurchaseHolder = null;
        finish();
    }
}
