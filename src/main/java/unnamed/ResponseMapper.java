package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.extend.HandleException;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Maps a server answer: an HTTP 200 answer with code 0 passes as its body; a refusal throws with
 * the server's message, an HTTP error with its body.
 */
public final class ResponseMapper implements Function<Object, Object> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();
    public static final ResponseMapper instance = INSTANCE;
    // where requests run
    public static final Scheduler ioScheduler = Schedulers.io();
    /**
     * IOScheduler and io are aliases of ioScheduler, the same instance.
     */
    public static final Scheduler IOScheduler = ioScheduler;
    public static final Scheduler io = ioScheduler;

    @Override
    public Object apply(Object value) {
        // The value must be a Retrofit Response whose body is a BaseResp; anything else throws
        // ClassCastException.
        Response<?> response = (Response<?>) value;
        BaseResp body = (BaseResp) response.body();
        // Only status 200 passes; other 2xx codes are errors too. A 200 with an empty body has no
        // error body, so HandleException gets null.
        if (response.code() != 200 || body == null) {
            throw new HandleException(response.errorBody());
        }
        // 0 is the only success code; any other throws with the message, which may be null.
        if (body.getCode() != 0) {
            throw new RuntimeException(body.getMsg());
        }
        return body;
    }
}
