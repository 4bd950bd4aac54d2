package unnamed;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature;

/** Where the square sits: top-left, centre or bottom-right. */
public final class SquareGravityListener implements RadioGroup.OnCheckedChangeListener {
    public final CommAndroidSquareGravityFeature feature;
    public final WidgetStyle style;

    public SquareGravityListener(CommAndroidSquareGravityFeature feature, WidgetStyle style) {
        this.feature = feature;
        this.style = style;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id but the two corner buttons gives CENTER, including -1 when the group is cleared.
        int gravity = checkedId == R.id.android_top_let_rb ? Gravity.LEFT | Gravity.TOP
                : checkedId == R.id.android_bottom_right_rb ? Gravity.RIGHT | Gravity.BOTTOM : Gravity.CENTER;
        // The older index key is read first, so it goes once a gravity is chosen.
        feature.getStyle().remove("square_gravity");
        // Stored under the newer key as Gravity flags, for example LEFT | TOP.
        feature.notifyStyle("android_square_gravity", gravity);
    }
}
