/*
 * Maps the checked radio id of the gender group to a boolean style value for the feature.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommGenderFeature;

/** The gender toggle writes "gender_type": true for the girl option. */
public final class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CommGenderFeature feature;

    public GenderCheckListener(CommGenderFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.girl_rb) {
            feature.notifyStyle("gender_type", true);
        } else if (checkedId == R.id.boy_rb) {
            feature.notifyStyle("gender_type", false);
        }
    }
}
