/*
 * Dispatches clicks by a kind number, with an untyped target and payload; kind 5 casts them to the
 * design activity and the open popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

/** Clicks on a widget's actions, told apart by kind. Kind 5: the design's reset, from the more-menu. */
public final class WidgetActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public WidgetActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        if (kind == 5) {
            WidgetDesignActivity activity = (WidgetDesignActivity) target;
            ((PopupWindow) payload).dismiss();
            // If no fragment is tagged design, only the popup closes; a fragment with that tag
            // must be a StyleResetter or the cast throws.
            StyleResetter fragment = (StyleResetter) activity.getSupportFragmentManager().findFragmentByTag("design");
            if (fragment != null) {
                fragment.resetStyle();
            }
        }
    }
}
