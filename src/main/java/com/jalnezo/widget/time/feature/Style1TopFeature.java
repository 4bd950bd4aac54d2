/*
 * Drives a picker of six image views for the key "time_style_1_top_bg" and holds a static table of
 * drawable ids per color name. onInit must run first: it gathers the views from the binding vb
 * into styleViews, marks the stored choice through onStyleChange, then gives each view a click
 * listener. A click sends the view's tag text through notifyStyle under that key. onStyleChange
 * reads the key back from a WidgetStyle and flags as selected every view whose tag text equals it.
 * The drawable table is filled once when the class loads and is shared by all instances.
 */
package com.jalnezo.widget.time.feature;

import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeStyle1TopBgFeatureBinding;

import java.util.HashMap;

import unnamed.WidgetStyle;

/**
 * Both the listener and the selection logic go by each view's tag rather than its position, so the
 * tag decides which value a view stands for, and the views can be reordered in styleViews without
 * changing behavior.
 */
public class Style1TopFeature extends AbsVBFeature<AppwidgetTimeStyle1TopBgFeatureBinding> {

    /**
     * Null until onInit fills it, so onStyleChange, which loops over it, must not run earlier; its
     * order (blue, pink, green, orange, purple, black) differs from the table's insertion order,
     * which does no harm because views are matched by tag.
     */
    public ImageView[] styleViews;
    /**
     * Raw HashMap from a color name to an int[] of 33 drawable resource ids, so get returns Object
     * and a reader must cast to int[]. Index i holds the resource whose name ends in the two-digit
     * suffix i: get("pink") cast to int[] gives appwidget_time_style_1_top_bg_pink_07dp at [7] and
     * the _32dp one at [32], the last valid index. A key not put below, such as "red", returns
     * null. Being public and static, the same mutable map is seen by every instance and by outside
     * code.
     */
    public static final HashMap bgDrawablesByColor = new HashMap(); ;
    static {
        // Each put builds a fresh array literal, and the six keys are distinct, so no later put
        // replaces an earlier entry; every array lists suffixes 00 through 32 in order, which
        // keeps index and suffix aligned, and a new color needs the same 33-entry layout.
        bgDrawablesByColor.put("blue", new int[]{
                R.drawable.appwidget_time_style_1_top_bg_blue_00dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_01dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_02dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_03dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_04dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_05dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_06dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_07dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_08dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_09dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_10dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_11dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_12dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_13dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_14dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_15dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_16dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_17dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_18dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_19dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_20dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_21dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_22dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_23dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_24dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_25dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_26dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_27dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_28dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_29dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_30dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_31dp,
                R.drawable.appwidget_time_style_1_top_bg_blue_32dp
        });
        bgDrawablesByColor.put("orange", new int[]{
                R.drawable.appwidget_time_style_1_top_bg_orange_00dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_01dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_02dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_03dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_04dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_05dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_06dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_07dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_08dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_09dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_10dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_11dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_12dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_13dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_14dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_15dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_16dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_17dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_18dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_19dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_20dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_21dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_22dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_23dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_24dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_25dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_26dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_27dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_28dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_29dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_30dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_31dp,
                R.drawable.appwidget_time_style_1_top_bg_orange_32dp
        });
        bgDrawablesByColor.put("pink", new int[]{
                R.drawable.appwidget_time_style_1_top_bg_pink_00dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_01dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_02dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_03dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_04dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_05dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_06dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_07dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_08dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_09dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_10dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_11dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_12dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_13dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_14dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_15dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_16dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_17dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_18dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_19dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_20dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_21dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_22dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_23dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_24dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_25dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_26dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_27dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_28dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_29dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_30dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_31dp,
                R.drawable.appwidget_time_style_1_top_bg_pink_32dp
        });
        bgDrawablesByColor.put("purple", new int[]{
                R.drawable.appwidget_time_style_1_top_bg_purple_00dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_01dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_02dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_03dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_04dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_05dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_06dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_07dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_08dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_09dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_10dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_11dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_12dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_13dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_14dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_15dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_16dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_17dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_18dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_19dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_20dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_21dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_22dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_23dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_24dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_25dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_26dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_27dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_28dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_29dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_30dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_31dp,
                R.drawable.appwidget_time_style_1_top_bg_purple_32dp
        });
        bgDrawablesByColor.put("green", new int[]{
                R.drawable.appwidget_time_style_1_top_bg_green_00dp,
                R.drawable.appwidget_time_style_1_top_bg_green_01dp,
                R.drawable.appwidget_time_style_1_top_bg_green_02dp,
                R.drawable.appwidget_time_style_1_top_bg_green_03dp,
                R.drawable.appwidget_time_style_1_top_bg_green_04dp,
                R.drawable.appwidget_time_style_1_top_bg_green_05dp,
                R.drawable.appwidget_time_style_1_top_bg_green_06dp,
                R.drawable.appwidget_time_style_1_top_bg_green_07dp,
                R.drawable.appwidget_time_style_1_top_bg_green_08dp,
                R.drawable.appwidget_time_style_1_top_bg_green_09dp,
                R.drawable.appwidget_time_style_1_top_bg_green_10dp,
                R.drawable.appwidget_time_style_1_top_bg_green_11dp,
                R.drawable.appwidget_time_style_1_top_bg_green_12dp,
                R.drawable.appwidget_time_style_1_top_bg_green_13dp,
                R.drawable.appwidget_time_style_1_top_bg_green_14dp,
                R.drawable.appwidget_time_style_1_top_bg_green_15dp,
                R.drawable.appwidget_time_style_1_top_bg_green_16dp,
                R.drawable.appwidget_time_style_1_top_bg_green_17dp,
                R.drawable.appwidget_time_style_1_top_bg_green_18dp,
                R.drawable.appwidget_time_style_1_top_bg_green_19dp,
                R.drawable.appwidget_time_style_1_top_bg_green_20dp,
                R.drawable.appwidget_time_style_1_top_bg_green_21dp,
                R.drawable.appwidget_time_style_1_top_bg_green_22dp,
                R.drawable.appwidget_time_style_1_top_bg_green_23dp,
                R.drawable.appwidget_time_style_1_top_bg_green_24dp,
                R.drawable.appwidget_time_style_1_top_bg_green_25dp,
                R.drawable.appwidget_time_style_1_top_bg_green_26dp,
                R.drawable.appwidget_time_style_1_top_bg_green_27dp,
                R.drawable.appwidget_time_style_1_top_bg_green_28dp,
                R.drawable.appwidget_time_style_1_top_bg_green_29dp,
                R.drawable.appwidget_time_style_1_top_bg_green_30dp,
                R.drawable.appwidget_time_style_1_top_bg_green_31dp,
                R.drawable.appwidget_time_style_1_top_bg_green_32dp
        });
        // Last entry; once the block ends the map holds six keys of 33 ids each, 198 ids in total.
        bgDrawablesByColor.put("black", new int[]{
                R.drawable.appwidget_time_style_1_top_bg_black_00dp,
                R.drawable.appwidget_time_style_1_top_bg_black_01dp,
                R.drawable.appwidget_time_style_1_top_bg_black_02dp,
                R.drawable.appwidget_time_style_1_top_bg_black_03dp,
                R.drawable.appwidget_time_style_1_top_bg_black_04dp,
                R.drawable.appwidget_time_style_1_top_bg_black_05dp,
                R.drawable.appwidget_time_style_1_top_bg_black_06dp,
                R.drawable.appwidget_time_style_1_top_bg_black_07dp,
                R.drawable.appwidget_time_style_1_top_bg_black_08dp,
                R.drawable.appwidget_time_style_1_top_bg_black_09dp,
                R.drawable.appwidget_time_style_1_top_bg_black_10dp,
                R.drawable.appwidget_time_style_1_top_bg_black_11dp,
                R.drawable.appwidget_time_style_1_top_bg_black_12dp,
                R.drawable.appwidget_time_style_1_top_bg_black_13dp,
                R.drawable.appwidget_time_style_1_top_bg_black_14dp,
                R.drawable.appwidget_time_style_1_top_bg_black_15dp,
                R.drawable.appwidget_time_style_1_top_bg_black_16dp,
                R.drawable.appwidget_time_style_1_top_bg_black_17dp,
                R.drawable.appwidget_time_style_1_top_bg_black_18dp,
                R.drawable.appwidget_time_style_1_top_bg_black_19dp,
                R.drawable.appwidget_time_style_1_top_bg_black_20dp,
                R.drawable.appwidget_time_style_1_top_bg_black_21dp,
                R.drawable.appwidget_time_style_1_top_bg_black_22dp,
                R.drawable.appwidget_time_style_1_top_bg_black_23dp,
                R.drawable.appwidget_time_style_1_top_bg_black_24dp,
                R.drawable.appwidget_time_style_1_top_bg_black_25dp,
                R.drawable.appwidget_time_style_1_top_bg_black_26dp,
                R.drawable.appwidget_time_style_1_top_bg_black_27dp,
                R.drawable.appwidget_time_style_1_top_bg_black_28dp,
                R.drawable.appwidget_time_style_1_top_bg_black_29dp,
                R.drawable.appwidget_time_style_1_top_bg_black_30dp,
                R.drawable.appwidget_time_style_1_top_bg_black_31dp,
                R.drawable.appwidget_time_style_1_top_bg_black_32dp
        });
    }

