package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;

/** What a Single hands its one result or its error to. */
public interface SingleResultObserver<T> extends SingleObserver<T> {
}
