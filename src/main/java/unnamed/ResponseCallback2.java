package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;

/** A single answer's observer. */
public interface ResponseCallback2 extends SingleObserver<Object> {
}
