/*
 * Lets the user pick a set of type tags through the check boxes in a flow layout, each box
 * identified by its tag. onInit wires the boxes and the select-all view; onStyleChange checks the
 * boxes named in the stored comma-separated hitokoto value and sets the select-all label; the
 * static toggleAll and saveSelectedTypes act on a given feature's boxes, the latter posting the
 * checked tags back under the same key.
 */
package com.jalnezo.widget.sentence.feature;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureHitokotoTypeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ContextIntentFactory;
import unnamed.HitokotoTypeListener;
import unnamed.WidgetStyle;
import unnamed.ActionClickListener2;

public class HitokotoTypeFeature extends AbsVBFeature<AppwidgetSentenceViewFeatureHitokotoTypeBinding> {
    /**
     * One listener instance is shared by every check box wired in onInit.
     */
    public final HitokotoTypeListener checkListener = new HitokotoTypeListener(this);

    @Override
    public final void onInit(WidgetStyle defaultStyleState) {
        // Only CheckBox children get the listener; box states and the label are set by
        // onStyleChange, not here.
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View childView = vb.flowLayout.getChildAt(i);
            if (childView instanceof CheckBox) {
                CheckBox checkBox = ((CheckBox) childView);
                checkBox.setOnCheckedChangeListener(checkListener);
            }
        }

        vb.checkAllTv.setOnClickListener(new ActionClickListener2(10, this));

    }

    @Override
    public final void onStyleChange(WidgetStyle styleState) {
        String hitokoto = styleState.getVal(null, String.class,"hitokoto");
        // A null or empty stored value leaves every box as it was; only the label below is
        // refreshed.
        if (!TextUtils.isEmpty(hitokoto)) {
            // Matching is exact per piece: "a,c" checks boxes tagged "a" and "c", but "a, c" would
            // not match a box tagged "c" because of the leading space.
            List<String> types = Arrays.asList(hitokoto.split(","));
            for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
                View childView = vb.flowLayout.getChildAt(i);
                if (childView instanceof CheckBox) {
                    CheckBox checkBox = ((CheckBox) childView);
                    // Each box needs a non-null tag, or toString throws.
                    String value = checkBox.getTag().toString();
                    checkBox.setChecked(types.contains(value));
                }
            }
        }
        boolean isCheckedAll = isAllChecked();
        // The label shows one text when every box is checked and the other text otherwise.
        if (isCheckedAll) {
            vb.checkAllTv.setText("取消全选");
        } else {
            vb.checkAllTv.setText("全选");
        }
    }

    /**
     * If every box is checked all are unchecked, otherwise all are checked; each setChecked that
     * changes a box also fires the shared checkListener.
     */
    public static void toggleAll(HitokotoTypeFeature feature) {
        boolean isCheckedAll = feature.isAllChecked();
        for (int i = feature.vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View childView = feature.vb.flowLayout.getChildAt(i);
            if (childView instanceof CheckBox) {
                CheckBox checkBox = ((CheckBox) childView);
                checkBox.setChecked(!isCheckedAll);
            }
        }
    }

    public static void saveSelectedTypes(HitokotoTypeFeature feature) {
        ArrayList<String> checkedValue = new ArrayList<>();
        // Children are walked last to first, so with boxes tagged a, b, c and a and c checked the
        // list is [c, a].
        for (int i = feature.vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View childView = feature.vb.flowLayout.getChildAt(i);
            if (childView instanceof CheckBox) {
                CheckBox checkBox = ((CheckBox) childView);
                if (checkBox.isChecked()) {
                    checkedValue.add(checkBox.getTag().toString());
                }
            }
        }

        feature.postNotifyStyle("hitokoto", ContextIntentFactory.joinWithComma(checkedValue));
    }

    /**
     * Returns true when no CheckBox is unchecked, including when the layout holds no check boxes
     * at all.
     */
    public final boolean isAllChecked() {
        for (int i = vb.flowLayout.getChildCount() - 1; i >= 0; i--) {
            View childView = vb.flowLayout.getChildAt(i);
            if (childView instanceof CheckBox) {
                CheckBox checkBox = ((CheckBox) childView);
                if (!checkBox.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }
}
