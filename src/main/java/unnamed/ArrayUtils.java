package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick-start items by id.
 */
public final class ArrayUtils {

    /** One item per id, in the order given; the item's kind is its id. */
    public static List<QuickItem> toQuickItems(String[] ids) {
        ArrayList<QuickItem> items = new ArrayList<>();
        for (String id : ids) {
            QuickItem item = new QuickItem(0);
            item.kind = Integer.parseInt(id.trim());
            items.add(item);
        }
        return items;
    }

    private ArrayUtils() {
    }
}
