package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.XXPermissionInterceptor;
import com.jalnezo.widget.check.in.CheckInBaseWidget;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature;
import com.jalnezo.widget.love.feature.PickUserFeature;
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

import java.io.IOException;

/**
 * Like the other click routers, the constructor's kind selects the behaviour; it also serves as a
 * persist callback.
 */
public final class DialogClickAction implements CommAlertDialog.ButtonClickListener, PersistCallback {
    public final int kind;

    public DialogClickAction(int i) {
        this.kind = i;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Kinds without a case fall through to the default permission-dialog dismiss.
        switch (this.kind) {
            case 0:
                AddWgtStepVivoDialog.dismissDialog(commAlertDialog, view);
                return;
            case 8:
                CheckInManagerActivity.dismissAddCheckInDialog(commAlertDialog, view);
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
                KaoGongTip3Feature.dismissDialog(commAlertDialog, view);
                return;
            case 17:
                LeftTextContentFeature.onConfirmClick(commAlertDialog, view);
                return;
            case 18:
                LyricsActivity.onLyricsDialogClick(commAlertDialog, view);
                return;
            case 20:
                PickUserFeature.onDialogCancel(commAlertDialog, view);
                return;
            default:
                XXPermissionInterceptor.dismissDialog(commAlertDialog, view);
                return;
        }
    }

    @Override
    public void persist(ExportWriter exportWriter) throws IOException {
        CheckInBaseWidget.Companion.subscribeDownloadResp(exportWriter);
    }
}
