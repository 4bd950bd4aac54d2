/*
 * A bottom sheet dialog that holds a presenter reference and a static set shared by every
 * instance; it adds no behavior beyond the BottomSheetDialog constructor.
 */
package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;

import java.util.HashSet;

public final class PickerDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public static final HashSet registry = new HashSet<>();
    public CommBgPictureFeature presenter;

    public PickerDialog(Context context, int i) {
        super(context, i);
    }
}
