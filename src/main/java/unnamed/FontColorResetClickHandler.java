/*
 * One click listener shared by many screens: the action chosen at construction selects which
 * handler runs, and target is the object that handler acts on. Because target is held as Object,
 * each case casts it to the type it expects, so a listener built with a mismatched action and
 * target throws ClassCastException only when clicked. Actions 0 to 21 each have a case; any other
 * value, negative ones included, falls to the default and treats target as a TimeFormatFeature.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import android.app.Activity;

import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingViewModel;
import com.example.raccoon.dialogwidget.databinding.FragmentBindPhoneDialogBinding;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.MultilineInputDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.AbsDropdownSelectorFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature;
import com.jalnezo.widget.count.tool.feature.CountToolTextFormatFeature;
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;
import com.jalnezo.widget.mihoyo.activity.GenshinChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;
import com.jalnezo.widget.picture.feature.ImageFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.time.feature.ProgressBarColorFeature;
import com.jalnezo.widget.time.feature.TimeFormatFeature;

/** Dispatches a click to the handler selected by {@code action}. */
public final class FontColorResetClickHandler implements View.OnClickListener {
    /**
     * Selects the switch case in onClick and stays fixed for the listener's life.
     */
    public final int action;
    public final Object target;

    public FontColorResetClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Shortcut for the dialog-close action: it sets action 5 and stores the dialog as target,
     * while host is not stored.
     */
    public FontColorResetClickHandler(MultilineInputDialog inputDialog, Object host) {
        this.action = 5;
        this.target = inputDialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: ((AbsCommLaunchFeature) target).onSelectActionClick(v); return;
            // The popup is anchored to the feature's own selected-value text view.
            case 1: ((AbsDropdownSelectorFeature) target).showDropdownPopup(((AbsDropdownSelectorFeature) target).vb.selectedValueTv); return;
            case 2: ((AddWgtStepVivoDialog) target).showNextStep(); return;
            case 3: ((BaseMainActivity) target).finish(); return;
            // Empties the phone-number field; the countdown dialog's binding must be a
            // FragmentBindPhoneDialogBinding.
            case 4: ((FragmentBindPhoneDialogBinding) ((CodeCountdownDialog) target).binding).phoneEt.setText(""); return;
            case 5: {
                MultilineInputDialog inputDialog = (MultilineInputDialog) target;
                Button firstBtn = inputDialog.binding.firstBtn;
                // Closes the input dialog, and nothing typed into it is read here.
                inputDialog.dialog.dismiss();
                return;
            }
            case 6: {
                CommTemplateColor1Feature feature = (CommTemplateColor1Feature) target;
                // Both the colour key and its alpha key are removed before notifyStyle, so the
                // single refresh sees neither of them.
                feature.getStyle().remove("template_color_1");
                feature.getStyle().remove("template_color_alpha_1");
                feature.notifyStyle();
                return;
            }
            case 7: {
                CommTemplateColor2Feature feature = (CommTemplateColor2Feature) target;
                // The picker is given the feature's notifyColor method as its callback.
                new ColorPickerDialog(feature.getContext(), feature::notifyColor).show();
                return;
            }
            // Writes the companion's default value under the feature's style key.
            case 8: ((CommTimeZoneFeature) target).notifyStyle(CommTimeZoneFeature.STYLE_KEY, CommTimeZoneFeature.Companion.getDEF_VAL()); return;
            case 9: {
                CountToolTextFormatFeature feature = (CountToolTextFormatFeature) target;
                // Builds a text-input dialog whose TimeFormatDialogListener callback starts from
                // the fixed "%d" pattern, while the default case starts from the feature's current
                // formatPattern.
                AlertDialogBuilder builder = new AlertDialogBuilder(feature.getContext());
                AlertDialogBuilder.Params params = builder.params;
                params.title = "\u8bbe\u7f6e\u663e\u793a\u89c4\u5219";
                params.message = "\u8868\u8fbe\u5f0f\uff1a\u4eca\u65e5\u559d\u6c34\u6b21\u6570\uff1a%d\n\u6548  \u679c\uff1a\u4eca\u65e5\u559d\u6c34\u6b21\u6570\uff1a5";
                builder.setCallback(new TimeFormatDialogListener(feature, "%d"));
                // Positive and negative buttons are registered with null listeners, and the
                // neutral button only gets its text through params.
                builder.setPositiveButton("\u786e\u5b9a", null);
                params.neutralButtonText = "\u63d2\u5165%d";
                builder.setNegativeButton("\u91cd\u7f6e", null);
                builder.show();
                return;
            }
            // Opens the scheme dialog with both arguments null.
            case 10: ((CustomSchemeActivity) target).showSchemeDialog(null, null); return;
            // Resets the font colour through the activity-scoped DarkSettingViewModel, not through
            // the activity itself.
            case 11: ((DarkSettingActivity) target).getActivityScopeViewModel(DarkSettingViewModel.class).resetFontColor(); return;
            case 12: ((GenshinChooseGameRoleActivity) target).finish(); return;
            case 13: ((HotWordDetailFragment) target).onEditClick(); return;
            // Finishes the hosting activity and removes its task.
            case 14: ((HotWordManageFragment) target).requireActivity().finishAndRemoveTask(); return;
            case 15: ((ImageFeature) target).onChoosePictureClick(v); return;
            case 16: ((LyricsActivity) target).onNavigationClick(); return;
            // The web screen this case was written for is not in the program and nothing starts it;
            // like the role screens' back arrows (12, 21), the back arrow ends its activity.
            case 17: ((Activity) target).finish(); return;
            case 18: ((MuYuStyleFeature) target).onThirdStyleClick(); return;
            case 19: {
                ProgressBarColorFeature feature = (ProgressBarColorFeature) target;
                // Clears every option's selection first and then marks the clicked view, so the
                // clicked view is left selected after the reset.
                feature.clearAllSelect();
                v.setSelected(true);
                // The clicked view must carry a tag; its string form is stored as the progress bar
                // colour, and a view without a tag throws NullPointerException.
                feature.notifyStyle("progress_bar_color", v.getTag().toString());
                return;
            }
            case 20: PurchaseActivity.selectForever((PurchaseActivity) target); return;
            case 21: ((RpgChooseGameRoleActivity) target).finish(); return;
            default: {
                TimeFormatFeature feature = (TimeFormatFeature) target;
                // Same dialog as action 9, but the callback is seeded with the feature's
                // formatPattern and the message differs.
                AlertDialogBuilder builder = new AlertDialogBuilder(feature.getContext());
                AlertDialogBuilder.Params params = builder.params;
                params.title = "\u8bbe\u7f6e\u663e\u793a\u89c4\u5219";
                params.message = "\u8868\u8fbe\u5f0f\uff1a\u8fd8\u6709%d\u5929\u8fc7\u751f\u65e5\n\u6548  \u679c\uff1a\u8fd8\u67098\u5929\u8fc7\u751f\u65e5";
                builder.setCallback(new TimeFormatDialogListener(feature, feature.formatPattern));
                builder.setPositiveButton("\u786e\u5b9a", null);
                params.neutralButtonText = "\u63d2\u5165%d";
                builder.setNegativeButton("\u91cd\u7f6e", null);
                builder.show();
                return;
            }
        }
    }

}
