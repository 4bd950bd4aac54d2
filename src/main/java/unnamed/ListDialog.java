/*
 * Links login responses to the account storage in RaccoonComm. login maps the Retrofit response
 * stream through LoginAppCallbacks and moves delivery to the main scheduler. It then
 * Base64-decodes the account data, passes it to RaccoonComm.saveAccount and reports to
 * LoginCallback. restoreAccount reads the saved bytes back, parses them as a protobuf AccountInfo,
 * publishes it to the view model and fires an ACTION_LOGIN widget event.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Base64;

public final class ListDialog {
    public static void login(Context context, Observable<retrofit2.Response<LoginResp>> observable, LoginCallback
            loginCallback) {
        // onStart runs synchronously before subscribing, so callers can show progress before any
        // result arrives.
        loginCallback.onStart();
        observable.map(new LoginAppCallbacks(8, context)).observeOn(ObserveOnTransformer.mainScheduler()).subscribe(new ResultObserver2() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
                th.printStackTrace();
                // Errors pass the throwable with a null message, and successes pass a null
                // throwable with the server message, so callers test the first argument.
                loginCallback.onResult(th, null);
            }

            @Override
            public void onNext(Object obj) {
                LoginResp loginResp = (LoginResp) obj;
                // The response data is Base64 text; malformed or missing input is reported
                // through onResult as a failure.
                byte[] accountData;
                try {
                    accountData = Base64.getDecoder().decode(loginResp.getData());
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                    loginCallback.onResult(e, null);
                    return;
                }
                // saveAccount is not reached when decoding fails.
                RaccoonComm.saveAccount(accountData);
                loginCallback.onResult(null, loginResp.getMsg());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * A null view model, absent bytes or unparsable bytes end silently with no event; other
     * Throwables are only logged through Logger.
     */
    public static void restoreAccount(AccountViewModel viewModel) {
        if (viewModel != null) {
            try {
                byte[] account = RaccoonComm.getAccount();
                PbData.AccountInfo accountInfo = null;
                if (account != null) {
                    try {
                        accountInfo = PbData.AccountInfo.parseFrom(account);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
                if (accountInfo != null) {
                    viewModel.accountInfo.setValue(accountInfo);
                    // The event fires only after the view model holds the parsed account.
                    AppWidgetCenter.get().onWidgetEvent("ACTION_LOGIN", new Bundle());
                    return;
                }
            } catch (Throwable th) {
                Logger.error(th.getMessage());
            }
        }
    }

    public interface ItemSelectedListener {
        void onResult(SendVerifyCodeResp key, Throwable th);
    }

    public interface LoginCallback {
        void onResult(Throwable th, String str);

        void onStart();
    }
}
