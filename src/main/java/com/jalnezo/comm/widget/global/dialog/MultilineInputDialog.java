/*
 * Builds an AlertDialog in the CommInputDialog style whose view is an inflated multiline-input
 * layout. The binding and dialog are exposed as final fields for callers to configure and show.
 * The window background is made transparent so the layout's own background shows instead of the
 * dialog frame.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommMultilineInputBinding;

public final class MultilineInputDialog {
    public final DialogCommMultilineInputBinding binding;
    public final AlertDialog dialog;

    public MultilineInputDialog(
            Context context
    ) {
        binding = DialogCommMultilineInputBinding.inflate(LayoutInflater.from(context));
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommInputDialog);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        // getWindow() is called right after create(), before show(). This relies on the window
        // already existing at that point.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


}
