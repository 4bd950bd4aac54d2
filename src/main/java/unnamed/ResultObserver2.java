package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 数据观察者接口
 */
public interface ResultObserver2<T> extends Observer<T> {
    // 被观察者有新的数据时执行
    void onNext(T result);

    // 观察者监听遇到异常
    void onError(Throwable e);

    // 观察者监听监听正常结束
    void onComplete();

    // 观察者建立订阅时回调
    void onSubscribe(Disposable disposable);
}
