/*
 * Holds the schedulers the app's Rx chains use, and as an instance moves any stream's results onto
 * the Android main thread. The version check is one example: it subscribes on io and observes on
 * mainThread().
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.MaybeTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * The app's Rx schedulers: the main thread for results, io for requests and disk work.
 * An instance moves the results of any stream onto the main thread.
 */
public final class ObserveOnTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, FlowableTransformer<T, T>, CompletableTransformer {
    public static final Scheduler io = Schedulers.io();
    /**
     * IO, network, worker and WORKER are the same io scheduler under other names, so work sent to
     * any of them shares one thread pool.
     */
    public static final Scheduler IO = io;
    public static final Scheduler network = io;
    public static final Scheduler worker = io;
    public static final Scheduler WORKER = io;
    /**
     * computation is a separate pool sized for CPU-bound work, not for blocking calls.
     */
    public static final Scheduler computation = Schedulers.computation();

    /**
     * Fetched on each call rather than kept in a field; main, mainScheduler and uiThread all
     * return this same scheduler.
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler mainScheduler() {
        return mainThread();
    }

    public static Scheduler uiThread() {
        return mainThread();
    }

    /**
     * A new instance on each call; it holds no state, so one instance could serve many streams.
     */
    public static <T> ObserveOnTransformer<T> create() {
        return new ObserveOnTransformer<>();
    }

    /**
     * Only observeOn is applied, so the thread the upstream runs on stays as the caller set it;
     * only emissions and terminal events move to the main thread.
     */
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.observeOn(mainThread());
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.observeOn(mainThread());
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.observeOn(mainThread());
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.observeOn(mainThread());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.observeOn(mainThread());
    }
}
