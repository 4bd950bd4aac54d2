package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommSortFeature;

/** Merged toggle-group listeners, told apart by kind. Kind 2: the sort order, "comm_sort" true for ascending. */
public final class Analog1111CheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The target is cast per kind: BaseFeature for 1, 5 and 6, CommSortFeature for 2. A wrong
     * pairing throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public Analog1111CheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Kind 1: the 1111 clock's light (analog) style, on when "show" is checked.
        if (kind == 1) {
            ((BaseFeature) target).notifyStyle("analog_1111_style", checkedId == R.id.clock_style_1111_show_rb);
        }
        // Kind 5: the lyrics action, 0 to refresh and 1 to open the lyrics manager.
        if (kind == 5) {
            ((BaseFeature) target).notifyStyle("lyrics_action", checkedId == R.id.manager ? 1 : 0);
        }
        // Kind 6: the RSS widget's action bar, shown when "show" is checked.
        if (kind == 6) {
            ((BaseFeature) target).notifyStyle("rss_show_action_bar", checkedId == R.id.show_rb);
        }
        // Any other checked id in the sort group sends nothing.
        if (kind == 2) {
            if (checkedId == R.id.asc) {
                ((CommSortFeature) target).notifyStyle("comm_sort", true);
            } else if (checkedId == R.id.desc) {
                ((CommSortFeature) target).notifyStyle("comm_sort", false);
            }
        }
    }
}
