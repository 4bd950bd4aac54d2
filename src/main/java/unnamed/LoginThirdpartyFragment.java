/*
 * Routes taps on the login screen's third-party options: WeChat app login, WeChat QR-scan login
 * and phone login. Both WeChat paths stop with a toast until the privacy-agreement checkbox is
 * checked. App login puts a callback in a static field on WXEntryActivity and then sends an auth
 * request. Scan login shows a dialog, then fetches a QR code asynchronously and hands the dialog
 * to the callback. onInit hides the Huawei and Google options after the base setup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.DialogWxScanLoginLayoutBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginThirdpartyBinding;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dalsatec.core.utils.ToastUtils;

public class LoginThirdpartyFragment extends AbstractLoginThirdpartyFragment {

    @Override
    public final void onClick(View v) {
        if (v == vb.wxLoginLayout) {
            if (!vb.priAgreeCb.isChecked()) {
                ToastUtils.show(R.string.read_bottom_check_pri_user);
                return;
            }
            // The WeChat install check applies only to app login; scan login skips it.
            if (!WXAPI.create(getContext()).isWXAppInstalled()) {
                ToastUtils.show(R.string.not_install_wechat_tip);
                return;
            }

            WechatLoginCallback callback = new WechatLoginCallback(this);

            // The callback, which keeps a reference to this fragment, is set before sendReq so it
            // is already in place when a reply comes back.
            WXEntryActivity.loginCallback = callback;
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            WXAPI.create(getContext()).sendReq(req);
        } else if (v == vb.wxScanLoginLayout) {
            if (!vb.priAgreeCb.isChecked()) {
                ToastUtils.show(R.string.read_bottom_check_pri_user);
                return;
            }
            CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
            DialogWxScanLoginLayoutBinding dialogWxScanLoginLayoutBinding = DialogWxScanLoginLayoutBinding.inflate(LayoutInflater.from(getContext()));
            dialogWxScanLoginLayoutBinding.closeImg.setOnClickListener(new SwitchClickListener2(12, dialog));
            dialog.setOnDismissListener(new DialogDismissListener());
            dialog.setView(dialogWxScanLoginLayoutBinding.getRoot());
            dialog.show();

            WechatScanCallback callback = new WechatScanCallback(this, dialog);

            // The request is enqueued asynchronously after show(), so the dialog is already on
            // screen while the QR code loads.
            MihoyoApiHolder.api.getLoginQrCode("wx").enqueue(callback);


        } else if (v == vb.phoneLoginImg) {
            // getActivity() returns null once the fragment is detached, and the tap is then
            // ignored.
            if (getActivity() != null) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add, not replace, keeps this fragment beneath the new one in R.id.root.
                transaction.add(R.id.root, new TimerState(), null);
                transaction.commit();
            }
        }
    }

    @Override
    public final void onInit() {
        super.onInit();
        vb.huaweiLoginLayout.setVisibility(View.GONE);
        vb.googleLoginLayout.setVisibility(View.GONE);
    }
}
