/*
 * Callback through which a model reports a result of type F or a failure message.
 */
package com.cj.common.staticsicbase;

public interface IBaseModelListener<F> {
    void onSuccess(F object);
    void onFailure(String messageValue);

}
