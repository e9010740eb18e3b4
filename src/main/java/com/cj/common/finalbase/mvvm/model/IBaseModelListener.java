/*
 * Callback for a BaseMvvmModel load, giving the data or an error message, plus optional paging
 * results.
 */
package com.cj.common.finalbase.mvvm.model;

public interface IBaseModelListener<DATA> {
    void onLoadSuccess(BaseMvvmModel model, DATA data, PagingResult... results);

    void onLoadFail(BaseMvvmModel model, String error, PagingResult... results);
}
