package observer;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * A request's subscriber: onSuccess with the answer, onError, and onFinish once it completes.
 */
public abstract class RequestObserver<T> extends DisposableSubscriber<T> {

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onFinish() {
    }
}
