/*
 * Lets a dialog button bind WeChat to the account. onClick dismisses the dialog and checks that
 * WeChat is installed. It then registers this object as WXEntryActivity's static loginCallback and
 * sends a SendAuth request. WeChat's answer comes back through onResp. A successful SendAuth
 * response has its code passed to bindWx. Any other answer only shows its error code and error
 * text.
 */
package unnamed;

import android.view.View;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** Binds WeChat to the account: WeChat's authorization code goes to the server's bind. */
public final class WxBindClickEvent implements CommAlertDialog.ButtonClickListener, IWXAPIEventHandler {
    public final BaseAccountActivity activity;

    public WxBindClickEvent(BaseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View button) {
        dialog.dismiss();
        // Without WeChat installed, no request is sent and no callback is registered; the user
        // sees the not-installed tip instead.
        if (!WXAPI.create(activity).isWXAppInstalled()) {
            ToastUtils.show(R.string.not_install_wechat_tip);
            return;
        }
        // The callback is registered before sendReq, because the response can only arrive after
        // the request has gone out.
        WXEntryActivity.loginCallback = this;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_bind";
        WXAPI.create(activity).sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both conditions are needed before the cast below: a successful response of another type
        // would otherwise fail the cast to SendAuth.Resp.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            ToastUtils.show(resp.errCode + " " + resp.errStr);
            return;
        }
        // The code from the authorization response goes to bindWx, and PhoneBindCallback.bind
        // receives that call with a null second argument.
        new PhoneBindCallback(activity).bind(MihoyoApiHolder.api.bindWx(((SendAuth.Resp) resp).code), null);
    }
}
