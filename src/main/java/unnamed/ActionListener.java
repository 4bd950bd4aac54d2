/*
 * Routes dialog button clicks, grouped-list child selections and category clicks from several
 * screens through one listener type. Its two untyped fields carry the objects each action needs.
 * The int given at construction picks the branch in onClick, and each branch casts first and
 * second to the types it expects, so the pair passed in must match that branch. Four branches hand
 * the pair, the clicked dialog and the view to a static handler on the owning screen; the three
 * text-input branches and the fallback branch do their work inline.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.PickAppConfirmListener;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.CountryCodes;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate2Feature;
import com.jalnezo.comm.widget.global.utils.ShortcutParser;
import com.jalnezo.widget.check.in.activity.CheckInPickActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;

import java.util.ArrayList;

public final class ActionListener implements CommAlertDialog.ButtonClickListener, ExpandableAdapter.ChildSelectListener, Mapper {
    // selects which action onClick performs
    public final int classId;
    /**
     * Context for the chosen action, cast only when used; the type each holds depends on classId
     * and on which listener method fires, and a mismatched pair fails with ClassCastException at
     * click time.
     */
    public final Object first;
    public final Object second;

    public ActionListener(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Takes its arguments in the opposite order to its field layout: the dialog lands in first and
     * the feature in second, which is the layout the onClick branches read.
     */
    public ActionListener(AbsVBFeature feature, CommAlertDialog dialog, int i) {
        this.classId = i;
        this.second = feature;
        this.first = dialog;
    }

    /**
     * Expects first to be a CountrySleectDialog and second the list of groups shown; i indexes the
     * group and i2 the country within it, whose dial code is passed to the adapter's select.
     */
    @Override
    public final void onChildSelected(int i, int i2) {
        CountrySleectDialog countrySleectDialog = (CountrySleectDialog) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        // With no adapter set, the selection is ignored.
        if (countrySleectDialog.expandableAdapter != null) {
            CountryCodes.SortedCountry sortedCountry = (CountryCodes.SortedCountry) ((CountryCodes.ProgressDialog2) arrayList.get(i)).countries.get(i2);
            countrySleectDialog.expandableAdapter.select(sortedCountry.dialCode);
        }
    }

    /**
     * Passes the clicked SentenceCategoryDto, its view and position to LyricsCategoryFeature,
     * together with the dialog from first and the feature from second.
     */
    @Override
    public final void onCategoryClick(Object obj, View view, int i) {
        LyricsCategoryFeature.onCategoryChosen((CommAlertDialog) this.first, (LyricsCategoryFeature) this.second, view, (SentenceCategoryDto) obj, i);
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        // Any classId without its own case runs the default branch, which casts first to
        // PickAppConfirmListener.
        switch (this.classId) {
            case 0:
                CheckInAddFragment.onAddClick((CommAlertDialog) this.first, (CheckInAddFragment) this.second, commAlertDialog, view);
                return;
            case 1:
                CheckInDetailFragment.SettingsFragment.onTitleConfirm((CommAlertDialog) this.first, (CheckInDetailFragment.SettingsFragment) this.second, commAlertDialog, view);
                return;
            case 2:
                CheckInPickActivity.onItemConfirmClick((CheckInPickActivity) this.first, (CheckInItem) this.second, commAlertDialog, view);
                return;
            case 4: {
                BaseFeature feature = (CommTemplateFloat1Feature) this.second;
                CommAlertDialog inputDialog = (CommAlertDialog) this.first;
                String text = commAlertDialog.getEditText().getText().toString();
                // Empty input leaves the dialog open and sends nothing; otherwise the dialog
                // stored in first is dismissed before the feature gets the text under the key
                // float_1. Cases 5 and 6 do the same with their own keys.
                if (!TextUtils.isEmpty(text)) {
                    inputDialog.dismiss();
                    feature.notifyStyle("float_1", text);
                }
                return;
            }
            case 5: {
                BaseFeature feature = (CommTemplateString2Feature) this.second;
                CommAlertDialog inputDialog = (CommAlertDialog) this.first;
                String text = commAlertDialog.getEditText().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputDialog.dismiss();
                    feature.notifyStyle("string_2", text);
                }
                return;
            }
            case 6: {
                BaseFeature feature = (CommTemplateTextAndDate2Feature) this.second;
                CommAlertDialog inputDialog = (CommAlertDialog) this.first;
                String text = commAlertDialog.getEditText().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputDialog.dismiss();
                    feature.notifyStyle("template_t_a_d_text_2", text);
                }
                return;
            }
            case 7:
                KaoGongTip4Feature.onSaveQuestionClick((AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding) this.first, (KaoGongTip4Feature) this.second, commAlertDialog, view);
                return;
            default: {
                PickAppConfirmListener listener = (PickAppConfirmListener) this.first;
                ShortcutParser.Shortcut shortcut = (ShortcutParser.Shortcut) this.second;
                // Dismisses the dialog, then hands the chosen shortcut back to the activity
                // reached through listener.parent: -1 is Activity.RESULT_OK, and pkg and
                // shortcutId carry the shortcut before the activity finishes and removes its task.
                commAlertDialog.dismiss();
                Activity activity = listener.parent.this$0;
                activity.setResult(-1, new Intent().putExtra("pkg", shortcut.pkg).putExtra("shortcutId", shortcut.shortcutId));
                activity.finishAndRemoveTask();
                return;
            }
        }
    }
}
