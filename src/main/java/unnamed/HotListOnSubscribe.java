/*
 * Single source that runs the hot-list request synchronously on the subscribing thread. It fails
 * the emitter on an HTTP error, a missing body, a nonzero result code or missing data, and
 * otherwise stores the data in HotDataSource before emitting it.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp;
import com.jalnezo.comm.widget.global.extend.HandleException;

import java.util.List;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import retrofit2.Response;

/**
 * Fetches the hot lists of the given sources from the app's server (login needed) and keeps them
 * in HotDataSource.
 */
public final class HotListOnSubscribe implements SingleOnSubscribe<AllInOneHotResp.DataDTO> {
    private final List<?> types;

    public HotListOnSubscribe(List<?> types) {
        this.types = types;
    }

    @Override
    public void subscribe(SingleEmitter<AllInOneHotResp.DataDTO> emitter) throws Exception {
        // The comma-joined key is both the request argument and the storage key, so a later
        // HotDataSource.fetch with the same list finds this data.
        String key = HotDataSource.convert(types);
        Response<AllInOneHotResp> response = MihoyoApiHolder.api.hotList(key).execute();
        AllInOneHotResp body = response.body();
        if (!response.isSuccessful() || body == null) {
            emitter.onError(new HandleException(response.errorBody()));
            return;
        }
        if (body.getCode() != 0 || body.getData() == null) {
            emitter.onError(new Exception(body.getMsg()));
            return;
        }
        HotDataSource.save(key, body.getData());
        emitter.onSuccess(body.getData());
    }
}
