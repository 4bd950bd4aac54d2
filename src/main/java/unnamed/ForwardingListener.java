package unnamed;

import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/** Merged callbacks, told apart by kind. Kind 2: a swatch becomes the background colour. */
public final class ForwardingListener implements ColorListPickerView.ColorListener {
    public final int kind;
    public final Object target;

    public ForwardingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onColorChanged(int color) {
        // Other kinds ignore colour changes. For kind 2, target must be a CommBgColorFeature or
        // the cast throws.
        if (kind == 2) {
            ((CommBgColorFeature) target).setBgColor(color);
        }
    }
}
