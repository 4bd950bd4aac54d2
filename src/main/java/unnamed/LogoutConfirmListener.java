package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** Logs out: the server forgets the session, the app forgets the account, the screen closes. */
public final class LogoutConfirmListener implements CommAlertDialog.ButtonClickListener {
    public final BaseAccountActivity activity;

    public LogoutConfirmListener(BaseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View button) {
        dialog.dismiss();
        // The server's answer does not matter: the account is forgotten here either way.
        MihoyoApiHolder.api.logout().subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> Logger.error(e.getMessage()));
        // Runs at once without waiting for the server call, which runs on the io scheduler; a
        // failure there is only logged.
        activity.viewModel.logout();
        // The account screen closes once the account is gone.
        activity.finish();
    }
}
