package com.calreren.ztb.common.http.response;

import com.calreren.ztb.common.bean.AuthExpiredResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Subscriber for calls that check the organisation's authorisations (used with
 * RxTransformers.strictDataTransformer): an AuthExpiredResult whose code is 6001 (main manager),
 * 6002 (group manager) or another 6xxx code, as data of the answer or of its ZTBApiException,
 * means an authorisation has expired and goes to _onAuthExpired; other data goes to _onNext; any
 * other failure goes to _onError with the text to show.
 */
public abstract class ZTBAuthSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        if (isAuthExpired(t)) {
            _onAuthExpired((AuthExpiredResult) t);
        } else {
            _onNext(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof ZTBApiException && isAuthExpired(((ZTBApiException) t).getData())) {
            _onAuthExpired((AuthExpiredResult) ((ZTBApiException) t).getData());
        } else {
            _onError(ZTBExceptionHelper.handleException(t));
        }
    }

    /** An AuthExpiredResult whose own code is a 6xxx code (6001, 6002, ...). */
    private static boolean isAuthExpired(Object data) {
        if (!(data instanceof AuthExpiredResult)) {
            return false;
        }
        String code = ((AuthExpiredResult) data).getCode();
        return code != null && code.length() == 4 && code.startsWith("6");
    }

    @Override
    public void onComplete() {
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String message);

    public abstract void _onAuthExpired(AuthExpiredResult result);
}
