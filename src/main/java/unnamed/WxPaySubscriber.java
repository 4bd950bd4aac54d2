/*
 * Receives whether a WeChat pay request was handed over, and closes the loading dialog once the
 * stream ends. A false value clears WXPayEntryActivity's pending purchase and shows the
 * not-installed tip. An error and completion both dismiss the dialog; an error also shows the
 * exception's message.
 */
package unnamed;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/** Whether WeChat took a pay request; when it did not, nothing is pending and nothing is paid. */
public final class WxPaySubscriber implements ResultObserver2<Boolean> {
    public final PurchaseActivity activity;
    public final LoadingDialog loadingDialog;

    public WxPaySubscriber(PurchaseActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Boolean sent) {
        if (!sent) {
            // The pending purchase is cleared because no request reached WeChat, so no pay result
            // will settle it.
            WXPayEntryActivity.pendingPurchaseHolder = null;
            ToastUtils.show(R.string.not_install_wechat_tip);
        }
    }

    @Override
    public void onError(Throwable e) {
        loadingDialog.dismiss();
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onComplete() {
        // onComplete closes the dialog after both outcomes, so onNext leaves it open.
        loadingDialog.dismiss();
    }
}
