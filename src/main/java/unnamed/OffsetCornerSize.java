/*
 * Wraps another corner-size provider and adds a fixed offset to its result, never going below
 * zero. The constructor flattens chains of wrappers, so equals and hashCode compare the innermost
 * provider and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class OffsetCornerSize implements CornerSizeProvider {
    public final CornerSizeProvider inner;
    public final float offset;

    // For example, new OffsetCornerSize(2, new OffsetCornerSize(3, base)) keeps base as inner with
    // offset 5.
    public OffsetCornerSize(float f, CornerSizeProvider cornerSize) {
        // Collapse nested offsets into a single wrapper.
        while (cornerSize instanceof OffsetCornerSize) {
            f += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).inner;
        }
        this.inner = cornerSize;
        this.offset = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        return this.inner.equals(offsetCornerSize.inner) && this.offset == offsetCornerSize.offset;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Inner size 4 with offset -6 gives max(0, -2) = 0.
        return Math.max(0.0f, this.inner.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final int hashCode() {
        Object[] objArr = {this.inner, Float.valueOf(this.offset)};
        return Arrays.hashCode(objArr);
    }
}
