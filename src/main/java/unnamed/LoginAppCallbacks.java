package unnamed;

import android.content.Context;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a server answer, told apart by kind. Kind 8: through ResponseMapper.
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
        // kind and context are not read here: every value goes through ResponseMapper, whatever
        // the kind.
        return ResponseMapper.INSTANCE.apply(value);
    }
}
