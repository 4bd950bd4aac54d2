/*
 * Dispatches a dialog button click by kind to the host or payload object, whose roles change per
 * branch. Kinds 0, 1 and 4 forward to methods of fragments, activities or features. Kinds 2 and 3
 * store non-empty dialog text as a style string. Every other kind removes a favorite, with host
 * and payload swapped compared with kind 0.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString3Feature;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature;

// Routes dialog button clicks to the handler selected by kind.
public final class DialogClickRouter2 implements CommAlertDialog.ButtonClickListener {

    public final int kind;
    public final Object host;
    public final Object payload;

    public DialogClickRouter2(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    /**
     * Builds kind 1, with the activity as host and the dialog as payload, the pairing that case 1
     * casts back.
     */
    public DialogClickRouter2(CommAlertDialog dialog, CheckInManagerActivity activity) {
        this.kind = 1;
        this.payload = dialog;
        this.host = activity;
    }

    @Override
    public final void onClick(CommAlertDialog view, View widget) {
        switch (kind) {
            case 0: {
                ((BaseProfileFragment) host).copyQqGroupNumber((CommAlertDialog) payload);
                break;
            }

            case 1: {
                ((CheckInManagerActivity) host).confirmAddCheckIn((CommAlertDialog) payload);
                break;
            }

            case 2: {
                CommTemplateString0Feature target = (CommTemplateString0Feature) host;
                CommAlertDialog dialog = (CommAlertDialog) payload;
                // Text comes from the clicked dialog, while the stored payload dialog is the one
                // dismissed.
                EditText editText = view.getEditText();
                String editTextString = editText.getText().toString();
                // Empty input does nothing, leaving the dialog open so the user can type again.
                if (!TextUtils.isEmpty(editTextString)) {
                    dialog.dismiss();
                    // The value is saved under the key string_0; case 3 follows the same steps
                    // with string_3.
                    target.notifyStyle("string_0", editTextString);
                }
                break;
            }
            case 3: {
                CommTemplateString3Feature target = (CommTemplateString3Feature) host;
                CommAlertDialog dialog = (CommAlertDialog) payload;
                EditText editText = view.getEditText();
                String editTextString = editText.getText().toString();
                if (!TextUtils.isEmpty(editTextString)) {
                    dialog.dismiss();
                    target.notifyStyle("string_3", editTextString);
                }
                break;
            }
            case 4: {
                // Here host is the dialog's view binding and payload is the feature that receives
                // the new question.
                KaoGongTip3Feature.saveNewQuestion((AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding) host,
                        (KaoGongTip3Feature) payload, view, widget);
                break;
            }

            default: {
                ((MainFavoriteFragment) payload).removeFavorite((WidgetAttachment) host, view);
                break;
            }
        }
    }
}
