package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.utils.ShortcutParser;

/**
 * A tap on a picked row: the choice goes back to the screen that asked, and the picker closes.
 * An app goes back as "pkg"; a shortcut as the tap-action command "appShortcut://pkg/id".
 */
public final class PickAppConfirmListener implements View.OnClickListener {
    public final Object adapter;
    public final Object choice;

    public PickAppConfirmListener(Object adapter, Object choice) {
        this.adapter = adapter;
        this.choice = choice;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        if (choice instanceof ShortcutParser.ShortcutInfo2) {
            ShortcutParser.ShortcutInfo2 shortcut = (ShortcutParser.ShortcutInfo2) choice;
            data.putExtra("pkg", "appShortcut://" + shortcut.packageName + "/" + shortcut.shortcutId);
            // The id is also sent alone, so a caller can read it without parsing the command.
            data.putExtra("shortcutId", shortcut.shortcutId);
        } else {
            // Anything other than a shortcut must be a package-name String, or this cast throws.
            data.putExtra("pkg", (String) choice);
        }
        Context context = v.getContext();
        // A view's context may be a wrapper, such as a themed context. Unwrap until the hosting
        // Activity is found.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = (Activity) context;
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
