/*
 * Holds the inflated layout and an AlertDialog built from it for the new-user purchase prompt. Its
 * buttons report through ConfirmListener, which receives the whole ConfirmDialog so a handler can
 * reach both the views and the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.jalnezo.comm.widget.global.databinding.DialogBootUserPurchaseBinding;

/**
 * 引导新用户购买的弹窗（首页按试用规则弹出）：提示语、确定按钮和关闭按钮
 */
public final class ConfirmDialog {
    public final DialogBootUserPurchaseBinding binding;
    public final AlertDialog dialog;

    public ConfirmDialog(Context context) {
        binding = DialogBootUserPurchaseBinding.inflate(LayoutInflater.from(context));
        dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // With cancelling turned off, neither the back key nor a touch outside dismisses the
        // dialog, so only its buttons can close it.
        dialog.setCancelable(false);
    }

    /** What a button of the dialog does. */
    public interface ConfirmListener {
        /**
         * Receives this object, so the handler can call dialog.dismiss() itself.
         */
        void onConfirm(ConfirmDialog confirmDialog);
    }
}
