package unnamed;

import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/** Merged callbacks, told apart by kind. Kind 4: a swatch becomes the font colour. */
public final class AppListCallbacks implements ColorListPickerView.ColorListener {
    public final int kind;
    public final Object target;

    public AppListCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onColorChanged(int color) {
        // Other kinds ignore the colour. Kind 4 needs a CommFontColorFeature target, or the cast
        // fails.
        if (kind == 4) {
            ((CommFontColorFeature) target).applyColor(color);
        }
    }
}
