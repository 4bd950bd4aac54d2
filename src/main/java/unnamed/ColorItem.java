package unnamed;

/** One swatch of the colour list: a colour string that Color.parseColor reads. */
public final class ColorItem {
    /**
     * "#" plus six hex digits as ColorEntry builds it, e.g. "#ef9a9a".
     */
    public String color;
}
