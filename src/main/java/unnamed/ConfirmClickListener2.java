/*
 * Routes a dialog button press to one of three actions chosen by kind, and also acts as an export
 * source. Kind 0 deletes a check-in item through its manager activity. Kind 1 removes a header
 * picture file and refreshes the widget style. Any other kind adds a question to a tip feature.
 * Both object fields are cast to different types for each kind, so kind and arguments must match
 * when constructed; write ignores kind and reads both as strings.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.weather.feature.SeniverseFeature;

import java.io.File;
import java.io.IOException;

public final class ConfirmClickListener2 implements CommAlertDialog.ButtonClickListener, ExportSource {
    /**
     * Value 0, 1 or anything else; picks the onClick branch and fixes the expected types of
     * option3 and option4.
     */
    public final int kind;
    public final Object option3;
    public final Object option4;

    public ConfirmClickListener2(int kind, Object option3, Object option4) {
        this.kind = kind;
        this.option3 = option3;
        this.option4 = option4;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        switch (kind) {
            case 0:
                CheckInManagerActivity.delCheckItem((CheckInManagerActivity) option3, (CheckInItem) option4, dialog, view);
                return;
            case 1: {
                WidgetFeature feature = (CommHeadPictureFeature) option3;
                File file = (File) option4;
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether the delete succeeded, was skipped or threw.
                feature.notifyStyle();
                dialog.dismiss();
                return;
            }
            default:
                KaoGongTip1Feature.onAddQuestionClick((AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding) option3,
                        (KaoGongTip1Feature) option4, dialog, view);
                return;
        }
    }

    @Override
    public final void write(ExportWriter writer) throws IOException {
        SeniverseFeature.Companion.export((String) option3, (String) option4, writer);
    }

}
