/*
 * Stand-in for ScalableImageView (com.yqritc, not served from a registry here): an ImageView that
 * scales its drawable by a ScalableType; CENTER_TOP_CROP fills the view and keeps the top edge.
 */
package com.yqritc.scalableimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScalableImageView extends ImageView {

    private ScalableType scalableType = ScalableType.FIT_CENTER;

    public ScalableImageView(Context context) {
        this(context, null);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScalableType(scalableType);
    }

    public void setScalableType(ScalableType type) {
        scalableType = type;
        switch (type) {
            case CENTER_CROP:
                setScaleType(ScaleType.CENTER_CROP);
                break;
            case CENTER_TOP_CROP:
                setScaleType(ScaleType.MATRIX);
                break;
            default:
                setScaleType(ScaleType.FIT_CENTER);
                break;
        }
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        if (scalableType == ScalableType.CENTER_TOP_CROP && drawable != null
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = r - l;
            int height = b - t;
            float scale = Math.max((float) width / drawable.getIntrinsicWidth(),
                    (float) height / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2f, 0f);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
