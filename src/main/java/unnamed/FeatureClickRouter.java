/*
 * A second action-code click dispatcher with the same pattern: an integer chosen at construction
 * selects a branch, which casts the target to the type it expects. Codes 0 to 20 have branches,
 * and any other code goes to a ZiTieGridStyleFeature. Branches open dialogs, launch activities
 * through a feature's host fragment, dismiss dialogs, or pass the clicked view on to a feature.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsDropdownSelectorFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature;
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature;
import com.jalnezo.widget.chat.feature.ChatNickUpdateFeature;
import com.jalnezo.widget.check.in.activity.CheckSortActivity;
import com.jalnezo.widget.check.in.feature.CheckInSortFeature;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature;
import com.jalnezo.widget.target.feature.ProgressBarColorFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.feature.QuadrantFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.jalnezo.widget.weather.feature.DwServerFeature;

public final class FeatureClickRouter implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FeatureClickRouter(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AbsDropdownSelectorFeature) obj).showDropdownPopup(view);
                return;
            case 1:
                AddWgtStepVivoDialog.openHelpPage((Context) obj);
                return;
            case 2:
                AppUsageStatsTextFormatFeature appUsageStatsTextFormatFeature = (AppUsageStatsTextFormatFeature) obj;
                // Title and message are fixed text that shows a %s expression next to its sample
                // output. The positive and negative buttons get null listeners and a
                // TextFormatDialogCallback is set, while the neutral text is written straight into
                // params.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(appUsageStatsTextFormatFeature.getContext());
                AlertDialogBuilder.Params alertParams = alertDialogBuilder.params;
                alertParams.title = "设置显示规则";
                alertParams.message = "表达式：已使用：%s\n效  果：已使用：8分钟";
                alertDialogBuilder.setCallback(new TextFormatDialogCallback(appUsageStatsTextFormatFeature));
                alertDialogBuilder.setPositiveButton("确定", null);
                alertParams.neutralButtonText = "插入%s";
                alertDialogBuilder.setNegativeButton("重置", null);
                alertDialogBuilder.show();
                return;
            case 3:
                // The privacy notice's agree button; its other button (FontColorResetClickHandler 3)
                // finishes the activity.
                BaseMainActivity.onPrivacyAgreed((BaseMainActivity) obj);
                return;
            case 4:
                ((CodeCountdownDialog) obj).dismiss();
                return;
            case 5:
                ((ChatNickUpdateFeature) obj).showDialog();
                return;
            case 6:
                CheckInSortFeature checkInSortFeature = (CheckInSortFeature) obj;
                // The click is gated on a valid VIP state; without it, nothing happens.
                if (DialogActionHandler.isVipValid(checkInSortFeature.getContext())) {
                    // The feature opens the sort screen through the host fragment; the result
                    // refreshes the style.
                    checkInSortFeature.onClick();
                }
                return;
            case 7:
                ((PickerDialog) obj).dismiss();
                return;
            case 8:
                ((CommTemplateFloat0Feature) obj).showEditDialog();
                return;
            case 9:
                ((CommTemplateString1Feature) obj).showEditDialog();
                return;
            case 10:
                ((CommTimeZoneFeature) obj).launchTimeZonePicker();
                return;
            case 11:
                DwServerFeature dwServerFeature = (DwServerFeature) obj;
                Intent intent2 = new Intent(dwServerFeature.getContext(), WeatherCityActivity.class);
                // The activity is started through the host fragment's launch method, and the
                // result goes to ActivityResultCallback2 action 1, bound to this feature.
                dwServerFeature.getSuperFragment().launch(intent2, new ActivityResultCallback2(dwServerFeature, 1));
                return;
            case 12:
                ((HotWordDetailFragment) obj).onDeleteClick();
                return;
            case 13:
                ((KaoGongTip10Feature) obj).showAddQuestionDialog();
                return;
            case 14:
                ((LeftTextContentFeature) obj).showEditDialog();
                return;
            case 15:
                ((MIUINewImageFeature) obj).onChoosePictureClick(view);
                return;
            case 16:
                // The static helper gets both the feature and the clicked view.
                ProgressBarColorFeature.handleButtonClick((ProgressBarColorFeature) obj, view);
                return;
            case 17:
                ((AlertDialog) obj).dismiss();
                return;
            case 18:
                QuadrantFeature quadrantFeature = (QuadrantFeature) obj;
                // The host fragment's serialId is passed as the "serial_id" extra of the edit
                // screen's intent.
                quadrantFeature.getSuperFragment().startActivity(new Intent(quadrantFeature.getContext(), QuadrantEditActivity.class).putExtra("serial_id", quadrantFeature.getSuperFragment().serialId));
                return;
            case 19:
                DateAwareFragment dateAwareFragment = (DateAwareFragment) obj;
                // The progress-log panel is shown before the options panel is dismissed, so the
                // swap never leaves a moment with no dialog on screen.
                dateAwareFragment.dialog.show();
                dateAwareFragment.optionDialog.dismiss();
                return;
            case 20:
                ((ConfirmDelegate) obj).confirm(null, null);
                return;
            default:
                ((ZiTieGridStyleFeature) obj).onStyleItemClick(view);
                return;
        }
    }
}
