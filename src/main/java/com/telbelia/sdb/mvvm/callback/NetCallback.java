/*
 * Callback pair for a request: parsed result on success, message on failure.
 */
package com.telbelia.sdb.mvvm.callback;

public interface NetCallback<T> {
    void succeeded(T t);

    void fail(String msg);
}
