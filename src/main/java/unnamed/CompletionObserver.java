/*
 * Callbacks for work that completes or fails, plus a disposable handle.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface CompletionObserver {
    void onComplete();

    void onError(Throwable throwable);

    void onSubscribe(Disposable disposable);
}
