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

import java.io.File;
import java.util.HashMap;
import java.util.List;

// Routes dialog button clicks to the handler selected by kind.
public final class DialogActionRouter implements CommAlertDialog.ButtonClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogActionRouter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        // Each case casts target and extra to its own types; the default branch expects a purchase
        // activity and the dialog holding the code.
        switch (kind) {
            case 0: {
                BaseProfileFragment.shareLogFileClick((BaseProfileFragment) target,
                        (File) extra, dialog, view);
                break;
            }

            case 1: {
                LyricsActivity.saveLyricsClick((LyricsActivity) target,
                        (List) extra, dialog, view);
                break;
            }

            case 2: {
                MainFavoriteFragment.moveFavoriteClick((MainFavoriteFragment) target,
                        (WidgetAttachment) extra, dialog, view);
                break;
            }

            default: {
                PurchaseActivity purchaseActivity = (PurchaseActivity) target;
                CommAlertDialog commAlertDialog = (CommAlertDialog) extra;
                int kindCode = PurchaseActivity.initialIndex;
                EditText editText = commAlertDialog.getEditText();
                String codeText = editText.getText().toString();
                // Text without the "vip" prefix only shows a toast, and the dialog stays open for
                // another try.
                if (!codeText.startsWith("vip")) {
                    ToastUtils.show(R.string.vip_code_invalid);
                    break;
                }
                LoadingDialog loadingDialog = new LoadingDialog(purchaseActivity, null);
                loadingDialog.show();
                // The request body holds the entered text under the single key "code".
                HashMap<String, String> codeMap = new HashMap<>(1);
                codeMap.put("code", codeText);
                MihoyoApiHolder.instance
                        .submitCode(codeMap)
                        .map(ResponseMapper.instance)
                        .mapError(new MessageAction(13))
                        .compose(ObserveOnTransformer.uiThread())
                        .subscribe(new ResultObserver(purchaseActivity, loadingDialog, 1));
                // The dialog closes right after the request starts, while the loading dialog stays
                // up until the observer handles the result.
                commAlertDialog.dismiss();
                break;
            }
        }
    }
}
