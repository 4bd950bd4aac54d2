package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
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
