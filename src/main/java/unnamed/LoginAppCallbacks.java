package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.extend.HandleException;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

/**
 * Maps a server answer, told apart by kind. Kind 8: an HTTP 200 answer with code 0 passes as its
 * body; a refusal throws with the server's message, an HTTP error with its body.
 */
public final class LoginAppCallbacks implements Function<Object, Object> {
    public final int kind;
    public final Context context;

    public LoginAppCallbacks(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object apply(Object value) {
        Response<?> response = (Response<?>) value;
        BaseResp body = (BaseResp) response.body();
        if (response.code() != 200 || body == null) {
            throw new HandleException(response.errorBody());
        }
        if (body.getCode() != 0) {
            throw new RuntimeException(body.getMsg());
        }
        return body;
    }
}
