/*
 * Callback pair through which a model reports either a loaded result or an error message.
 */
package com.telbelia.sdb.fragments.staticsic.base;

/**
 * 异步加载接口监听
 *
 */
public interface IBaseModelListener<F> {

    void onSuccess(F data);

    void onFailure(String error);
}
