/*
 * Checkbox listener that, on any checked-state change, has the feature save its selected types;
 * the new checked state itself is not passed on.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature;

public final class HitokotoTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final HitokotoTypeFeature feature;

    public HitokotoTypeListener(HitokotoTypeFeature feature) {
        this.feature = feature;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        HitokotoTypeFeature.saveSelectedTypes(this.feature);
    }
}
