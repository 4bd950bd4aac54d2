package com.jalnezo.widget.app.box.feature;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureSortBinding;

import unnamed.WidgetStyle;
import unnamed.DialogActionHandler;

import java.util.ArrayList;

public class AppBoxSortFeatureView extends AbsVBFeature<AppwidgetAppBoxViewFeatureSortBinding> {



    @Override
    public final void onInit(WidgetStyle state) {

        // Only a click handler is bound; this feature has no stored value to show.
        vb.appSortLayout.setOnClickListener(v -> openSort());
    }

    @Override
    public final void onStyleChange(WidgetStyle state) {
        super.onStyleChange(state);

        // Re-binding the same click handler on every style change is harmless because a view holds
        // only one click listener.
        onInit(state);
    }

    // VIP only: the picked apps go to the sort screen with the grid's size, and the order it hands
    // back is stored as the pick.
    private void openSort() {
        if (!DialogActionHandler.isVipValid(getContext())) {
            return;
        }
        Intent intent = new Intent(getContext(), SortMultipleAppActivity.class);
        intent.putStringArrayListExtra("apps", new ArrayList<>(CommPickMultipleAppFeature.getSelectedApps(getStyle())));
        intent.putExtra("col", GridColNumFeature.getColNum(getStyle()));
        intent.putExtra("row", GridRowNumFeature.getRowNum(getStyle()));
        getSuperFragment().startForResult(intent, (code, data) -> {
            if (code == Activity.RESULT_OK && data != null) {
                notifyStyle("pick_multiple_app", new Gson().toJson(data.getStringArrayListExtra("apps")));
            }
        });
    }
}
