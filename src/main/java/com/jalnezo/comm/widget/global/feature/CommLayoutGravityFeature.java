/*
 * Four-way alignment picker that stores an Android Gravity constant under
 * "left_right_top_bottom_direction". onInit paints the stored choice first and then attaches one
 * shared GravityClickListener, which only writes the new value. The buttons change look only when
 * onStyleChange maps that value back to a button id and calls highlightButton. readGravity returns
 * the stored value unchecked, defaulting to Gravity.LEFT.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLayoutGravityBinding;

import unnamed.WidgetStyle;

public class CommLayoutGravityFeature extends AbsVBFeature<CommViewFeatureLayoutGravityBinding> {


    /**
     * Row i belongs to the i-th child of gravityLayout, so the rows must stay in the layout's
     * left, right, top, bottom child order. Column 0 is the plain icon and column 1 the checked
     * one.
     */
    public static final int[][] iconResIds = {
            {R.drawable.ic_bubble_layout_gravity_left, R.drawable.ic_bubble_layout_gravity_left_checked},
            {R.drawable.ic_bubble_layout_gravity_right, R.drawable.ic_bubble_layout_gravity_right_checked},
            {R.drawable.ic_bubble_layout_gravity_top, R.drawable.ic_bubble_layout_gravity_top_checked},
            {R.drawable.ic_bubble_layout_gravity_bottom, R.drawable.ic_bubble_layout_gravity_bottom_checked},
    };


    @Override
    public final void onInit(WidgetStyle style) {
        onStyleChange(style);
        GravityClickListener clickListener = new GravityClickListener();
        vb.left.setOnClickListener(clickListener);
        vb.right.setOnClickListener(clickListener);
        vb.top.setOnClickListener(clickListener);
        vb.bottom.setOnClickListener(clickListener);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // A stored value matching none of the four constants, such as Gravity.CENTER, highlights
        // nothing and leaves the buttons as they were.
        int gravity = style.get(Gravity.LEFT, int.class, "left_right_top_bottom_direction");
        if (gravity == Gravity.LEFT) {
            highlightButton(R.id.left);
        } else if (gravity == Gravity.RIGHT) {
            highlightButton(R.id.right);
        } else if (gravity == Gravity.TOP) {
            highlightButton(R.id.top);
        } else if (gravity == Gravity.BOTTOM) {
            highlightButton(R.id.bottom);
        }
    }

    /**
     * 高亮当前选中的按钮，其余按钮取消高亮
     *
     * @param checkDirId 当前选中的按钮ID（R.id.top/bottom/left/right）
     */
    public final void highlightButton(int checkDirId) {
        int childCount = vb.gravityLayout.getChildCount();
        int primaryColor = getContext().getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < childCount; i++) {
            // Each child must be a LinearLayout holding an ImageView and then a TextView, and at
            // most four children fit the icon table.
            LinearLayout btn = (LinearLayout) vb.gravityLayout.getChildAt(i);
            ImageView icon = (ImageView) btn.getChildAt(0);
            TextView text = (TextView) btn.getChildAt(1);
            int id = btn.getId();
            if (id == checkDirId) {
                icon.setImageResource(iconResIds[i][1]);
                text.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                text.setTextColor(0xffffffff);
            } else {
                icon.setImageResource(iconResIds[i][0]);
                // Unselected labels get a zero-alpha tint and translucent black text, while the
                // selected one gets the primary colour behind white text.
                text.setBackgroundTintList(ColorStateList.valueOf(0xffffff));
                text.setTextColor(0x99000000);
            }

        }
    }

    /**
     * 左右上下对齐布局内容    点击事件
     */
    public final class GravityClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // An unknown view id falls back to Gravity.LEFT, so a stray listener still writes a
            // valid value.
            int direction = id == R.id.left ? Gravity.LEFT :
                    id == R.id.right ? Gravity.RIGHT :
                            id == R.id.top ? Gravity.TOP :
                                    id == R.id.bottom ? Gravity.BOTTOM :
                                            Gravity.LEFT;
            notifyStyle("left_right_top_bottom_direction", direction);
        }
    }

    public static int readGravity(WidgetStyle style) {
        return style.get(Gravity.LEFT, int.class, "left_right_top_bottom_direction");
    }

}
