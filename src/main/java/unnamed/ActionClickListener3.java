/*
 * A click listener that holds an int value, a kind and a target. When clicked, it casts target to
 * the type its kind expects, so a wrong pairing fails with a ClassCastException only at click
 * time.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.jalnezo.widget.quick.start.feature.QuickStartAlipay2x1StyleFeature;

public final class ActionClickListener3 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Arguments come in the order value, kind, target, which differs from the order of the fields.
     */
    public ActionClickListener3(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    // kind 0 switches the main tab, any other kind stores the chosen style
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BaseMainActivity activity = (BaseMainActivity) target;
                // The field is set first, so selectedTab already holds the new index while
                // selectTab runs.
                activity.selectedTab = value;
                activity.selectTab(value);
                break;
            default:
                ((QuickStartAlipay2x1StyleFeature) target).notifyStyle("alipay_2x1_style", Integer.valueOf(value));
        }
    }

}
