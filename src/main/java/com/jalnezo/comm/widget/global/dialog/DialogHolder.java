/*
 * Bundles a FragmentActivity with a light-themed CommAlertDialog built on that activity, both
 * created together and kept as final fields.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class DialogHolder {
    public final Activity activity;
    public final CommAlertDialog dialog;


    public DialogHolder(FragmentActivity holder) {
        this.activity = holder;
        this.dialog = new CommAlertDialog(holder, false);
    }
}
