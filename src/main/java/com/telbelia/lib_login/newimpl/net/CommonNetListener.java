/*
 * Base callback for a network request: subclasses supply the success and error handlers, and the
 * list collects subscriptions that an observer registers.
 */
package com.telbelia.lib_login.newimpl.net;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求回调相关方法
 *
 */
public abstract class CommonNetListener<DATA> {
    private List<Disposable> rxmanager = new ArrayList<>();

    public List<Disposable> getRxmanager() {
        return rxmanager;
    }

    public abstract void successCallback(DATA bean);

    public abstract void errorCallback(String msg);
}