    /**
     * The first statement dereferences fields of vb, so the binding must already be in place when
     * this runs.
     */
    @Override
    public final void onInit(WidgetStyle style) {
        // Must be assigned before the onStyleChange call below, which iterates this array; vb is
        // inherited and its six image fields are read once here, so a later reassignment of vb
        // would not reach styleViews.
        styleViews = new ImageView[]{
                vb.blueImg,
                vb.pinkImg,
                vb.greenImg,
                vb.orangeImg,
                vb.purpleImg,
                vb.blackImg
        };

        // Marks the stored value before any listener exists, so the first highlight comes from
        // style rather than from a click.
        onStyleChange(style);

        // The loop variable is final so the anonymous listener can capture it; each listener reads
        // its own view, not the View argument v passed to onClick.
        for(final ImageView view : styleViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The tag is read at click time, so a tag changed after onInit is what gets
                    // sent; a view with a null tag would throw here.
                    String value = view.getTag().toString();
                    // onClick only reports the choice and leaves the selected flags alone; the
                    // highlight changes when onStyleChange next runs with the new value.
                    notifyStyle("time_style_1_top_bg", value);
                }
            });
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // Reads "time_style_1_top_bg" with "blue" as the first argument and String.class as the
        // expected type, the same call shape TimeFormatFeature uses with its own pattern; the
        // result is cast to String.
        String value = (String) style.get("blue", String.class, "time_style_1_top_bg");
        // Every view is set on each pass, true or false, so an old highlight is cleared: value
        // "pink" selects only views tagged "pink", a value matching no tag leaves all six
        // unselected, and two views sharing a tag would both be selected.
        for(ImageView view : styleViews) {
            view.setSelected(value.equals(view.getTag().toString()));
        }
    }
}
