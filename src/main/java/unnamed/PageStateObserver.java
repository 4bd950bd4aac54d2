/*
 * One observer class serves several pages: the owner and the kind fixed at construction decide
 * what onChanged does with a new value.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;

/** A page's loaded data, told apart by kind. Kind 0: the purchase screen's goods. */
public final class PageStateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public PageStateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Null is skipped because the state holds null until the answer loads; any kind other than
        // 0 does nothing.
        if (kind == 0 && value != null) {
            PurchaseActivity.bindGoods((PurchaseActivity) owner, ((GoodsListRespBody) value).getData());
        }
    }
}
