/*
 * Receives a typed response with an isTokenSame flag on success, or the Throwable on failure.
 */
package com.cj.common.finalbase.mvvm.model;

public interface MvvmDataObserver<F> {

    void onSuccess(F response, boolean isTokenSame);

    void onFailure(Throwable throwable);
}
