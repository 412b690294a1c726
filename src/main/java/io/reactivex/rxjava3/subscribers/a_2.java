package io.reactivex.rxjava3.subscribers;

/**
 * The app's name for RxJava 3's {@link DisposableSubscriber}: the subscriber every HTTP call is
 * consumed with (onNext, onError, onComplete), kept as a Disposable by the presenters.
 */
public abstract class a_2<T> extends DisposableSubscriber<T> {
}
