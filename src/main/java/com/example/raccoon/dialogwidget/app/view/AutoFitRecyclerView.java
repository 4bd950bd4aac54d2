/*
 * A grid RecyclerView that derives its span count from its measured width and a column width read
 * from the platform columnWidth attribute. initAttributes reads and doubles that width, then
 * installs a one-span GridLayoutManager. Each onMeasure then resets the span count and applies
 * side padding.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitRecyclerView extends RecyclerView {
    public GridLayoutManager gridLayoutManager;
    /**
     * -1 means no column width was given. In that case onMeasure leaves the span count and padding
     * untouched.
     */
    public int columnWidthPx = -1;

    public AutoFitRecyclerView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidthPx > 0) {
            //计算列数，保证整数
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidthPx);
            spanCount *= 2;
            // The span count is only set when it differs, so repeated measure passes with the same
            // width leave the manager alone.
            if (gridLayoutManager.getSpanCount() != spanCount) {
                gridLayoutManager.setSpanCount(spanCount);
            }

            // Padding is half the width left over after the spans. Continuing the example, (1000 −
            // 6 × 300) / 2 = −400, which is below the 20dp threshold, so it becomes 0.
            int padding = (getMeasuredWidth() - spanCount * columnWidthPx) / 2;
            float threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getContext().getResources().getDisplayMetrics());
            padding = padding >= threshold ? padding : 0;
            setPadding(padding, 0, padding, 0);
        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.columnWidth
            });
            // Pixel size of columnWidth, or -1 when the attribute is absent. Doubling -1 gives -2,
            // which is still not positive, so onMeasure still skips.
            columnWidthPx = array.getDimensionPixelSize(0, -1);
            columnWidthPx *= 2;

            array.recycle();
        }

        //初始化 LayoutManager，默认为一列
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    /**
     * Returns the manager created in initAttributes, typed as GridLayoutManager.
     */
    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }
}
