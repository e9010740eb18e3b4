/*
 * Callbacks mirroring an RxJava Observer; startTimeDownCut forwards each countdown event to them
 * unchanged.
 */
package com.cj.common.utils;

import io.reactivex.disposables.Disposable;

public interface TimeCutDownListener {
    void onComplete();

    void onSubscribe(Disposable d);

    void onNext(Object value);

    void onError(Throwable e);
}
