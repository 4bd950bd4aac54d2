package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One Material colour family: its ten shades, 50 to 900, light to dark. */
public final class ColorEntry {
    public final List<ColorItem> items = new ArrayList<>();

    public ColorEntry(String shades) {
        // Splits on single spaces and keeps the order: "ffebee" becomes "#ffebee" at index 0, the
        // lightest.
        for (String shade : shades.split(" ")) {
            ColorItem item = new ColorItem();
            item.color = "#" + shade;
            items.add(item);
        }
    }
}
