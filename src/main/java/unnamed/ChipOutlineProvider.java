/*
 * Supplies a view outline taken from a Chip's drawable, so the view's shadow follows the chip's
 * own shape.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public ChipOutlineProvider(Chip chip){
        this.chip = chip;
    }
    public final Chip chip;
    @TargetApi(21)
    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable drawable = chip.chipDrawable;
        // With no drawable the outline is made fully transparent, so the view casts no shadow.
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
