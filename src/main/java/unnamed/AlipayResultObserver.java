/*
 * Handles a payment result delivered through observer callbacks: onNext reads the result map,
 * shows its memo as a toast and marks the purchase activity's view model as paid on success. The
 * loading dialog is dismissed on subscribe, on error and on completion, and an error's message is
 * logged and shown to the user.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.dalsatec.core.utils.ToastUtils;

import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

public final class AlipayResultObserver implements ResultObserver2 {
  public final LoadingDialog loadingDialog;
  public final PurchaseActivity activity;

  public AlipayResultObserver(PurchaseActivity activity, LoadingDialog dialog) {
    this.activity = activity;
    this.loadingDialog = dialog;
  }

  @Override
  public final void onSubscribe(Disposable d) {
    loadingDialog.dismiss();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onNext(Object result) {
    // A result that is not a Map throws ClassCastException here, before anything is shown.
    Map<String, String> payResult = (Map<String, String>) result;
    String resultStatus = payResult.get("resultStatus");
    String resultInfo = payResult.get("result");
    String memo = payResult.get("memo");
    ToastUtils.show(memo);
    // Only the exact status string "9000" counts as success; any other or missing status still
    // shows the memo but leaves the paid flag unchanged.
    boolean paySuccess = "9000".equals(resultStatus);
    if (paySuccess) {
      activity.viewModel.setPaid(true);
    }
  }

  @Override
  public final void onError(Throwable e) {
    loadingDialog.dismiss();
    e.printStackTrace();
    Logger.log(e.getMessage());
    ToastUtils.show(e.getMessage());
  }

  @Override
  public final void onComplete() {
    loadingDialog.dismiss();
  }
}
