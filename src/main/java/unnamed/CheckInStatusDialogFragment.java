/*
 * Shows the confirm dialog for checking a widget item in today, or a login dialog when no one is
 * logged in. On confirm, checkIn calls the server off the main thread and stores the log it
 * returns, then refreshes the widget and closes the dialog. Closing any dialog ends the task.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import io.reactivex.rxjava3.core.Single;
import retrofit2.Response;

/**
 * 打卡小部件点击状态图标：确认后在服务器上为今天打卡，并保存返回的本年记录
 */
public class CheckInStatusDialogFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String uid = getExtras().get("", String.class, "check_in_uid");
        // The item is looked up before the login check, so a logged-out user still sees the login
        // dialog even when the item is gone.
        CheckInItem item = CheckInDatabase.getInstance().getCheckInDao().findByUid(uid);
        CommAlertDialog alert;
        if (!RaccoonComm.isLogin()) {
            alert = LoginDialogFactory.create(requireActivity());
        } else if (item == null) {
            toast(R.string.data_exception);
            requireActivity().finishAndRemoveTask();
            // An empty view is returned because the user sees the dialog, not the fragment's view.
            return new View(getContext());
        } else {
            alert = new CommAlertDialog(requireContext(), false)
                    .setTitle(item.title)
                    .setMessage(R.string.check_in_today_tips)
                    .setFirstBtn(R.string.cancel, (d, v) -> d.dismiss())
                    .setSecondlyBtn(R.string.check_in_today, (d, v) -> checkIn(d, uid));
        }
        alert.setOnDismissListener(d -> requireActivity().finishAndRemoveTask());
        alert.show();
        return new View(getContext());
    }

    private void checkIn(CommAlertDialog dialog, String uid) {
        Single.fromCallable(() -> {
            // Waits for the first response on the io thread chosen by subscribeOn below, so the
            // main thread is not blocked.
            Response<CheckInClickResp> response = CheckInService.Holder.instance.checkIn(System.currentTimeMillis(), uid).blockingFirst();
            CheckInClickResp resp = response.body();
            // A non-2xx reply or an empty body fails with the HTTP message; a body whose code is
            // not 0 fails with the server's own msg.
            if (!response.isSuccessful() || resp == null) {
                throw new RuntimeException(response.message());
            }
            if (resp.code != 0) {
                throw new RuntimeException(resp.msg);
            }
            CheckInLog log = new CheckInLog();
            log.uid = resp.data.checkInLogId;
            log.guid = resp.data.checkInItemId;
            // The year is narrowed to int for the log's year field. The insert upserts, so a log
            // returned with an already stored uid replaces that row.
            log.year = (int) resp.data.checkInYear;
            log.log = resp.data.checkInLog;
            CheckInDatabase.getInstance().getCheckInDao().insertLog(log);
            return resp;
        }).subscribeOn(ObserveOnTransformer.io)
                .observeOn(ObserveOnTransformer.main())
                .subscribe(resp -> {
                    // On failure the error handler only shows a toast and the dialog stays open,
                    // so the user can retry; on success, dismissing also ends the task through the
                    // dismiss listener.
                    toast(resp.msg);
                    notifyWidget();
                    dialog.dismiss();
                }, error -> toast(String.valueOf(error.getMessage())));
    }
}
