package unnamed;

import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;

/** Merged callbacks, told apart by kind. Kind 8: a library colour becomes the background. */
public final class MultiActionListener implements AlertDialogWrapper.ButtonListener {
    public final int kind;
    public final Object target;

    public MultiActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onColorPicked(int color) {
        // Any other kind does nothing. Kind 8 needs target to be a CommBgColorFeature, or the cast
        // throws.
        if (kind == 8) {
            ((CommBgColorFeature) target).setBgColor(color);
        }
    }
}
