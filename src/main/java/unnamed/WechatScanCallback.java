/*
 * Runs scan sign-in in two stages. As the Retrofit callback it takes the server's nonce, timestamp
 * and signature and starts WeChat's diff-device auth with itself as listener. As that listener it
 * draws the returned QR image and, once auth finishes, closes the dialog and signs in through
 * WechatLoginCallback.login.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.WxQrCodeResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's signature for a scan sign-in: WeChat then draws the QR code into the dialog, and
 * the code it returns once scanned signs in.
 */
public final class WechatScanCallback implements Callback<WxQrCodeResp>, OAuthListener {
    public final LoginThirdpartyFragment fragment;
    public final CommAlertDialog dialog;

    public WechatScanCallback(LoginThirdpartyFragment fragment, CommAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<WxQrCodeResp> call, Response<WxQrCodeResp> response) {
        WxQrCodeResp body = response.body();
        // A null body, a non-zero code or absent data all end the flow; the toast shows the HTTP
        // status when there is no body, otherwise the server's message.
        if (body == null || body.getCode() != 0 || body.getData() == null) {
            ToastUtils.show(body == null ? String.valueOf(response.code()) : body.getMsg());
            dialog.dismiss();
            return;
        }
        WxQrCodeResp.DataDTO data = body.getData();
        android.content.Context context = fragment.getContext();
        // A fragment no longer attached has no context, and the auth is not started.
        if (context == null) {
            return;
        }
        WXAPI.callDiffDevOAuthAuth(context, data.getNonce(), data.getTimestamp(), data.getSignature(), this);
    }

    @Override
    public void onFailure(Call<WxQrCodeResp> call, Throwable t) {
        ToastUtils.show(t.getMessage());
        dialog.dismiss();
    }

    @Override
    public void onAuthGotQrcode(String path, byte[] image) {
        android.view.View img = dialog.getVb().getRoot().findViewById(R.id.qrcode_img);
        // Also skips a null result when the dialog view has no qrcode_img.
        if (img instanceof android.widget.ImageView) {
            ((android.widget.ImageView) img).setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
    }

    @Override
    public void onQrcodeScanned() {
    }

    @Override
    public void onAuthFinish(OAuthErrCode errCode, String authCode) {
        // Closed before either outcome, so success and failure both end with the dialog gone.
        dialog.dismiss();
        if (errCode == OAuthErrCode.WechatAuth_Err_OK) {
            WechatLoginCallback.login(fragment, authCode);
        } else {
            ToastUtils.show(errCode.toString());
        }
    }
}
