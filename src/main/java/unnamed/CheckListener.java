package unnamed;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature;

/** Merged toggle-group listeners, told apart by kind. Kind 3: the text gravity. */
public final class CheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 3) {
            int gravity = checkedId == R.id.text_gravity_left ? Gravity.LEFT
                    : checkedId == R.id.text_gravity_right ? Gravity.RIGHT : Gravity.CENTER;
            ((CommTextGravityFeature) target).notifyStyle("text_gravity", gravity);
        }
    }
}
