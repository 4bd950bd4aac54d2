/*
 * A drawable that paints nothing: it ignores calls to draw and to set alpha or a color filter, and
 * reports itself transparent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;

public final class EmptyDrawable extends ua06 {
    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // TRANSPARENT tells the framework this drawable covers no pixels, so whatever lies behind
        // it still has to be drawn.
        return PixelFormat.TRANSPARENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
