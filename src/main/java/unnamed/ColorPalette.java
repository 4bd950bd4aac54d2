package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The colour list's swatches, and the named colour families they are drawn from. */
public final class ColorPalette {
    /** The swatches shown by every colour list; filled on first use. */
    public static final ArrayList<String> colors = new ArrayList<>();

    private ColorPalette() {
    }

    /** A family's shades, light to dark; an unknown name gives none. */
    public static List<String> named(String name) {
        // A null name throws NullPointerException, as any switch on a String does.
        switch (name) {
            case "red":
                // Each family gives three shades, its 200, 500 and 800. For red these are items 2,
                // 5 and 8 of ColorCache's "red".
                return Arrays.asList("#ef9a9a", "#f44336", "#c62828");
            case "orange":
                return Arrays.asList("#ffcc80", "#ff9800", "#ef6c00");
            case "teal":
                return Arrays.asList("#80cbc4", "#009688", "#00695c");
            case "blue":
                return Arrays.asList("#90caf9", "#2196f3", "#1565c0");
            case "purple":
                return Arrays.asList("#ce93d8", "#9c27b0", "#6a1b9a");
            case "brown":
                return Arrays.asList("#bcaaa4", "#795548", "#4e342e");
            case "blue_grey":
                return Arrays.asList("#b0bec5", "#607d8b", "#37474f");
            case "grey":
                return Arrays.asList("#eeeeee", "#9e9e9e", "#424242");
            default:
                // A new modifiable list. The family lists above are fixed-size and reject add and
                // remove.
                return new ArrayList<>();
        }
    }
}
