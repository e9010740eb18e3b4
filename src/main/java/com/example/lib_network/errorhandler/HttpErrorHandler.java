/*
 * Turns any upstream error into an Rx error stream carrying the exception that
 * ExceptionHandle.handleException builds from it.
 */
package com.example.lib_network.errorhandler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * @description 网络异常统一处理
 */
public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
