/*
 * Passes at most count values from the source to the downstream observer, then completes it and
 * disposes the upstream. TakeObserver subscribes to the source and is also the Disposable handed
 * downstream, so dispose and isDisposed forward to the upstream subscription. A done flag makes
 * sure one terminal signal at most reaches downstream, and later values are dropped.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

/**
 * Take a fixed number of events.
 *
 * @param <T> the value type
 */
public final class ObservableTake<T> extends UpstreamObservable<T, T> {
    public final long count;

    public ObservableTake(Observable<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> observer) {
        // A new TakeObserver per subscription gives each subscriber its own remaining counter.
        TakeObserver<T> takeObserver = new TakeObserver<>(observer, count);
        source.subscribe(takeObserver);
    }

    public static final class TakeObserver<T> implements ResultObserver2<T>, Disposable {
        public final ResultObserver2<? super T> downstream;
        public long remaining;
        public Disposable upstream;
        public boolean done;

        public TakeObserver(ResultObserver2<? super T> downstream, long count) {
            this.downstream = downstream;
            this.remaining = count;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (done) {
                // An error that arrives after termination goes to RxErrorUtils.reportError instead
                // of reaching downstream a second time.
                RxErrorUtils.reportError(t);
            } else {
                done = true;
                upstream.dispose();
                downstream.onError(t);
            }
        }

        @Override
        public final void onNext(T value) {
            if (!done) {
                long r = remaining;
                // For count 2, the first value gives r = 2 and nr = 1 and is emitted. The second
                // gives r = 1 and nr = 0, is emitted, and completes. A negative count never passes
                // the r > 0 test, so nothing is emitted.
                long nr = remaining = r - 1;
                if (r > 0) {
                    // stop is taken before calling downstream so completion follows the final
                    // value exactly once.
                    boolean stop = nr == 0;
                    downstream.onNext(value);
                    if (stop) {
                        onComplete();
                    }
                }
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Only the first Disposable is accepted. It is stored before any downstream call so
            // that dispose() has something to act on.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // With count 0 the source is disposed at once, and downstream gets
                // EmptyDisposable.complete, an empty disposable followed by onComplete, instead of
                // this observer.
                if (remaining == 0) {
                    done = true;
                    d.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }
    }

}
