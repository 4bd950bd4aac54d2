/*
 * Dispatches a dialog button click by kind. The first three kinds forward to fragment or activity
 * methods along with the stored extra, and every other kind redeems a code typed into a purchase
 * dialog. In that branch, target must be a PurchaseActivity and extra the dialog holding the text
 * field; the request runs asynchronously and reports through toasts on the main thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.dalsatec.core.utils.ToastUtils;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;

import java.io.File;
import java.util.HashMap;
import java.util.List;

// Routes dialog button clicks to the handler selected by kind.
public final class DialogActionRouter implements CommAlertDialog.ButtonClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * kind picks the branch in onClick; target and extra are cast there to the types that branch
     * expects.
     */
    public DialogActionRouter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        switch (kind) {
            case 0: {
                ((BaseProfileFragment) target).shareLogFile((File) extra, dialog);
                break;
            }

            case 1: {
                ((LyricsActivity) target).deleteSentences((List) extra, dialog);
                break;
            }

            case 2: {
                ((MainFavoriteFragment) target).renameFavorite();
                break;
            }

            default: {
                PurchaseActivity purchaseActivity = (PurchaseActivity) target;
                // The text is read from the stored dialog in extra, not from the dialog passed to
                // onClick.
                CommAlertDialog commAlertDialog = (CommAlertDialog) extra;
                int kindCode = PurchaseActivity.initialIndex;
                EditText editText = commAlertDialog.getEditText();
                String codeText = editText.getText().toString();
                // The check is case-sensitive and untrimmed: vip123 passes, while VIP123 or a
                // leading space is rejected with a toast and the dialog stays open.
                if (!codeText.startsWith("vip")) {
                    ToastUtils.show(R.string.vip_code_invalid);
                    break;
                }
                // Shown before the request starts and dismissed in both the success and the error
                // callback.
                LoadingDialog loadingDialog = new LoadingDialog(purchaseActivity, null);
                loadingDialog.show();
                HashMap<String, String> codeMap = new HashMap<>(1);
                codeMap.put("code", codeText);
                MihoyoApiHolder.instance
                        .submitCode(codeMap)
                        .map(ResponseMapper.instance)
                        .observeOn(ObserveOnTransformer.uiThread())
                        // The server's message is shown either way; on success the account is
                        // read again, so a granted VIP shows at once.
                        .subscribe(resp -> {
                            loadingDialog.dismiss();
                            ToastUtils.show(((BaseResp) resp).getMsg());
                            purchaseActivity.viewModel.refresh(true);
                        }, e -> {
                            loadingDialog.dismiss();
                            ToastUtils.show(e.getMessage());
                        });
                // The input dialog closes right after subscribing, without waiting for the
                // server's answer.
                commAlertDialog.dismiss();
                break;
            }
        }
    }
}
