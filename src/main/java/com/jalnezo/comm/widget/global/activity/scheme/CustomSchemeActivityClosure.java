/*
 * Handles the "use" button of the scheme dialog. It closes the dialog, returns the chosen scheme
 * to the calling screen as an OK result, and finishes that screen.
 */
package com.jalnezo.comm.widget.global.activity.scheme;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.SchemeStore;

public final class CustomSchemeActivityClosure implements CommAlertDialog.ButtonClickListener {

    public final CustomSchemeActivity host;
    public final SchemeStore.CustomScheme scheme;

    public CustomSchemeActivityClosure(CustomSchemeActivity host, SchemeStore.CustomScheme scheme) {
        this.host = host;
        this.scheme = scheme;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();

        // The result carries the type tag "custom_scheme" plus the scheme's name and URL as string
        // extras.
        Intent intent = new Intent();
        intent.putExtra("_type", "custom_scheme");
        intent.putExtra("_custom_scheme_name", scheme.name);
        intent.putExtra("_custom_scheme", scheme.scheme);

        host.getActivity().setResult(Activity.RESULT_OK, intent);
        host.getActivity().finish();
    }
}
