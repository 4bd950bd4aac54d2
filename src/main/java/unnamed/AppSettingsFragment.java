/*
 * Lets the user pick a favorite widget for a system widget slot, reusing the favorites list with
 * its add-widget row hidden. When a widget is chosen, startWidgetDesignLayout checks in turn that
 * it is enabled, that the device SDK is new enough and, for VIP widgets, the login and VIP state.
 * It then shows a dialog whose confirm or trial button hands the widget and the slot id, read from
 * the "_system_widget_id" argument, to DialogClickListener. bindWidgetAndFinish binds a widget to
 * a slot, returns the slot id as the activity result and closes the task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;
import com.jalnezo.comm.widget.sdk.WidgetInfo;
import com.jalnezo.jni.RaccoonComm;

public class AppSettingsFragment extends MainFavoriteFragment {
    /**
     * Tab index sent as the "tab" extra when the main screen is opened; the static block sets it
     * to 0.
     */
    public static final int DEFAULT_TAB;

    @Override
    public final void onAddMoreWidget() {
        // The current task is finished and removed from recents before MainActivity starts, so the
        // picker does not stay behind the main screen.
        getActivity().finishAndRemoveTask();
        startActivity(new Intent(getContext(), MainActivity.class).putExtra("tab", DEFAULT_TAB));
    }

    @Override
    public final void onInit() {
        super.onInit();
        ((FragmentMainAddedBinding) vb).addWidgetLayout.setVisibility(View.GONE);
    }

    @Override
    public final void startWidgetDesignLayout(WidgetAttachment widgetId) {
        // With no context no toast or dialog can be built, so a detached fragment ignores the
        // click.
        Context context = getContext();
        if (context != null) {
            boolean isLogin;
            WidgetInfo callback = widgetId.callback;
            // -1 stays the slot id when the fragment has no arguments or the key is absent; every
            // dialog listener below receives it unchanged.
            int systemWidgetId = -1;
            // The checks run in order and the first failure shows a toast and stops. For example,
            // a widget with minSdk 31 on an API 30 device passes the enabled check and then gets
            // the unsupported-SDK toast.
            if (!callback.getEnabled()) {
                toast(R.string.discover_fragment_widget_disable_tips);
            } else if (Build.VERSION.SDK_INT < callback.getMinSdk()) {
                toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast);
            } else {
                BaseBundle arguments = this.getArguments();
                if (arguments != null) {
                    systemWidgetId = arguments.getInt("_system_widget_id", -1);
                }
                // For VIP widgets, a logged-out user gets a login-or-trial dialog and a logged-in
                // non-VIP user gets an unlock-or-trial dialog. A VIP user falls through to the
                // plain confirmation dialog.
                if (callback.getNeedVip()) {
                   isLogin = RaccoonComm.isLogin();
                    if (!isLogin) {
                        // The first button dismisses the dialog and opens LoginActivity. The
                        // second button goes on with the widget as a trial, using the same slot
                        // id.
                        new CommAlertDialog(context, false).setTitleText(callback.getTitle()).setMessage(R.string.on_trial_widget_login_tips).setCancelable(true).setCanceledOnTouchOutside(true).setFirstBtnText(R.string.go_login).setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID).setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT).setBtnLayoutOrientation(1).setFirstBtnOnClickEvent((dialog, v) -> { dialog.dismiss(); startActivity(new Intent(context, LoginActivity.class)); }).setSecondlyBtnText(R.string.on_trial).setSecondlyBtnOnClickEvent(new DialogClickListener(this, widgetId, systemWidgetId)).show();
                        // Returning here keeps the plain confirmation dialog from also being
                        // shown.
                        return;
                    }

                    if (!RaccoonComm.isVip()) {
                        new CommAlertDialog(context, false).setTitleText(callback.getTitle()).setMessage(R.string.on_trial_widget_vip_tips).setCancelable(true).setCanceledOnTouchOutside(true).setFirstBtnText(R.string.unlock_vip).setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID).setBtnLayoutOrientation(1).setFirstBtnOnClickEvent(new MultiActionListener2(5, this)).setSecondlyBtnText(R.string.on_trial).setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT).setSecondlyBtnOnClickEvent(new DialogClickListener(this, widgetId, systemWidgetId)).show();
                        return;
                    }
                }

                (new CommAlertDialog(context, false)).setTitleText(callback.getTitle()).setMsgText(this.getString(R.string.discover_fragment_choose_widget_msg)).setFirstBtnText(this.getString(R.string.cancel)).setFirstBtnOnClickEvent(new UpdateDialogClickListener(8)).setSecondlyBtnText(this.getString(R.string.done)).setSecondlyBtnOnClickEvent(new DialogClickListener(this, widgetId, systemWidgetId)).show();
            }
        }

    }

    public final void bindWidgetAndFinish(WidgetAttachment widget, int finalSystemWidgetId) {
        Logger.log("finalSystemWidgetId=" + finalSystemWidgetId);
        // The widget's serial id is bound to the system slot id before success is reported; a slot
        // id of -1 is passed through as it is.
        AppWidgetCenter.get().bindWidget(finalSystemWidgetId, widget.widgetSerialId);
        toast(R.string.setting_success);
        Activity activity = this.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("_system_widget_id", finalSystemWidgetId);
            // -1 is Activity.RESULT_OK. The slot id goes back under "_system_widget_id", the same
            // key the fragment reads from its arguments.
            activity.setResult(-1, intent);
            activity.finishAndRemoveTask();
        }
    }

    static {
        DEFAULT_TAB = 0;
    }
}
