/*
 * Toggle-group listener that reacts only to a button becoming checked and passes that button's
 * ImageView.ScaleType ordinal to the feature's notifyStyle.
 */
package unnamed;

import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalnezo.widget.picture.feature.ImageScaleFeature;

/** The single picture's scale buttons: the checked one's ScaleType ordinal goes in "image_scale". */
public final class ScaleToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ImageScaleFeature feature;

    public ScaleToggleListener(ImageScaleFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also calls this when a button is unchecked, for example the old button when
        // the choice moves, so returning here gives one notifyStyle per choice.
        if (!isChecked) {
            return;
        }
        // Three buttons map to CENTER_INSIDE, FIT_XY and CENTER_CROP; any other checked id sends
        // nothing.
        if (checkedId == R.id.center_inside_rb) {
            feature.notifyStyle("image_scale", ImageView.ScaleType.CENTER_INSIDE.ordinal());
        } else if (checkedId == R.id.fit_xy_rb) {
            feature.notifyStyle("image_scale", ImageView.ScaleType.FIT_XY.ordinal());
        } else if (checkedId == R.id.center_crop_rb) {
            feature.notifyStyle("image_scale", ImageView.ScaleType.CENTER_CROP.ordinal());
        }
    }
}
