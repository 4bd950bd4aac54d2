/*
 * Writes the allow-custom-background switch's new state into the style under the key
 * "allow_custom_bg", through the feature's notifyStyle.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature;

/** The allow-custom-background switch writes "allow_custom_bg". */
public final class AllowCustomBgListener implements CompoundButton.OnCheckedChangeListener {
    public final CommAllowCustomBgFeature feature;
    public final WidgetStyle style;

    public AllowCustomBgListener(CommAllowCustomBgFeature feature, WidgetStyle style) {
        this.feature = feature;
        this.style = style;
    }

    /**
     * Fires for user toggles and for setChecked calls made in code alike.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        feature.notifyStyle("allow_custom_bg", checked);
    }
}
