/*
 * Opens a colour picker from the palette chip and writes the colour that comes back to the
 * feature; the listener passes itself to the dialog, so both halves run on the same instance.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;

/** The palette chip: kind 0 picks the background colour, starting from the stored one. */
public final class PaletteClickListener implements View.OnClickListener, ColorPickerDialog.ColorPickedListener {
    public final int kind;
    public final BaseFeature feature;
    public final WidgetStyle style;

    public PaletteClickListener(int kind, BaseFeature feature, WidgetStyle style) {
        this.kind = kind;
        this.feature = feature;
        this.style = style;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // The stored colour is read from the feature's style, with 0x00ffffff (white with zero
            // alpha) passed as the fallback.
            int color = CommBgColorFeature.readColor(feature.getStyle(), 0x00ffffff);
            new ColorPickerDialog(feature.getContext(), color, this).show();
        }
    }

    @Override
    public void onColorPicked(int color) {
        if (kind == 0) {
            ((CommBgColorFeature) feature).setBgColor(color);
        }
    }
}
