/*
 * Draws a decoded picture scaled to fit and centred in the view, with a white frame that the user
 * drags inside the picture and that crop maps back to bitmap coordinates. setBitmap, setAspet and
 * setMaxHeight store a value and request layout; onLayout then computes imageRect, where the
 * picture is drawn, and a centred frame, which onDraw paints and onTouchEvent moves. The frame is
 * re-centred on every layout pass while a picture is set, so a layout after a drag puts it back in
 * the middle.
 */
package com.dalsatec.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted to the view with a crop frame of the given aspect ratio (width / height)
 * on it; the frame follows the finger.
 */
public class CropWidget extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    /**
     * Frame width over height; zero or less means no ratio, and the frame then covers the whole
     * drawn picture.
     */
    private float aspet;
    /**
     * Cap on frame height in picture pixels, turned into view pixels by the fit scale in onLayout;
     * zero or less means no cap.
     */
    private int maxHeight;
    private float lastX;
    private float lastY;

    public CropWidget(Context context) {
        super(context);
    }

    public void setAspet(float aspet) {
        this.aspet = aspet;
        requestLayout();
        invalidate();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
        invalidate();
    }

    /** Loads the picture at path; a null or unreadable path leaves the view empty. */
    public void setBitmap(String path) {
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        requestLayout();
        invalidate();
    }

    /** The part of the picture under the frame, in the picture's own pixels; null with no picture. */
    public Bitmap crop() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        // View-to-picture factor; for example a 2000 px wide picture drawn 500 px wide gives 4, so
        // a frame 100 px right of imageRect.left starts at x 400.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
        // Width and height are cut to what is left of the bitmap past x and y, so rounding can't
        // reach past its edge; a zero or negative size returns null instead of calling
        // createBitmap.
        int w = Math.min(bitmap.getWidth() - x, Math.round(frame.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(frame.height() * scale));
        return w > 0 && h > 0 ? Bitmap.createBitmap(bitmap, x, y, w, h) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap == null) {
            return;
        }
        // The smaller ratio keeps the whole picture visible: a 1000x500 picture in a 400x400 view
        // gives min(0.4, 0.8) = 0.4, drawn 400x200 with 100 px free above and below.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // The largest frame of the ratio inside the picture; with no ratio, the whole picture.
        float fw = w;
        float fh = aspet > 0 ? fw / aspet : h;
        // A frame as wide as the picture can be too tall: ratio 1 in that 400x200 picture first
        // gives 400 by 400, which is cut to 200 by 200.
        if (fh > h) {
            fh = h;
            fw = fh * aspet;
        }
        if (maxHeight > 0) {
            // With a cap of 300 picture pixels at scale 0.4 the frame is at most 120 view pixels
            // high, and its width follows the ratio again; with no ratio only the height shrinks.
            fh = Math.min(fh, maxHeight * scale);
            fw = aspet > 0 ? fh * aspet : fw;
        }
        frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2,
                imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The move is clamped so the frame never leaves imageRect: leftward to at most
            // imageRect.left, rightward to at most imageRect.right, and the same for dy below.
            float dx = Math.max(imageRect.left - frame.left, Math.min(event.getX() - lastX, imageRect.right - frame.right));
            float dy = Math.max(imageRect.top - frame.top, Math.min(event.getY() - lastY, imageRect.bottom - frame.bottom));
            frame.offset(dx, dy);
            invalidate();
        }
        // The position is stored on every event, DOWN included, so the first MOVE of a gesture is
        // measured from the touch point and not from where the last gesture ended; returning true
        // keeps the MOVE events coming.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
