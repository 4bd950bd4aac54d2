/*
 * Combines a dialog button listener with an RxJava Single source, and is built with a kind.
 * onClick dismisses the dialog for every kind, including unlisted ones. subscribe ignores kind and
 * passes the emitter to the check-in widget's download-response helper, so what the Single emits
 * is decided there.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.check.in.CheckInBaseWidget;

import java.io.IOException;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class DialogClickAction implements CommAlertDialog.ButtonClickListener, SingleOnSubscribe {
    /**
     * Set once; only onClick switches on it.
     */
    public final int kind;

    public DialogClickAction(int i) {
        this.kind = i;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Each listed case and the default do the same thing: dismiss and return.
        switch (this.kind) {
            case 0:
                commAlertDialog.dismiss();
                return;
            case 8:
                commAlertDialog.dismiss();
                return;
            case 9:
                commAlertDialog.dismiss();
                return;
            case 11:
                commAlertDialog.dismiss();
                return;
            case 12:
                commAlertDialog.dismiss();
                return;
            case 15:
                commAlertDialog.dismiss();
                return;
            case 17:
                commAlertDialog.dismiss();
                return;
            case 18:
                commAlertDialog.dismiss();
                return;
            case 20:
                commAlertDialog.dismiss();
                return;
            default:
                commAlertDialog.dismiss();
                return;
        }
    }

    @Override
    public void subscribe(SingleEmitter exportWriter) throws IOException {
        CheckInBaseWidget.Companion.subscribeDownloadResp(exportWriter);
    }
}
