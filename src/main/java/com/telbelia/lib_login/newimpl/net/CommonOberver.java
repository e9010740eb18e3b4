/*
 * Adapts an RxJava Observer to a CommonNetListener: the subscription goes into the listener's
 * list, each emitted value goes to successCallback, and any error becomes a message string for
 * errorCallback.
 */
package com.telbelia.lib_login.newimpl.net;

import com.example.lib_network.errorhandler.ExceptionHandle;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CommonOberver<DATA> implements Observer<DATA> {
    private CommonNetListener netListener;

    public CommonOberver(CommonNetListener<DATA> netListener) {
        this.netListener = netListener;
    }


    @Override
    public void onSubscribe(Disposable d) {
        netListener.getRxmanager().add(d);
    }

    @Override
    public void onNext(DATA bean) {
        netListener.successCallback(bean);
    }

    @Override
    public void onError(Throwable e) {
        // Errors already of the response throwable type keep their own message; any other
        // throwable is first wrapped with the code 1000, so errorCallback gets a message from the
        // same class in both branches.
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            //业务异常（not 0）、网路异常处理
            ExceptionHandle.ResponeThrowable responeThrowable = (ExceptionHandle.ResponeThrowable) e;
            netListener.errorCallback(responeThrowable.message);
        } else {
            //未知异常处理
            netListener.errorCallback(new ExceptionHandle.ResponeThrowable(e, 1000).message);
        }
    }

    @Override
    public void onComplete() {
        // Completion only empties the list; it does not dispose the subscriptions it held.
        netListener.getRxmanager().clear();
    }
}
