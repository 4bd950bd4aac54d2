/*
 * Bundles several callbacks over a kind and two untyped options. In onClick, kind 0 removes a
 * background picture and refreshes the style. Kind 1 validates and saves an entered int. Kind 2
 * and any other kind append a custom question built from edit fields and save the whole list as
 * one comma-joined string. onItemClick and subscribe ignore kind.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;

import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public final class SwitchClickListener3 implements CommAlertDialog.ButtonClickListener, ObservableOnSubscribe, Mapper {
    /**
     * Read only by onClick; each branch casts option and option2 to its own types, so the
     * constructor arguments must suit the chosen kind.
     */
    public final int kind;
    public final Object option;
    public final Object option2;

    public SwitchClickListener3(int kind, Object option, Object option2) {
        this.kind = kind;
        this.option = option;
        this.option2 = option2;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        switch (kind) {
            case 0: {
                BaseFeature feature = (CommBgPictureFeature) option;
                File file = (File) option2;
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether the delete succeeded, was skipped because the file was absent, or
                // threw.
                feature.notifyStyle();
                dialog.dismiss();
                return;
            }
            case 1: {
                CommTemplateInt0Feature feature = (CommTemplateInt0Feature) option;
                CommAlertDialog inputDialog = (CommAlertDialog) option2;
                int max = feature.max;
                String text = dialog.getEditText().getText().toString();
                // Empty input does nothing and leaves the dialog open.
                if (!TextUtils.isEmpty(text)) {
                    try {
                        int value = Integer.parseInt(text);
                        // Out-of-range values only show the allowed range and keep the dialog open
                        if (feature.rangeEnabled) {
                            int min = feature.min;
                            // Bounds are inclusive: with min 1 and max 10, the values 0 and 11 are
                            // rejected while 1 and 10 are saved.
                            if (value < min) {
                                feature.showRangeError(min, max);
                                return;
                            }
                            if (value > max) {
                                feature.showRangeError(min, max);
                                return;
                            }
                        }
                        inputDialog.dismiss();
                        // The typed text is stored, not the parsed number, so an entry such as 007
                        // is saved as 007 rather than 7.
                        feature.notifyStyle("int_0", text);
                    } catch (NumberFormatException e) {
                        // Reached for non-numeric text or a value beyond int range, such as
                        // 3000000000; the dialog stays open.
                        Toast.makeText(feature.getContext(), R.string.input_number_error, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 2: {
                // A formula "increase=current - base" joins the custom ones on screen, all saved together.
                AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding binding = (AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding) option;
                KaoGongTip10Feature feature = (KaoGongTip10Feature) option2;
                // Both edit fields must be non-empty; otherwise a toast is shown and the dialog
                // stays open.
                if (binding.preEdit.getText().length() == 0 || binding.sufEdit.getText().length() == 0) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u5185\u5bb9");
                    return;
                }
                List<String> questions = feature.getCurQuestion();
                // Extends the list that getCurQuestion returned; with pre text 12 and suf text 3
                // the new entry is 12=3.
                questions.add(binding.preEdit.getText() + "=" + binding.sufEdit.getText());
                // The whole list, old entries plus the new one, is joined with commas and saved
                // under the custom key, for example a=b,12=3.
                feature.notifyStyle(KaoGongTip10Feature.STYLE_CUSTOM_KEY, TextUtils.join(",", questions));
                dialog.dismiss();
                return;
            }
            default: {
                // A question "base^exp=result" joins the custom ones on screen, all saved together.
                AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding binding = (AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding) option;
                KaoGongTip2Feature feature = (KaoGongTip2Feature) option2;
                if (binding.preEdit.getText().length() == 0 || binding.sufEdit.getText().length() == 0) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u5185\u5bb9");
                    return;
                }
                List<String> questions = feature.getCurQuestion();
                // With pre 2, mi 3 and suf 8 the new entry is 2^3=8.
                questions.add(binding.preEdit.getText() + "^" + binding.miEdit.getText() + "=" + binding.sufEdit.getText());
                feature.notifyStyle(KaoGongTip2Feature.STYLE_CUSTOM_KEY, TextUtils.join(",", questions));
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Ignores kind: option is taken as the settings activity and option2 as its string array of
     * choices, and the clicked item and position are passed on.
     */
    @Override
    public void onItemClick(Object item, View view, int position) {
        ((SettingsActivity) option).onOrientationSelected((String[]) option2, view, (String) item, position);
    }

    // The app's icon and, for a bitmap icon, its main colours, read off the main thread.
    @Override
    public void subscribe(ObservableEmitter emitter) throws PackageManager.NameNotFoundException {
        QuickAppLaunchAppFeature feature = (QuickAppLaunchAppFeature) option;
        String packageName = (String) option2;
        // Emits a single icon-info item and then completes; kind plays no part here.
        emitter.onNext(feature.loadIconInfo(packageName));
        emitter.onComplete();
    }

}
