package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Quick-start items by id.
 */
public final class ArrayUtils {

    /** Schemes offered on the custom scheme screen besides the user's own. */
    public static final LinkedList<SchemeStore.CustomScheme> builtinSchemes = new LinkedList<>(Arrays.asList(
            new SchemeStore.CustomScheme("微信扫一扫", "wechat-scan"),
            new SchemeStore.CustomScheme("微信付款码", "wechat-pay-code"),
            new SchemeStore.CustomScheme("支付宝扫一扫", "alipayqr://platformapi/startapp?saId=10000007"),
            new SchemeStore.CustomScheme("支付宝付款码", "alipays://platformapi/startapp?appId=20000056")));

    /**
     * Every quick-start item by kind, in the order the editor offers them: its title, the app it
     * needs (subtitle) and its icon (count). The kinds are those PinyinHelper.openApp launches.
     */
    private static final LinkedHashMap<Integer, QuickItem> allItems = new LinkedHashMap<>();

    /** The items a quick-start widget shows before the user picks its own. */
    public static final LinkedHashMap<Integer, QuickItem> defaultIds = new LinkedHashMap<>();

    static {
        // allItems keeps insertion order, so these four lead the editor's list.
        put(3, "微信扫一扫", "微信", R.drawable.quick_item_wechat);
        put(4, "微信付款码", "微信", R.drawable.quick_item_wechat);
        put(1, "支付宝扫一扫", "支付宝", R.drawable.quick_item_alipay);
        put(2, "支付宝付款码", "支付宝", R.drawable.quick_item_alipay);
        // This has to come after the four puts because it reads them back. Both maps hold the same
        // QuickItem objects.
        for (int kind : new int[]{3, 4, 1, 2}) {
            defaultIds.put(kind, allItems.get(kind));
        }
        put(23, "云闪付扫一扫", "云闪付", R.drawable.quick_item_upwallet);
        put(24, "云闪付付款码", "云闪付", R.drawable.quick_item_upwallet);
        put(31, "微信小程序", "微信", R.drawable.quick_item_wechat);
        put(15, "微博热门", "微博", R.drawable.quick_item_weibo);
        put(17, "音乐电台", "网易云音乐", R.drawable.quick_item_music);
        // The other Alipay entries open a mini-app by its id, which is their title here.
        int[] alipayKinds = {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 18, 19, 20, 25, 26, 27, 28, 29, 30};
        String[] alipayIds = {"60000002", "66666674", "20000754", "60000155", "200011235",
                "2018051660134749", "20000199", "20000032", "20000778", "20000168", "20000193",
                "20000120", "68687009", "68687564", "20000178", "20000150", "68687742", "68687599",
                "68687328"};
        for (int i = 0; i < alipayKinds.length; i++) {
            // e.g. kind 5 gets the title "支付宝 60000002".
            put(alipayKinds[i], "支付宝 " + alipayIds[i], "支付宝", R.drawable.quick_item_alipay);
        }
    }

    private static void put(int kind, String title, String app, int icon) {
        QuickItem item = new QuickItem(title, app, icon);
        item.kind = kind;
        // A repeated kind replaces the item but keeps its first place in the order.
        allItems.put(kind, item);
    }

    /** The items of the given kinds, in the order given; unknown kinds are left out. */
    public static ArrayList<QuickItem> getUseItems(String... ids) {
        ArrayList<QuickItem> items = new ArrayList<>();
        for (String id : ids) {
            try {
                // Ids are kind numbers as text and are trimmed, so " 3" gives kind 3. Non-numbers
                // and unknown kinds are skipped, and a repeated id adds the item twice.
                QuickItem item = allItems.get(Integer.parseInt(id.trim()));
                if (item != null) {
                    items.add(item);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return items;
    }

    public static ArrayList<QuickItem> asArrayList(String[] ids) {
        return getUseItems(ids);
    }

    public static List<QuickItem> toQuickItems(String[] ids) {
        return getUseItems(ids);
    }

    public static ArrayList<QuickItem> getAllQuickItems() {
        // Each call makes a new list, but the items themselves are shared.
        return new ArrayList<>(allItems.values());
    }

    public static ArrayList<QuickItem> getQuickStartItems() {
        return new ArrayList<>(defaultIds.values());
    }

    private ArrayUtils() {
    }
}
