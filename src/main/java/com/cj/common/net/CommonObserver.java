/*
 * Each onNext item goes to onSuccessed, and onError passes on only ExceptionHandle's message. The
 * Disposable is not kept, so nothing here can cancel the request. A stream that completes without
 * items calls neither callback.
 */
package com.cj.common.net;

import com.example.lib_network.errorhandler.ExceptionHandle;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Hands a request's response to a CommonNetCallback, and any error as a readable message.
 */
public class CommonObserver<T> implements Observer<T> {
    private final CommonNetCallback<T> callback;

    public CommonObserver(CommonNetCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        callback.onSuccessed(t);
    }

    @Override
    public void onError(Throwable e) {
        callback.onFailed(ExceptionHandle.handleException(e).message);
    }

    @Override
    public void onComplete() {
    }
}
