package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * An observer of one result, for a Single (onSuccess) or an Observable (onNext, onComplete); the
 * callbacks a caller leaves out do nothing.
 */
public interface ResultObserver<T> extends SingleObserver<T>, Observer<T> {

    /**
     * onSubscribe and onError have no defaults here and must always be implemented.
     */
    @Override
    default void onSuccess(T t) {
    }

    @Override
    default void onNext(T t) {
    }

    @Override
    default void onComplete() {
    }
}
