package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature;

/** The first template switch; a VIP switch refuses a user who is not VIP and shows the stored value. */
public final class Boolean0CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CommTemplateBoolean0Feature feature;
    public final WidgetStyle style;

    public Boolean0CheckListener(CommTemplateBoolean0Feature feature, WidgetStyle style) {
        this.feature = feature;
        this.style = style;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (feature.vip && !PermissionUtils.isVipValid(feature.getContext())) {
            // The listener is removed while the stored value is shown again, so restoring the
            // check does not call back here.
            button.setOnCheckedChangeListener(null);
            feature.onStyleChange(feature.getStyle());
            button.setOnCheckedChangeListener(this);
            return;
        }
        // Stored under "boolean_0".
        feature.notifyStyle("boolean_0", checked);
    }
}
