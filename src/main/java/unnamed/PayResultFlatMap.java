package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.jalnezo.comm.widget.global.app.bean.PayOrderResp;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/** Pays an Alipay order with the Alipay SDK; the result is its map (resultStatus, result, memo). */
public final class PayResultFlatMap implements Function<Object, ObservableSource<Object>> {
    public final Activity activity;

    public PayResultFlatMap(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<Object> apply(Object order) {
        // payV2 returns only once the payment ends, on the thread that subscribes. Any order that
        // is not a PayOrderResp fails the cast.
        return Observable.just(new PayTask(activity).payV2(((PayOrderResp) order).getData(), true));
    }
}
