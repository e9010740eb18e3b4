/*
 * Callback telling whether a BaseMvvmModel submission succeeded, with optional strings, or failed
 * with a message.
 */
package com.cj.common.finalbase.mvvm.model;

public interface IBaseUploadListener {
    void onSubmitSuccess(BaseMvvmModel model, String... strings);

    void onSubmitFailed(BaseMvvmModel model, String message);
}
