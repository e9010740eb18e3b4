package com.cj.common.finalbase;

import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.example.lib_network.errorhandler.ExceptionHandle;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Hands a request's result to a MvvmDataObserver. The subscription is kept by the model (when
 * one is given), so cancelling the model ends the request. Errors arrive with a readable message.
 */
public class BaseObserver<T> implements Observer<T> {
    private final BaseMvvmModel model;
    private final MvvmDataObserver<T> mvvmDataObserver;

    public BaseObserver(BaseMvvmModel model, MvvmDataObserver<T> mvvmDataObserver) {
        this.model = model;
        this.mvvmDataObserver = mvvmDataObserver;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (model != null) {
            model.addDisposable(d);
        }
    }

    @Override
    public void onNext(T t) {
        mvvmDataObserver.onSuccess(t, false);
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
        mvvmDataObserver.onFailure(new Throwable(throwable.message, e));
    }

    @Override
    public void onComplete() {
    }
}
