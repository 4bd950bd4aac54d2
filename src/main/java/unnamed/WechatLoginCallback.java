package unnamed;

import androidx.fragment.app.Fragment;

import com.dalsatec.core.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** WeChat's answer to a sign-in request: its code signs in on the app's server. */
public final class WechatLoginCallback implements IWXAPIEventHandler {
    public final Fragment fragment;

    public WechatLoginCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Checked before the cast: a failure or a non-auth response only shows its code and
        // message.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            ToastUtils.show(resp.errCode + " " + resp.errStr);
            return;
        }
        login(fragment, ((SendAuth.Resp) resp).code);
    }

    /** Signs in with WeChat's authorization code and closes the login screen on success. */
    public static void login(Fragment fragment, String code) {
        // A detached fragment has no activity, and requireContext below would throw, so stop here.
        if (fragment.getActivity() == null) {
            return;
        }
        ListDialog.login(fragment.requireContext(), MihoyoApiHolder.api.loginByWx(code), new TimerState.LoginResult(fragment));
    }
}
