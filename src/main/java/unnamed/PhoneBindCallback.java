/*
 * Subscribes to a bind request. ResponseMapper turns the raw response into the payload, and the
 * result is delivered on the main thread. On success, the server message is shown, the Base64
 * account data is decoded and saved, the account view model is refreshed, and then the optional
 * onBound runs. On error, only the error message is shown.
 */
package unnamed;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.jni.RaccoonComm;

import java.util.Base64;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Response;

/**
 * A bind answer (phone or WeChat): the account the server returns replaces the stored one, and the
 * account screen shows it.
 */
public final class PhoneBindCallback {
    public final BaseAccountActivity activity;

    public PhoneBindCallback(BaseAccountActivity activity) {
        this.activity = activity;
    }

    public void bind(Observable<Response<LoginResp>> request, Runnable onBound) {
        request.map(ResponseMapper.INSTANCE)
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(resp -> {
                    LoginResp loginResp = (LoginResp) resp;
                    ToastUtils.show(loginResp.getMsg());
                    // The data is decoded with the basic Base64 decoder before saving, so it has
                    // to be plain Base64 text.
                    RaccoonComm.saveAccount(Base64.getDecoder().decode(loginResp.getData()));
                    activity.viewModel.refresh(false);
                    // onBound may be null; it runs after the refresh has been started.
                    if (onBound != null) {
                        onBound.run();
                    }
                }, e -> ToastUtils.show(e.getMessage()));
    }
}
