/*
 * Hosts the widget settings screen for one widget. It reads the system widget id, size request,
 * resize flags and tag from the launching intent, logs them, and passes only the id and tag to an
 * AppSettingsFragment as arguments. A missing int extra becomes -1, and a missing resize flag
 * becomes true. The fragment is attached to fragment_layout only when there is no saved state, so
 * the fragment restored by the fragment manager is reused after recreation.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityWidgetTypeBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.Locale;

import unnamed.ActivityEdgeHelper;
import unnamed.AppSettingsFragment;
import unnamed.Logger;

/**
 * 微件选择
 */
public class WidgetChooseActivity extends BaseAppActivity<ActivityWidgetTypeBinding> {

    public int systemWidgetId;
    public int needWidth = 0;
    public int needHeight = 0;
    public boolean canVerResize = false;
    public boolean canHorResize = false;
    public String tag = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEdgeHelper.Holder.instance.apply(this, true);
        Intent intent = getIntent();
        // Defaults to -1 when the launcher sent no id; the value is forwarded to the fragment
        // unchanged.
        systemWidgetId = intent.getIntExtra("_system_widget_id", -1);
        needWidth = intent.getIntExtra("_need_width", -1);
        needHeight = intent.getIntExtra("_need_height", -1);
        canVerResize = intent.getBooleanExtra("_can_ver_resize", true);
        canHorResize = intent.getBooleanExtra("_can_hor_resize", true);
        // getStringExtra returns null when "_tag" is absent, which replaces the "" initial value
        // of the field.
        tag = intent.getStringExtra("_tag");
        Logger.info(String.format(Locale.getDefault(),
                "systemWidgetId=%d, needWidth=%d, needHeight=%d, canVerResize=%s, canHorResize=%s",
                systemWidgetId, needWidth, needHeight, canVerResize, canHorResize));
        // Only the id and tag travel to the fragment; the size and resize values stay on this
        // activity's public fields.
        Bundle bundle = new Bundle();
        bundle.putInt("_system_widget_id", systemWidgetId);
        bundle.putString("_tag", tag);
        Fragment fragment = new AppSettingsFragment();
        fragment.setArguments(new Bundle());
        fragment.setArguments(bundle);
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Added only on first creation; after recreation the restored fragment stays in
            // fragment_layout.
            fragmentTransaction.add(R.id.fragment_layout, fragment).commit();
        }
    }
}
