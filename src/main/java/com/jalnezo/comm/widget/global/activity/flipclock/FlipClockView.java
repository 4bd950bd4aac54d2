/*
 * Draws one field of the current time as a square split-flap card: seconds, minutes, or the hour
 * in 12- or 24-hour form. It can also render the same card into a Bitmap without a view. While the
 * view is attached, a self-rescheduling Runnable aligned to second or minute boundaries calls
 * advanceTime. advanceTime moves currentTime into lastTime and starts an 800 ms Scroller run only
 * when the formatted text changes. computeScroll keeps redrawing while that run lasts, and onDraw
 * uses the scroller's x offset, from 0 to 10000, as the flip phase; renderFlipBitmap and
 * drawDigits draw the same card from a given time and take the phase from its milliseconds.
 */
package com.jalnezo.comm.widget.global.activity.flipclock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.extend.FontManager;
import com.dalsatec.core.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppContextHolder;
import unnamed.KeyboardUtils;

/**
 * 翻页时钟支持展示 秒  分 时
 *
 */
public class FlipClockView extends View {
    /**
     * Its text size is set in onMeasure to 90% of the smaller side. onDraw also switches its
     * colour to paint the card background.
     */
    public Paint mainPaint; // 上下双数字排列 数字，主要的数字
    /**
     * Sized to 10% of the smaller side in onMeasure and drawn only for DATA_TYPE_HOUR.
     */
    public Paint subPaint; // 下面的AM或PM

    /**
     * 显示秒
     */
    private static final int DATA_TYPE_SECOND = 0;
    /**
     * 显示分
     */
    private static final int DATA_TYPE_MINUTE = 1;
    /**
     * 显示小时，12小时格式
     */
    public static final int DATA_TYPE_HOUR = 2;
    /**
     * 显示小时，24小时格式
     */
    public static final int DATA_TYPE_H24 = 3;

    /**
     * 默认显示 秒
     */
    public static final int INITIAL_DATA_TYPE = DATA_TYPE_SECOND;

    /**
     * 显示的是 秒、分、时
     */
    public int dataType;

    /**
     * Scratch bounds reused for every glyph in drawClockFace, so drawing allocates no Rect per
     * character.
     */
    public final Rect textBounds = new Rect();

    /**
     * Square card centred in the view, with sides equal to the smaller dimension; it is rebuilt at
     * the start of every onDraw, and drawClockFace reads it for the text origin.
     */
    public final RectF flipRect = new RectF();

