/*
 * Gives a CompoundButton its button drawable and button tint. loadFromAttributes reads the
 * drawable, tint list and tint mode from the view's XML attributes and style, while
 * applyButtonTint puts the tint list and mode held in this helper's fields onto a private mutable
 * copy of the current button drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonTintHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public final CompoundButton button;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean hasPendingTint;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    /**
     * Does nothing when there is no button drawable or neither hasButtonTint nor hasButtonTintMode
     * is set; the flags, not null checks, decide what is applied, so a set flag applies its value
     * even when that value is null.
     */
    public final void applyButtonTint() {
        CompoundButton compoundButton = this.button;
        Drawable buttonDrawable = ButtonDrawableHelper.getButtonDrawable(compoundButton);
        if (buttonDrawable != null) {
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // mutate() gives this button its own drawable state, so tinting it does not change
                // other views loaded from the same drawable resource.
                Drawable mutate = buttonDrawable.mutate();
                if (this.hasButtonTint) {
                    DrawableTintUtil.setTintList(mutate, this.buttonTintList);
                }
                if (this.hasButtonTintMode) {
                    DrawableTintUtil.setTintMode(mutate, this.buttonTintMode);
                }
                // Copies the button's current state into the drawable so a state-dependent tint
                // list shows the right color at once, not only after the next state change.
                if (mutate.isStateful()) {
                    mutate.setState(compoundButton.getDrawableState());
                }
                compoundButton.setButtonDrawable(mutate);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = this.button;
        Context context = compoundButton.getContext();
        int[] attrs = StyleableAttrs2.BUTTON_ATTRS;
        TypedArrayWrapper attributes = TypedArrayWrapper.obtain(context, attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = attributes.typedArray;
        ViewCompat.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(), attrs, attributeSet, attributes.typedArray, defStyleAttr);
        try {
            // Falls back to the second drawable attribute when the first is missing or can't be loaded.
            boolean buttonDrawableSet = false;
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                // A resource id of 0 means the attribute holds no resource, so it is skipped.
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(ResourcesCompat.getDrawable(compoundButton.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException ignored) {
                    }
                }
            }
            if (!buttonDrawableSet && typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    // Unlike the first attribute, a load failure here is not caught; the exception
                    // propagates after the finally block recycles the array.
                    compoundButton.setButtonDrawable(ResourcesCompat.getDrawable(compoundButton.getContext(), resourceId));
                }
            }
            if (typedArray.hasValue(2)) {
                ButtonTintHelper.setButtonTintList(compoundButton, attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                PorterDuff.Mode parseTintMode = TintModeUtil.parseTintMode(null, typedArray.getInt(3, -1));
                ButtonTintHelper.setButtonTintMode(compoundButton, parseTintMode);
            }
        } finally {
            // Recycling in finally returns the attribute array even when loading a drawable
            // throws.
            attributes.recycle();
        }
    }
}
