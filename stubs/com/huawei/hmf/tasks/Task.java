// Stand-in for Huawei's asynchronous task (com.huawei.hmf.tasks, not served). The only tasks the
// stand-ins hand out have already failed: success listeners are never called, failure listeners
// get the exception as soon as they are added.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        listener.onFailure(exception);
        return this;
    }
}
