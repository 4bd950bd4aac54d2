/*
 * One click listener that dispatches on an integer action code fixed at construction. The matching
 * branch casts the stored target to the type it expects, so each code must be paired with a target
 * of that type; a mismatch throws ClassCastException on click. Most branches forward to a method
 * on a feature, activity or dialog. The text-editing branches build an editable CommAlertDialog,
 * fill it, show it and then raise the keyboard. Codes 0 to 16 have their own branch; any other
 * code falls to the default branch, which expects a DateAwareFragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString3Feature;
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature;
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature;
import com.jalnezo.widget.love.feature.PickUserFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.pr.site.logo.feature.RightTextContentFeature;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;

public final class ClickRouter2 implements View.OnClickListener {
    /**
     * Both fields are final, so the pairing cannot change after construction.
     */
    public final int action;
    public final Object target;

    public ClickRouter2(int i, Object o) {
        this.action = i;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        // Example: new ClickRouter2(9, dialog) dismisses that dialog, and new ClickRouter2(20,
        // fragment) reaches the default branch.
        switch (i) {
            case 0:
                ((AbsCommPictureFeature) obj).clearPicture();
                return;
            case 1:
                AddWgtStepVivoDialog.openHelpPage((Context) obj);
                return;
            case 2:
                ((BgRunActivity) obj).showTaskLockTipDialog();
                return;
            case 3:
                ((CommAppIconPackFeature) obj).loadIconPackList();
                return;
            case 4:
                CommTemplateColor2Feature commTemplateColor2Feature = (CommTemplateColor2Feature) obj;
                // Both the colour and its alpha are removed together, then notifyStyle()
                // republishes the style.
                commTemplateColor2Feature.getStyle().remove("template_color_2");
                commTemplateColor2Feature.getStyle().remove("template_color_alpha_2");
                commTemplateColor2Feature.notifyStyle();
                return;
            case 5:
                CommTemplateHeadPicture0Feature commTemplateHeadPicture0Feature = (CommTemplateHeadPicture0Feature) obj;
                // The picker work is wrapped in a runnable that runs only once READ_MEDIA_IMAGES
                // is granted.
                commTemplateHeadPicture0Feature.requestReadMediaImagesPermissions(new DelayedTaskRunner(3, commTemplateHeadPicture0Feature));
                return;
            case 6:
                CommTemplateString0Feature commTemplateString0Feature = (CommTemplateString0Feature) obj;
                CommAlertDialog commAlertDialog = new CommAlertDialog(commTemplateString0Feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(commTemplateString0Feature.hint);
                // Prefilled from the style through the feature's content key, read as a String.
                commAlertDialog.getEditText().setText((String) commTemplateString0Feature.getStyle().get(commTemplateString0Feature.content, String.class, "string_0"));
                commAlertDialog.setFirstBtn(R.string.cancel, new DialogClickAction(11));
                // Done is routed to DialogClickRouter2 action 2, which is given both the feature
                // and this dialog.
                commAlertDialog.setSecondlyBtn(R.string.done, new DialogClickRouter2(2, commTemplateString0Feature, commAlertDialog));
                commAlertDialog.show();
                // The keyboard is raised only after show(), once the edit text is on screen.
                ByteFormatter.showKeyboard(commAlertDialog.getEditText());
                return;
            case 7:
                CommTemplateString3Feature commTemplateString3Feature = (CommTemplateString3Feature) obj;
                CommAlertDialog commAlertDialog2 = new CommAlertDialog(commTemplateString3Feature.getContext(), true);
                commAlertDialog2.setCancelable(true);
                commAlertDialog2.setCanceledOnTouchOutside(true);
                commAlertDialog2.setTitle(R.string.edit_text);
                commAlertDialog2.showEditText(true);
                // Unlike action 6, the field starts blank, with no hint and no text.
                commAlertDialog2.getEditText().setHint(null);
                commAlertDialog2.getEditText().setText(null);
                commAlertDialog2.setFirstBtn(R.string.cancel, new DialogClickAction(12));
                commAlertDialog2.setSecondlyBtn(R.string.done, new DialogClickRouter2(3, commTemplateString3Feature, commAlertDialog2));
                commAlertDialog2.show();
                ByteFormatter.showKeyboard(commAlertDialog2.getEditText());
                return;
            case 8:
                CommTextContentFeature commTextContentFeature = (CommTextContentFeature) obj;
                // Each fluent setter returns the dialog, so the chain below ends with show() and
                // yields the shown dialog.
                CommAlertDialog showEditText = new CommAlertDialog(commTextContentFeature.getContext(), true).setTitleText(commTextContentFeature.title).setTitleColor(-16777216).showEditText(true);
                CommAlertDialog commAlertDialog3 = showEditText.setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent(new DialogClickAction(11)).setSecondlyBtnText(R.string.done).setSecondlyBtnOnClickEvent((dialog, v) -> {
                    // The typed text is stored under "text_content", the key readContent reads.
                    commTextContentFeature.notifyStyle("text_content", dialog.getEditText().getText().toString());
                    dialog.dismiss();
                }).show();
                // The text is set after show(), from readContent over the current style and the
                // feature's content key.
                commAlertDialog3.getEditText().setText(CommTextContentFeature.readContent(commTextContentFeature.getStyle(), commTextContentFeature.content));
                ByteFormatter.showKeyboard(commAlertDialog3.getEditText());
                return;
            case 9:
                ((Dialog) obj).dismiss();
                return;
            case 10:
                ((ListSortActivity) obj).finishAndRemoveTask();
                return;
            case 11:
                ((LyricsCategoryFeature) obj).showCategoryDialog();
                return;
            case 12:
                ((MainFavoriteFragment) obj).openAddWidgetGuide();
                return;
            case 13:
                ((MuYuStyleFeature) obj).onFirstStyleClick();
                return;
            case 14:
                ((NewImageFeature) obj).onChoosePicClick(view);
                return;
            case 15:
                ((PickUserFeature) obj).showDialog();
                return;
            case 16:
                ((RightTextContentFeature) obj).showEditDialog();
                return;
            default:
                // The option dialog is closed first, then the host activity is finished along with
                // its task.
                DateAwareFragment dateAwareFragment = (DateAwareFragment) obj;
                dateAwareFragment.optionDialog.dismiss();
                dateAwareFragment.getActivity().finishAndRemoveTask();
                return;
        }
    }
}
