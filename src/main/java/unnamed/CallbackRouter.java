package unnamed;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import java.io.File;

/** Merged list-item callbacks, told apart by kind: 2 a colour swatch, 3 a head picture. */
public final class CallbackRouter implements Mapper<Object> {
    public final int kind;
    public final Object target;

    public CallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        if (kind == 3) {
            // A saved head picture was tapped: it becomes the head.
            ((CommHeadPictureFeature) target).applyHead((File) item);
        } else if (kind == 2) {
            // A swatch of the colour list was tapped.
            ColorListPickerView picker = (ColorListPickerView) target;
            if (picker.listener != null) {
                picker.listener.onColorChanged(Color.parseColor(((ColorItem) item).color));
            }
        }
    }
}
