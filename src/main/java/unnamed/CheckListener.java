package unnamed;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature;
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature;
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature;
import com.jalnezo.widget.time.feature.ListTimeSortFeature;

/** Merged toggle-group listeners, told apart by kind. Kind 1: the first template toggle; kind 3: the text gravity; kind 4: the countdown list's sort order; kind 5: the sentence's auto update. */
public final class CheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * target's type must match kind, or the cast in onCheckedChanged throws. A kind not handled
     * there does nothing.
     */
    public final Object target;
    public final int kind;

    /** Kind 1: the first template toggle, "boolean_1" true for show. */
    public CheckListener(CommTemplateBoolean1Feature target, WidgetStyle style) {
        this(target, 1);
    }

    public CheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 1) {
            // Any other checked id leaves the style unchanged.
            if (checkedId == R.id.template_boolean1_show_rb) {
                ((CommTemplateBoolean1Feature) target).notifyStyle("boolean_1", true);
            } else if (checkedId == R.id.template_boolean1_hide_rb) {
                ((CommTemplateBoolean1Feature) target).notifyStyle("boolean_1", false);
            }
        } else if (kind == 6) {
            ((com.jalnezo.widget.news.feature.RssLoadImgFeature) target).notifyStyle("rss_load_picture", checkedId == R.id.rb_load);
        } else if (kind == 3) {
            // Any id other than left or right gives centre.
            int gravity = checkedId == R.id.text_gravity_left ? Gravity.LEFT
                    : checkedId == R.id.text_gravity_right ? Gravity.RIGHT : Gravity.CENTER;
            ((CommTextGravityFeature) target).notifyStyle("text_gravity", gravity);
        } else if (kind == 5) {
            ((OneAutoUpdateFeature) target).notifyStyle("auto_update", checkedId == R.id.auto_rb);
        } else if (kind == 4) {
            // the countdown list's sort order, "comm_sort" true for ascending
            ((ListTimeSortFeature) target).notifyStyle("comm_sort", checkedId == R.id.asc);
        }
    }
}