    // 翻页动画的滚动器
    public Scroller scroller = null;
    // 加速插值器
    public final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * A view created in code gets no attributes, so dataType keeps its default of 0, which is
     * DATA_TYPE_SECOND.
     */
    public FlipClockView(Context context) {
        super(context);
        initView(null);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FlipClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * Builds both paints with the same bundled font, plus the Scroller; text sizes are left to
     * onMeasure. dataType is read from attribute index 0 of the FlipClockView styleable and falls
     * back to INITIAL_DATA_TYPE.
     */
    public final void initView(AttributeSet attrs) {
        // 主要文本的画笔
        mainPaint = new Paint();
        mainPaint.setTypeface(FontManager.Companion.getFont(getContext(), "flip_clock.ttf"));
        mainPaint.setStyle(Paint.Style.FILL);
        mainPaint.setDither(true);
        mainPaint.setAntiAlias(true);
        // 副文本的画笔
        subPaint = new Paint();
        subPaint.setTypeface(FontManager.Companion.getFont(getContext(), "flip_clock.ttf"));
        subPaint.setStyle(Paint.Style.FILL);
        subPaint.setDither(true);
        subPaint.setAntiAlias(true);

        scroller = new Scroller(getContext());

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FlipClockView);
            dataType = ta.getInt(0, INITIAL_DATA_TYPE);
            ta.recycle();
        }
    }

    /**
     * Stores the type and, only when attached, swaps the ticker. Both runnables are removed before
     * the matching one is posted, so no second chain of self-posting callbacks is left running.
     * Seconds use secondTicker, while minutes, 12-hour and 24-hour all use minuteTicker; a
     * detached view gets its ticker from onAttachedToWindow later.
     */
    public void setDataType(int type) {
        dataType = type;

        if (isAttachedToWindow()) {
            final Runnable secs = secondTicker;
            final Runnable mins = minuteTicker;
            if (type == DATA_TYPE_SECOND) {
                BaseApplication.removeMainCallbacks(mins);
                BaseApplication.removeMainCallbacks(secs);
                BaseApplication.postMain(secs);
            } else {
                BaseApplication.removeMainCallbacks(secs);
                BaseApplication.removeMainCallbacks(mins);
                BaseApplication.postMain(mins);
            }
        }

        // Redraws so the new format shows at once.
        postInvalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured size of 200 x 300 gives a main text size of 180 px and 20 px for
        // AM/PM.
        final int minDim = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // 因为是长宽一样的正方形，所以这里的字体就为 90%
        mainPaint.setTextSize(minDim * 0.9f);
        subPaint.setTextSize(minDim * 0.1f);
    }

    /**
     * Static, so the ticker Runnables call it with the enclosing view. Example for seconds:
     * lastTime at 12:00:04.9 and currentTime at 12:00:05.0 format to 04 and 05, so the flip
     * starts. With the hour type, which ticks every minute, only a change of hour starts a flip.
     */
    public static void advanceTime(FlipClockView view) {
        view.lastTime = view.currentTime;
        view.currentTime = System.currentTimeMillis();
        // If the displayed time wouldn't change, we don't trigger the animation
        if (!formatTime(view.dataType, view.lastTime).equals(formatTime(view.dataType, view.currentTime))) {
            // Only the x offset is read, as a phase from 0 to 10000 over 800 ms; starting a new
            // scroll resets the phase to 0.
            view.scroller.startScroll(0, 0, 10000, 10000, 800);
            view.postInvalidate();
        }
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // computeScrollOffset moves the scroller to the present time. While it returns true
        // another frame is requested, which calls computeScroll again, so the flip keeps animating
        // until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            postInvalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Same ticker swap as setDataType: the matching ticker goes through
        // BaseApplication.postMain with no delay, so advanceTime first runs shortly after attach.
        super.onAttachedToWindow();
        // 注册时钟
        final int dataType = this.dataType;
        final Runnable secs = secondTicker;
        final Runnable mins = minuteTicker;
        if (dataType == DATA_TYPE_SECOND) {
            BaseApplication.removeMainCallbacks(mins);
            BaseApplication.removeMainCallbacks(secs);
            BaseApplication.postMain(secs);
        } else {
            BaseApplication.removeMainCallbacks(secs);
            BaseApplication.removeMainCallbacks(mins);
            BaseApplication.postMain(mins);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing both tickers stops a detached view, such as one dropped by a layout swap, from
        // rescheduling itself.
        super.onDetachedFromWindow();
        // 取消注册时钟
        BaseApplication.removeMainCallbacks(secondTicker);
        BaseApplication.removeMainCallbacks(minuteTicker);
    }

    // 秒钟的Runnable
    public final Runnable secondTicker = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before advancing, with the delay to the next whole second. For
            // example, a time 345 ms past a second gives a delay of 655 ms, and an exact boundary
            // gives a full 1000 ms.
            long now = System.currentTimeMillis();
            long next = now + (1000 - now % 1000);
            BaseApplication.postMainDelayed(secondTicker, next - now);
            advanceTime(FlipClockView.this);
        }
    };

    // 分钟的Runnable
    public final Runnable minuteTicker = new Runnable() {
        @Override
        public void run() {
            // Same scheme at minute granularity: a time 42000 ms into a minute gives a delay of
            // 18000 ms.
            int minute = 60 * 1000;
            long now = System.currentTimeMillis();
            long next = now + (minute - now % minute);
            BaseApplication.postMainDelayed(minuteTicker, next - now);
            advanceTime(FlipClockView.this);
        }
    };

    // 当前时间
    public long currentTime = System.currentTimeMillis();

    // 上一时间
    public long lastTime = System.currentTimeMillis();

    /**
     * Formats in the device's default time zone. ss and mm are zero-padded, h runs from 1 to 12
     * unpadded (one or two digits), and HH runs from 00 to 23. Any other type yields an empty
     * string, and no digits are then drawn.
     */
    public static String formatTime(int dataType, long time) {
        String ret = "";
        if (dataType == DATA_TYPE_SECOND) {
            ret = DateFormat.format("ss", time).toString();
        } else if (dataType == DATA_TYPE_MINUTE) {
            ret = DateFormat.format("mm", time).toString();
        } else if (dataType == DATA_TYPE_HOUR) {
            ret = DateFormat.format("h", time).toString();
        } else if (dataType == DATA_TYPE_H24) {
            ret = DateFormat.format("HH", time).toString();
        }
        return ret;
    }

    /**
     * Reused every frame, together with the rects and point arrays below, so onDraw allocates
     * nothing for the flap transform.
     */
    public final Matrix transformMatrix = new Matrix();

    public final RectF topFlapRect = new RectF(), bottomFlapRect = new RectF();
    /**
     * The four corners of each rect, clockwise from top-left, as x,y pairs for setPolyToPoly.
     */
    public final float[] topFlapPoints = new float[8], bottomFlapPoints = new float[8];

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int canvasWidth = getWidth();
        final int canvasHeight = getHeight();
        // 四周保留 1% 的边距
        final float minDim = (float) Math.min(canvasWidth, canvasHeight);
        final float centerX = canvasWidth / 2f;
        final float centerY = canvasHeight / 2f;
        // Worked example for a 200 x 100 view: minDim is 100, the centre is (100,50), margin is 1,
        // the corner radius is 10 and the half side is 50. The card then spans (50,0) to
        // (150,100), and the slit covers y 49 to 51.
        final float margin = 0.01f * minDim;
        final float gap = 0.1f * minDim; // 背景板的圆角半径
        final float big = minDim / 2.0f; // 背景板的半宽/半高
        flipRect.set(centerX - big, centerY - big, centerX + big, centerY + big); // 背景板的范围

        // 绘制数字背景板
        // ==================================1.数字背景=====================================================
        canvas.save(); // 由于画布clipRect是叠加的，所以需要提前保存
        // 裁掉数字背景中间的分隔缝
        canvas.clipRect(flipRect.left, centerY - margin, flipRect.right, centerY + margin, Region.Op.DIFFERENCE);
        // 绘制背景板
        mainPaint.setColor(0xFF202020);
        canvas.drawRoundRect(flipRect, gap, gap, mainPaint);
        canvas.restore();

        // At rest, the current value is drawn on both halves, except over the slit.
        if (scroller.isFinished()) {
            // 没有开始翻页，或 翻页已完成
            canvas.save();
            // left, top, right, bottom
            canvas.clipRect(flipRect.left, centerY - margin, flipRect.right, centerY + margin, Region.Op.DIFFERENCE);
            drawClockFace(canvas, currentTime, centerY);
            canvas.restore();
        } else {
            // 正在翻页
            final int phase = scroller.getCurrX();

            final AccelerateInterpolator accelerateInterpolator1 = accelerateInterpolator;
            final RectF bottomFlapRect1 = bottomFlapRect;
            final RectF topFlapRect1 = topFlapRect;

            int topTrapezoidColor;
            long topDrawTime;
            // First half: the flap is the top half squashed toward the centre. For example, phase
            // 2500 gives a fraction of 0.5 and a target rect from y 25 to 50 in the example above.
            // The flap shows lastTime, and its colour is blended between the card colour and a
            // lighter grey using the accelerated fraction, which is 0.25 at 0.5.
            if (phase <= 5000) {
                final float scrollPercent = (float) phase / 5000.0F;
                topFlapRect1.set(flipRect.left, flipRect.top, flipRect.right, centerY);
                final float interpolation = accelerateInterpolator1.getInterpolation(scrollPercent);
                bottomFlapRect1.set(flipRect.left, flipRect.top + big * scrollPercent, flipRect.right, centerY);
                topTrapezoidColor = KeyboardUtils.blendColor(0xFF202020, interpolation, 0xFF676767);
                topDrawTime = lastTime;
            } else {
                // Second half: the flap is the bottom half growing down from the centre line. It
                // shows currentTime, with the colour blended back toward the card colour.
                final float scrollPercent = (float) (phase - 5000) / 5000.0F;
                topFlapRect1.set(flipRect.left, centerY, flipRect.right, flipRect.bottom);
                final float interpolation = accelerateInterpolator1.getInterpolation(scrollPercent);
                bottomFlapRect1.set(flipRect.left, centerY, flipRect.right, centerY + big * scrollPercent);
                topTrapezoidColor = KeyboardUtils.blendColor(0xFF676767, interpolation, 0xFF202020);
                topDrawTime = currentTime;
            }

            topFlapPoints[0] = topFlapRect1.left;
            topFlapPoints[1] = topFlapRect1.top;
            topFlapPoints[2] = topFlapRect1.right;
            topFlapPoints[3] = topFlapRect1.top;
            topFlapPoints[4] = topFlapRect1.right;
            topFlapPoints[5] = topFlapRect1.bottom;
            topFlapPoints[6] = topFlapRect1.left;
            topFlapPoints[7] = topFlapRect1.bottom;

            bottomFlapPoints[0] = bottomFlapRect1.left;
            bottomFlapPoints[1] = bottomFlapRect1.top;
            bottomFlapPoints[2] = bottomFlapRect1.right;
            bottomFlapPoints[3] = bottomFlapRect1.top;
            bottomFlapPoints[4] = bottomFlapRect1.right;
            bottomFlapPoints[5] = bottomFlapRect1.bottom;
            bottomFlapPoints[6] = bottomFlapRect1.left;
            bottomFlapPoints[7] = bottomFlapRect1.bottom;

            // The top half behind the flap already shows currentTime, which is revealed as the
            // flap falls away.
            canvas.save();
            canvas.clipRect(flipRect.left, flipRect.top, flipRect.right, centerY - margin); // 上翻转的高度
            drawClockFace(canvas, currentTime, centerY);
            canvas.restore();

            // The bottom half keeps lastTime until the second-half flap covers it.
            canvas.save();
            canvas.clipRect(flipRect.left, centerY + margin, flipRect.right, flipRect.bottom);
            drawClockFace(canvas, lastTime, centerY);
            canvas.restore();

            // 经过上面的步骤之后，界面的上下翻转的高度有 数字更新，翻转部分没有
            // 翻到中间的时候，拿掉上面，翻到最下放，拿掉下面
            canvas.save();
            // The flap is clipped to the half it is moving over, so the whole card drawn through
            // the matrix shows only there.
            if (phase <= 5000) canvas.clipRect(flipRect.left, flipRect.top, flipRect.right, centerY - margin);
            else canvas.clipRect(flipRect.left, centerY + margin, flipRect.right, flipRect.bottom);


            final int vertices = topFlapPoints.length / 2;
            final Matrix matrix = transformMatrix;
            // Both rects are axis-aligned with the same left and right edges, so the four-point
            // mapping reduces to a vertical scale and shift that squeezes the source half onto the
            // target rect.
            matrix.setPolyToPoly(topFlapPoints, 0, bottomFlapPoints, 0, vertices);
            // Apply the flap matrix to the canvas
            canvas.concat(matrix);
            // The flap colour must be set here, after the background pass and before
            // drawClockFace, which switches mainPaint to the digit colour.
            mainPaint.setColor(topTrapezoidColor);
            canvas.drawRoundRect(flipRect, gap, gap, mainPaint);
            drawClockFace(canvas, topDrawTime, centerY);
            canvas.restore();
        }

    }


    /**
     * Divides the card width, less 5% on each side, into equal slots and centres each character in
     * its slot using its measured bounds. Vertical centring subtracts the bounds' centre from the
     * card's centre line. Example with side 100 and 05: margin 5, slot width 45, slot centres at
     * 27.5 and 72.5 from the card's left edge.
     */
    public final void drawClockFace(Canvas canvas, long time, float centerY) {
        String timeStr = formatTime(dataType, time);
        final float canvasWidth = Math.min(getWidth(), getHeight());
        int timeLen = timeStr.length(); // 时间字符串的长度
        final float margin = 0.05f * canvasWidth;
        final float timeW = canvasWidth - margin * 2;
        final float startX = flipRect.left + margin; // 文本绘制起始点X = 背景板的左边 + 间距
        final float dx = timeW / (float) timeLen; // 每个数字的宽度
        mainPaint.setColor(0xFFD0D0D0);

        final Rect textBounds = this.textBounds;
        for (int i = 0; i < timeLen; ++i) {
            final String text = String.valueOf(timeStr.charAt(i));
            mainPaint.getTextBounds(text, 0, text.length(), textBounds);
            // 起始点X  +  数字中心点X - 文本实际需要的宽度/2
            canvas.drawText(text, startX + ((float) i + 0.5f) * dx - textBounds.centerX(), centerY - textBounds.centerY(), mainPaint);
        }

        // AM/PM is drawn only in 12-hour mode, and Locale.ENGLISH gives AM or PM on any device.
        // Bounds above the baseline are negative, so adding centerY to the bottom puts the
        // baseline half the text height above the card's bottom edge.
        if (dataType == DATA_TYPE_HOUR) {
            String amPmText = new SimpleDateFormat("a", Locale.ENGLISH).format(new Date(time));
            subPaint.setColor(0xFFD0D0D0);
            subPaint.getTextBounds(amPmText, 0, amPmText.length(), textBounds);
            canvas.drawText(amPmText, flipRect.left + margin, flipRect.bottom + textBounds.centerY(), subPaint);
        }
    }

    /**
     *
     * Renders a flip clock bitmap with animation effect if needed
     * @param size    Size of the resulting bitmap
     * @param dataType    Which time field is shown (second, minute, 12h or 24h hour)
     * @param time    Time in millis displayed by the clock
     * @param animate The flip is drawn only if this is true, the shown value differs from the one at
     *                {@code time - animationInterval} and the millisecond part of {@code time} lies inside the interval
     * @param animationInterval Interval between the state when animation begun and finished. In millis
     * @return the new FlipClock bitmap
     *
     */
    public static Bitmap renderFlipBitmap(int size, int dataType, long time, boolean animate, int animationInterval) {
        // Same geometry as onDraw, with the bitmap side used as the smaller dimension. The
        // ARGB_8888 bitmap stays transparent outside the rounded card.
        final float minDim = size;
        final float centerX = size / 2f;
        final float centerY = size / 2f;
        final float margin = 0.01f * minDim;
        final float rounding = 0.1f * minDim; // 背景板的圆角半径
        final float big = minDim / 2.0f; // 背景板的半宽/半高
        final RectF canvasRect = new RectF(centerX - big, centerY - big, centerX + big, centerY + big); // 背景板的范围

        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        final Paint paint = new Paint();
        paint.setTypeface(FontManager.Companion.getFont(AppContextHolder.getContext(), "flip_clock.ttf"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(minDim * 0.9f);
        final long currentTime = time;
        // The previous value is taken one animationInterval back, so a flip appears only within
        // that interval after the displayed value changes.
        final long lastTime = time - animationInterval;
        final String currentTimeString = formatTime(dataType, currentTime);

        // 生成动画效果
        final String lastTimeString = formatTime(dataType, lastTime);

        // 绘制数字背景板
        // ==================================1.数字背景=====================================================
        canvas.save(); // 由于画布clipRect是叠加的，所以需要提前保存
        // 裁掉数字背景中间的分隔缝
        canvas.clipRect(canvasRect.left, centerY - margin, canvasRect.right, centerY + margin, Region.Op.DIFFERENCE);
        // 绘制背景板
        paint.setColor(0xFF202020);
        canvas.drawRoundRect(canvasRect, rounding, rounding, paint);
        canvas.restore();

        // The phase comes from the millisecond part of time, so flips are timed from whole-second
        // boundaries; minute and hour changes also fall on these. Example with an interval of 400
        // and a time of 12:00:05.100: lastTime is 12:00:04.700, 04 differs from 05, and phase 100
        // lies inside (0,400), so the flip is drawn. A phase of exactly 0 draws the still card.
        if (animate && !currentTimeString.equals(lastTimeString) && time % 1000L > 0 && time % 1000L < animationInterval) {
            final long phase = time % 1000L;
            // 动画效果
            final RectF topFlapRect = new RectF();
            final RectF bottomFlapRect = new RectF();
            int color;
            AccelerateInterpolator accelerateInterpolator1 = new AccelerateInterpolator();
            LinearInterpolator linearInterpolator = new LinearInterpolator();

            // Phase 100 of 400 is in the first half, at fraction 0.5. The geometry moves linearly
            // with the fraction, while the colour follows the accelerated curve.
            if (phase <= animationInterval / 2) {
                final float scrollPercent = (float) phase / (animationInterval / 2.0f);
                topFlapRect.set(canvasRect.left, canvasRect.top, canvasRect.right, centerY);
                final float interpolation = linearInterpolator.getInterpolation(scrollPercent);
                bottomFlapRect.set(canvasRect.left, canvasRect.top + big * interpolation, canvasRect.right, centerY);
                color = KeyboardUtils.blendColor(0xFF202020, accelerateInterpolator1.getInterpolation(interpolation), 0xFF676767);


            } else {
                final float scrollPercent = (float) (phase - (animationInterval / 2.0f)) / (animationInterval / 2.0f);
                topFlapRect.set(canvasRect.left, centerY, canvasRect.right, canvasRect.bottom);
                final float interpolation = linearInterpolator.getInterpolation(scrollPercent);
                bottomFlapRect.set(canvasRect.left, centerY, canvasRect.right, centerY + big * interpolation);
                color = KeyboardUtils.blendColor(0xFF676767, accelerateInterpolator1.getInterpolation(interpolation), 0xFF202020);
            }

            final float[] topFlapPoints = new float[]{
                    topFlapRect.left, topFlapRect.top,
                    topFlapRect.right, topFlapRect.top,
                    topFlapRect.right, topFlapRect.bottom,
                    topFlapRect.left, topFlapRect.bottom,
            };

            final float[] bottomFlapPoints = new float[]{
                    bottomFlapRect.left, bottomFlapRect.top,
                    bottomFlapRect.right, bottomFlapRect.top,
                    bottomFlapRect.right, bottomFlapRect.bottom,
                    bottomFlapRect.left, bottomFlapRect.bottom,
            };

            canvas.save();
            canvas.clipRect(canvasRect.left, canvasRect.top, canvasRect.right, centerY - margin); // 上翻转的高度
            paint.setColor(0xFFD0D0D0);
            // drawDigits leaves the colour to the caller, so it is set before every call.
            drawDigits(canvas, paint, canvasRect, dataType, currentTime);
            canvas.restore();

            canvas.save();
            canvas.clipRect(canvasRect.left, centerY + margin, canvasRect.right, canvasRect.bottom);
            paint.setColor(0xFFD0D0D0);
            drawDigits(canvas, paint, canvasRect, dataType, lastTime);
            canvas.restore();

            // 经过上面的步骤之后，界面的上下翻转的高度有 数字更新，翻转部分没有
            // 翻到中间的时候，拿掉上面，翻到最下放，拿掉下面
            Matrix matrix = new Matrix();
            matrix.setPolyToPoly(topFlapPoints, 0, bottomFlapPoints, 0, topFlapPoints.length / 2);
            canvas.save();
            if (phase <= animationInterval / 2) canvas.clipRect(canvasRect.left, canvasRect.top, canvasRect.right, centerY - margin);
            else canvas.clipRect(canvasRect.left, centerY + margin, canvasRect.right, canvasRect.bottom);

            canvas.concat(matrix);
            paint.setColor(color);
            canvas.drawRoundRect(canvasRect, rounding, rounding, paint);
            // 上面翻动
            paint.setColor(0xFFD0D0D0);
            // The flap shows the old value while folding down and the new one while unfolding, as
            // in onDraw.
            drawDigits(canvas, paint, canvasRect, dataType, phase <= animationInterval / 2 ? lastTime : currentTime);
            canvas.restore();
        } else {
            // No flip: the given time is drawn whole, except over the centre slit.
            canvas.save();
            canvas.clipRect(canvasRect.left, centerY - margin, canvasRect.right, centerY + margin, Region.Op.DIFFERENCE);
            paint.setColor(0xFFD0D0D0);
            drawDigits(canvas, paint, canvasRect, dataType, time);
            canvas.restore();
        }

        return bitmap;
    }

    /**
     * Static counterpart of drawClockFace that lays out from canvasRect instead of view fields. It
     * sets the text size at the start of each call because the AM/PM step shrinks the shared
     * paint. It allocates one Rect per call.
     */
    public static void drawDigits(Canvas canvas, Paint paint, RectF canvasRect, int dataType, long dateInMillis) {
        // 绘制 上层数字
        String timeStr = formatTime(dataType, dateInMillis);
        final float minDim = (float) Math.min(canvasRect.width(), canvasRect.height());
        final float canvasWidth = minDim;
        final float centerY = canvasRect.centerY();

        final float margin = 0.05f * canvasWidth;
        final int len = timeStr.length(); // 时间字符串的长度
        final float timeW = canvasWidth - margin * 2;
        final float startX = canvasRect.left + margin; // 文本绘制起始点X = 背景板的左边 + 间距
        final float dx = timeW / (float) len; // 每个数字的宽度

        paint.setTextSize(minDim * 0.9f);
        Rect bonds = new Rect();
        // 绘制上层数字 和 下层数字
        for (int i = 0; i < len; ++i) {
            final String text = String.valueOf(timeStr.charAt(i));
            paint.getTextBounds(text, 0, text.length(), bonds);
            // 起始点X  +  数字中心点X - 文本实际需要的宽度/2
            canvas.drawText(text, startX + ((float) i + 0.5f) * dx - bonds.centerX(), centerY - bonds.centerY(), paint);
        }

        if (dataType == DATA_TYPE_HOUR) {
            String amPmText = new SimpleDateFormat("a", Locale.ENGLISH).format(new Date(dateInMillis));
            // Leaves the paint at 10% size, and the next call sets it back to 90% at its start.
            paint.setTextSize(minDim * 0.1f);
            paint.getTextBounds(amPmText, 0, amPmText.length(), bonds);
            canvas.drawText(amPmText, canvasRect.left + margin, canvasRect.bottom + bonds.centerY(), paint);
        }
    }

}
