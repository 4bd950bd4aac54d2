package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;

/** Merged toggle-group listeners, told apart by kind. Kind 3: square or normal shape. */
public final class Analog2222CheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public Analog2222CheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 3) {
            ((CommSquareFeature) target).notifyStyle("shape_type", checkedId == R.id.square_rb);
        }
    }
}
