/*
 * Radio-group listener that sends FIT_CENTER.ordinal() for fit_center_rb and CENTER_CROP.ordinal()
 * for center_crop_rb to the feature's notifyStyle. Any other id, including the -1 RadioGroup
 * reports when cleared, sends nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.picture.feature.NewImageScaleFeature;

/** The picture widget's scale choice (kind 1): fit-centre or centre-crop, as the ScaleType's ordinal in "picture_scale". */
public final class ScaleCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final NewImageScaleFeature feature;
    public final int kind;

    public ScaleCheckedListener(NewImageScaleFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.fit_center_rb) {
            // The stored number is an enum ordinal, so it only has meaning as an index into
            // ImageView.ScaleType.values().
            feature.notifyStyle("picture_scale", ImageView.ScaleType.FIT_CENTER.ordinal());
        } else if (checkedId == R.id.center_crop_rb) {
            feature.notifyStyle("picture_scale", ImageView.ScaleType.CENTER_CROP.ordinal());
        }
    }
}
