package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;

/** Merged toggle-group listeners, told apart by kind. Kind 3: square or normal shape. */
public final class Analog2222CheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The target is BaseFeature for kind 1 and CommSquareFeature for kind 3. A mismatch fails the
     * cast.
     */
    public final Object target;
    public final int kind;

    public Analog2222CheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Kind 1: the 2222 clock's light (analog) style, on when "show" is checked.
        if (kind == 1) {
            ((BaseFeature) target).notifyStyle("analog_2222_style", checkedId == R.id.clock_style_1111_show_rb);
        }
        // Only the square button gives true; any other checked id sends false, the normal shape.
        if (kind == 3) {
            ((CommSquareFeature) target).notifyStyle("shape_type", checkedId == R.id.square_rb);
        }
    }
}
