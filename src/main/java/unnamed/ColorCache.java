/*
 * Builds a static lookup, when the class loads, from a colour family tag to its ColorEntry. Each
 * entry is parsed from a space-separated string of ten six-digit hex shades, which ColorEntry
 * turns into "#"-prefixed ColorItem strings. The private constructor leaves the map as the only
 * way to use the class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The colour families that the heat-map and style options name by their tag. */
public final class ColorCache {
    /**
     * Keys are lowercase tags with underscores, such as "blue_grey". A tag that is not listed
     * here, for example "grey", makes get return null.
     */
    public static final Map<String, ColorEntry> colors = new HashMap<>();

    static {
        colors.put("red", new ColorEntry("ffebee ffcdd2 ef9a9a e57373 ef5350 f44336 e53935 d32f2f c62828 b71c1c"));
        colors.put("purple", new ColorEntry("f3e5f5 e1bee7 ce93d8 ba68c8 ab47bc 9c27b0 8e24aa 7b1fa2 6a1b9a 4a148c"));
        colors.put("blue", new ColorEntry("e3f2fd bbdefb 90caf9 64b5f6 42a5f5 2196f3 1e88e5 1976d2 1565c0 0d47a1"));
        colors.put("teal", new ColorEntry("e0f2f1 b2dfdb 80cbc4 4db6ac 26a69a 009688 00897b 00796b 00695c 004d40"));
        colors.put("green", new ColorEntry("e8f5e9 c8e6c9 a5d6a7 81c784 66bb6a 4caf50 43a047 388e3c 2e7d32 1b5e20"));
        colors.put("orange", new ColorEntry("fff3e0 ffe0b2 ffcc80 ffb74d ffa726 ff9800 fb8c00 f57c00 ef6c00 e65100"));
        colors.put("brown", new ColorEntry("efebe9 d7ccc8 bcaaa4 a1887f 8d6e63 795548 6d4c41 5d4037 4e342e 3e2723"));
        colors.put("blue_grey", new ColorEntry("eceff1 cfd8dc b0bec5 90a4ae 78909c 607d8b 546e7a 455a64 37474f 263238"));
    }

    /**
     * Private, because the class holds only the static map.
     */
    private ColorCache() {
    }
}
