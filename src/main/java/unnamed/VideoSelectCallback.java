/*
 * Turns a server payment order into a WeChat Pay request. apply reads prepayId, nonceStr and
 * timeStamp from the order's JSON data, records the order as pending on WXPayEntryActivity, then
 * sends the request and emits sendReq's boolean as a one-item Observable.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnezo.comm.widget.global.app.bean.PayOrderResp;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Hands a WeChat Pay order to WeChat; the answer reaches WXPayEntryActivity. Emits whether WeChat
 * took the request.
 */
public final class VideoSelectCallback implements Function<Object, ObservableSource<Boolean>> {
    public final PurchaseActivity activity;

    public VideoSelectCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<Boolean> apply(Object value) {
        PayOrderResp order = (PayOrderResp) value;
        // getData must hold a JSON object; if a field is missing, get returns null and the
        // getAsString call below throws.
        JsonObject data = JsonParser.parseString(order.getData()).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = WXAPI.getAppID(activity);
        req.prepayId = data.get("prepayId").getAsString();
        req.nonceStr = data.get("nonceStr").getAsString();
        req.timeStamp = data.get("timeStamp").getAsString();
        req.packageValue = "Sign=WXPay";
        // Set before sendReq so the pending order is already in place when the payment result is
        // handled.
        WXPayEntryActivity.pendingPurchaseHolder = new PendingPurchase(activity, order.getOrderId());
        return Observable.just(WXAPI.create(activity).sendReq(req));
    }
}
