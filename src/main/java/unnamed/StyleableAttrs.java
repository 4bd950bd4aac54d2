package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The attribute sets that the core widgets read by index (see res/values/attrs_ui.xml).
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    /** widthRatio, ratioMode, heightRatio. */
    public static final int[] RATIO_STYLEABLE = R.styleable.RatioLayout;

    /** The radius layouts' background, corner, gradient, border and dash attributes. */
    public static final int[] RADIUS_STYLEABLE = R.styleable.RadiusLayout;
    /**
     * The three names point to the same array, and any of them works with the RadiusLayout_
     * indices. The arrays are shared, not copied, so writing into one changes the styleable
     * itself.
     */
    public static final int[] RADIUS_LINEAR_LAYOUT = R.styleable.RadiusLayout;
    public static final int[] RadiusLayout = R.styleable.RadiusLayout;

    /** max, progress. */
    public static final int[] LEVEL_SEEK_BAR = R.styleable.LevelSeekBar;
}
