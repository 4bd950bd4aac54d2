/*
 * Lets the user choose which hot-list sources the widget shows, stored as an exclusion bitmask
 * under hot_type_flag, where a set bit hides a source. onInit first mirrors the stored mask onto
 * the check boxes in flowLayout, where each box's tag holds its bit, and only then attaches
 * hotTypeListener. onHotTypeChecked handles a box change by writing the new mask and refreshing
 * the timeline. getHotTypes and nextUnsetFlag read the same mask, mapping bits 1 to 16 onto five
 * source names.
 */
package com.jalnezo.widget.news.feature;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeaturePickHotTypeBinding;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ColorUtils;
import unnamed.HourModeListener;
import unnamed.WidgetStyle;

public class PickHotTypeFeature extends AbsVBFeature<AppwidgetNewsViewFeaturePickHotTypeBinding> {

    /**
     * One listener instance is shared by every check box in flowLayout.
     */
    public final HourModeListener hotTypeListener = new HourModeListener(1, this);

    /**
     * Scans the boxes from last to first for any box still checked, which may be button itself. If
     * one is found, the mask is rewritten and the timeline refreshed; otherwise no box would stay
     * selected, so button is checked again. Example with mask 6: checking a box tagged 2 gives 2 ^
     * 6 = 4, and unchecking a box tagged 1 gives 1 | 6 = 7.
     */
    public static void onHotTypeChecked(PickHotTypeFeature feature, CompoundButton button, boolean isChecked) {
        for (int j = feature.vb.flowLayout.getChildCount() - 1; j >= 0; j--) {
            View tmpChild = feature.vb.flowLayout.getChildAt(j);
            if (tmpChild instanceof CheckBox && ((CheckBox) tmpChild).isChecked()) {
                // The tag must be a string holding an integer bit value, or parseInt throws.
                int nowFlag = Integer.parseInt(button.getTag().toString());
                if (isChecked) {
                    // 选中此 flag，使用 异或 取消掉此位。
                    feature.postNotifyStyle("hot_type_flag", nowFlag ^ getHotTypeFlag(feature.getStyle()));
                } else {
                    // 不选中此 flag，使用 或 添加此位。
                    feature.postNotifyStyle("hot_type_flag", nowFlag | getHotTypeFlag(feature.getStyle()));
                }
                feature.refreshTimeline();
                return;
            }
        }
        // 所有选项都没选，则重新选中当前项。
        button.setChecked(true);
    }

    @Override
    public final void onInit(WidgetStyle style) {
        // Syncs the boxes before any listener is attached, so this first round of setChecked calls
        // posts no style change.
        onStyleChange(style);
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View child = vb.flowLayout.getChildAt(i);
            if (child instanceof CheckBox) {
                ((CheckBox) child).setOnCheckedChangeListener(hotTypeListener);
            }
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        super.onStyleChange(style);
        int hotTypeFlag = getHotTypeFlag(style);
        for (int i = 0, childCount = vb.flowLayout.getChildCount(); i < childCount; i++) {
            View child = vb.flowLayout.getChildAt(i);
            if (child instanceof CheckBox) {
                CheckBox cb = (CheckBox) child;
                // A box is checked when hasFlag is false for its tag bit; with the default mask
                // 30, only the box tagged 1 ends up checked.
                cb.setChecked(!ColorUtils.hasFlag(hotTypeFlag,
                    Integer.parseInt(cb.getTag().toString())));
            }
        }
    }

    public static int getHotTypeFlag(WidgetStyle style) {
        // Defaults to 30, which excludes every source except the one on bit 1.
        return style.get(30, int.class, "hot_type_flag");
    }

    public static ArrayList getHotTypes(WidgetStyle style) {
        int hotTypeFlag = getHotTypeFlag(style);
        ArrayList<String> hotTypes = new ArrayList<>();
        if (!ColorUtils.hasFlag(hotTypeFlag, 1)) {
            hotTypes.add("weibo");
        }
        if (!ColorUtils.hasFlag(hotTypeFlag, 1 << 1)) {
            hotTypes.add("douyin");
        }
        if (!ColorUtils.hasFlag(hotTypeFlag, 1 << 2)) {
            hotTypes.add("baidu");
        }
        if (!ColorUtils.hasFlag(hotTypeFlag, 1 << 3)) {
            hotTypes.add("zhihu");
        }
        if (!ColorUtils.hasFlag(hotTypeFlag, 1 << 4)) {
            hotTypes.add("bili");
        }
        // Keeps the result from being empty, for example when all five bits are set (mask 31).
        if (hotTypes.isEmpty()) {
            // 坏数据补丁
            hotTypes.add("weibo");
        }
        // Sorted alphabetically, not by bit: mask 0 yields baidu, bili, douyin, weibo, zhihu.
        Collections.sort(hotTypes);
        return hotTypes;
    }

    /**
     * 若 nowFlag 已被排除，返回第一个未被排除的 flag，否则返回 nowFlag。
     */
    public static int nextUnsetFlag(WidgetStyle style, int nowFlag) {
        int hotTypeFlag = getHotTypeFlag(style);
        // Tries the bits from lowest to highest; with mask 30 and nowFlag 4, this returns 1. If
        // all five bits are excluded, control falls through and nowFlag is returned unchanged.
        if (ColorUtils.hasFlag(hotTypeFlag, nowFlag)) {
            if (!ColorUtils.hasFlag(hotTypeFlag, 1)) {
                return 1;
            }
            if (!ColorUtils.hasFlag(hotTypeFlag, 1 << 1)) {
                return 1 << 1;
            }
            if (!ColorUtils.hasFlag(hotTypeFlag, 1 << 2)) {
                return 1 << 2;
            }
            if (!ColorUtils.hasFlag(hotTypeFlag, 1 << 3)) {
                return 1 << 3;
            }
            if (!ColorUtils.hasFlag(hotTypeFlag, 1 << 4)) {
                return 1 << 4;
            }
        }
        return nowFlag;
    }
}
