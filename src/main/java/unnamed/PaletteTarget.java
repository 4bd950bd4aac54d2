package unnamed;

import androidx.palette.graphics.Target;

/**
 * AndroidX Palette's targets under the names the widgets use. The music widgets try a cover's
 * swatches in one order, vibrant before muted, each under its own names for the steps
 * (PRIMARY to QUINARY, FIRST to FIFTH).
 */
public final class PaletteTarget {
    public static final Target LIGHT_VIBRANT = Target.LIGHT_VIBRANT;
    public static final Target VIBRANT = Target.VIBRANT;
    public static final Target DARK_VIBRANT = Target.DARK_VIBRANT;
    public static final Target LIGHT_MUTED = Target.LIGHT_MUTED;
    public static final Target MUTED = Target.MUTED;
    public static final Target DARK_MUTED = Target.DARK_MUTED;

    /**
     * The order runs vibrant, dark vibrant, light vibrant, muted, then dark muted. LIGHT_MUTED is
     * not in it.
     */
    public static final Target PRIMARY = VIBRANT;
    public static final Target SECONDARY = DARK_VIBRANT;
    public static final Target TERTIARY = LIGHT_VIBRANT;
    public static final Target QUATERNARY = MUTED;
    public static final Target QUINARY = DARK_MUTED;

    /**
     * FIRST to FIFTH are the same targets as PRIMARY to QUINARY, so either name set gives the same
     * swatch.
     */
    public static final Target FIRST = PRIMARY;
    public static final Target SECOND = SECONDARY;
    public static final Target THIRD = TERTIARY;
    public static final Target FOURTH = QUATERNARY;
    public static final Target FIFTH = QUINARY;

    private PaletteTarget() {
    }
}
