/*
 * Reports the outcome of an update: success with any number of strings, or failure with an error
 * text.
 */
package com.cj.common.finalbase.mvvm.model;

public interface IUpdateStateListener {
    void onSuccess(String... strings);

    void onFail(String error);
}
