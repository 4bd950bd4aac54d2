package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.feature.CommTemplateBooleanSwitch0Feature;

/** The VIP switch template: a user who is not VIP is refused and the switch shows the stored value again. */
public final class Switch0CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CommTemplateBooleanSwitch0Feature feature;
    public final WidgetStyle style;

    public Switch0CheckListener(CommTemplateBooleanSwitch0Feature feature, WidgetStyle style) {
        this.feature = feature;
        this.style = style;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (feature.vip && !PermissionUtils.isVipValid(feature.getContext())) {
            // The listener is detached while the stored style is shown again, so resetting the
            // switch does not call back here.
            button.setOnCheckedChangeListener(null);
            feature.onStyleChange(feature.getStyle());
            button.setOnCheckedChangeListener(this);
            return;
        }
        // Reached only for a non-VIP switch or a user whose VIP is valid.
        feature.notifyStyle("boolean_switch_0", checked);
    }
}
