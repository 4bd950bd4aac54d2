package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import com.dalsatec.core.activity.BaseVBActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityEmptyBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.AppPreferences2;
import unnamed.TipDismissListener;
import unnamed.WidgetUtils;

/**
 * Launcher shortcut: switches the widgets' edit mode and redraws them all. The first time, a tip
 * explains the mode before it is switched.
 */
public class ShortcutForceRefreshActivity extends BaseVBActivity<ActivityEmptyBinding> {

    /** Flips the edit-mode flag that every widget reads, then redraws all widgets. */
    public static void toggleEditMode() {
        // The flag defaults to false, so the first toggle turns edit mode on.
        boolean open = !AppPreferences2.mmkv.getBoolean("change_tip_widget", false);
        AppPreferences2.editor.putBoolean("change_tip_widget", open);
        // All widgets are redrawn so each one reads the new flag straight away.
        WidgetUtils.refreshWidget();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While the tip flag is unset or true, this method shows the tip and does not switch the
        // mode itself.
        if (!AppPreferences2.mmkv.getBoolean("first_change_tip_widget", true)) {
            toggleEditMode();
            finishAndRemoveTask();
            return;
        }
        // However the dialog closes, the dismiss listener ends this empty screen's task.
        new CommAlertDialog(this, false)
                .setTitle(getString(com.example.raccoon.dialogwidget.R.string.widget_edit_mode_title))
                .setMessage(com.example.raccoon.dialogwidget.R.string.widget_edit_mode_tip)
                .setSecondlyBtn(com.example.raccoon.dialogwidget.R.string.done, new TipDismissListener())
                .setOnDismissListener(d -> finishAndRemoveTask())
                .show();
    }
}
