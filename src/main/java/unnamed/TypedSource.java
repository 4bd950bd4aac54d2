package unnamed;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An RxJava Observer whose subscription may be left unused, as the check-in screens write it.
 */
public interface TypedSource<T> extends Observer<T> {
    /**
     * Implementations may be handed a null Disposable.
     */
    @Override
    void onSubscribe(@Nullable Disposable d);
}
