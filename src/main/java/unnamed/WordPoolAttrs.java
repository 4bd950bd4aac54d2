package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * WordPoolLayout's attributes, in the order its code reads them: words, separator, item layout,
 * horizontal and vertical spacing, the item's text view id and the most lines shown.
 */
public final class WordPoolAttrs {
    /**
     * The same array object as R.styleable.WordPoolLayout, so its order is the styleable's order.
     */
    public static final int[] ATTRS = R.styleable.WordPoolLayout;
}
