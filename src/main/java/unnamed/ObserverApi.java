package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;

/** A single answer's observer. */
public interface ObserverApi extends MaybeObserver<Object> {
}
