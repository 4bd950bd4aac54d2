/*
 * Animatable property that fades every direct child of a ViewGroup together, keeping the last
 * value set in a view tag so that reads return it.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA =
            new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }

    public Float get(ViewGroup viewGroup) {
        // The tag is the only record of the value, so a group never set through this property
        // reads as fully opaque, 1f.
        Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        if (alpha != null) {
            return alpha;
        }
        return 1f;
    }

    public void set(ViewGroup viewGroup, Float alpha) {
        float alphaValue = alpha;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            viewGroup.getChildAt(i).setAlpha(alphaValue);
        }
    }
}
