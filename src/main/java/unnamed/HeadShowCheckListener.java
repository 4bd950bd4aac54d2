/*
 * Radio group listener that passes the style key show_head to the feature, with true when the
 * checked button is show_rb and false for any other checked id.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommHeadShowFeature;

/** Show or hide the head picture. */
public final class HeadShowCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CommHeadShowFeature feature;
    public final int kind;

    public HeadShowCheckListener(CommHeadShowFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        feature.notifyStyle("show_head", checkedId == R.id.show_rb);
    }
}
