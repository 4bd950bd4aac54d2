/*
 * Vertical alignment picker with top, centre and bottom buttons that saves a Gravity constant
 * under "gravity_ver". It follows the same paint-then-wire order as the four-way picker: clicks
 * only write the value, and onStyleChange turns it back into a highlighted button. Unlike that
 * picker, both the display and readVerGravity treat any value other than TOP or BOTTOM as centre.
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
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLayoutGravityVerBinding;

import unnamed.Logger;
import unnamed.WidgetStyle;

public class CommLayoutGravityVerFeature extends AbsVBFeature<CommViewFeatureLayoutGravityVerBinding> {

    /**
     * 对应 TOP, CENTER, BOTTOM 的资源ID（无选中 / 选中状态）
     */
    public static final int[][] iconResIds = {
            {R.drawable.ic_bubble_layout_ver_gravity_top, R.drawable.ic_bubble_layout_ver_gravity_top_checked},
            {R.drawable.ic_bubble_layout_ver_gravity_center, R.drawable.ic_bubble_layout_ver_gravity_center_checked},
            {R.drawable.ic_bubble_layout_ver_gravity_bottom, R.drawable.ic_bubble_layout_ver_gravity_bottom_checked},
    };

    @Override
    public final void onInit(WidgetStyle style) {
        // Painting before wiring makes the stored choice show as soon as the panel appears, before
        // any click.
        onStyleChange(style);
        VerGravityClickListener clickListener = new VerGravityClickListener();
        vb.verTop.setOnClickListener(clickListener);
        vb.verCenter.setOnClickListener(clickListener);
        vb.verBottom.setOnClickListener(clickListener);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // With nothing stored, or with a value such as Gravity.LEFT, the centre button is
        // highlighted.
        int gravity = style.get(Gravity.CENTER_VERTICAL, int.class, "gravity_ver");
        if (gravity == Gravity.TOP) {
            highlightButton(R.id.ver_top);
        } else if (gravity == Gravity.BOTTOM) {
            highlightButton(R.id.ver_bottom);
        } else {
            highlightButton(R.id.ver_center);
        }
    }

    /**
     * 高亮当前选中的按钮 + 更新图标，其余按钮恢复默认
     *
     * @param checkVerDirId 选中的按钮ID（R.id.ver_top/ver_center/ver_bottom）
     */
    public final void highlightButton(int checkVerDirId) {
        int childCount = vb.verGravityLayout.getChildCount();
        int primaryColor = getContext().getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < childCount; i++) {
            // Child i uses row i of iconResIds, so the layout must list its three buttons in the
            // order top, centre, bottom.
            LinearLayout btn = (LinearLayout) vb.verGravityLayout.getChildAt(i);
            ImageView icon = (ImageView) btn.getChildAt(0);
            TextView text = (TextView) btn.getChildAt(1);
            int id = btn.getId();
            if (id == checkVerDirId) {
                icon.setImageResource(iconResIds[i][1]);
                text.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                text.setTextColor(0xffffffff);
            } else {
                icon.setImageResource(iconResIds[i][0]);
                text.setBackgroundTintList(ColorStateList.valueOf(0xffffff));
                // Unselected labels get a zero-alpha tint and translucent black text; the selected
                // one is tinted with colorPrimary and has white text.
                text.setTextColor(0x99000000);
            }
        }
    }

    /**
     * 垂直方向对齐方式：点击事件
     */
    public final class VerGravityClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Any id other than the top and bottom buttons maps to Gravity.CENTER_VERTICAL.
            int verDir = id == R.id.ver_top ? Gravity.TOP :
                    id == R.id.ver_bottom ? Gravity.BOTTOM :
                            Gravity.CENTER_VERTICAL;
            Logger.log("notify gravity=" + verDir);
            notifyStyle("gravity_ver", verDir);
        }
    }

    /**
     * 读取垂直对齐样式（静态工具方法）
     * @param style 目标样式
     * @return 垂直对齐方式
     */
    public static int readVerGravity(WidgetStyle style) {
        int gravity = style.get(Gravity.CENTER_VERTICAL, int.class, "gravity_ver");
        // Example: a stored Gravity.CENTER (17) is not one of the three accepted values, so 16,
        // Gravity.CENTER_VERTICAL, is returned; Gravity.TOP (48) passes through unchanged.
        if (gravity == Gravity.TOP
                || gravity == Gravity.BOTTOM
                || gravity == Gravity.CENTER_VERTICAL) {
            return gravity;
        }
        return Gravity.CENTER_VERTICAL;
    }
}
