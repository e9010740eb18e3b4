/*
 * Base for data sources that load a result of type RESULT_DATA and report it to one listener. A
 * caller registers a listener first, then calls getData. The subclass reports its outcome through
 * notifyResultToListener or loadFail, which forward it to onSuccess or onFailure. The listener is
 * held through a WeakReference, so once it has been garbage-collected, reports are dropped without
 * error.
 */
package com.telbelia.sdb.fragments.staticsic.base;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * Model基类，其作用：如何获取数据
 *
 * @param <RESULT_DATA>
 */
public abstract class BaseModel<RESULT_DATA> {
    /**
     * 注册监听
     *
     * @param l 监听类
     */
    public void register(IBaseModelListener l) {
        // A null listener leaves any earlier registration in place, while a non-null one replaces
        // it, so only the latest listener is notified.
        if (l != null) {
            this.mReferenceIBaseModelListener = new WeakReference<IBaseModelListener>(l);
        }
    }

    protected WeakReference<IBaseModelListener> mReferenceIBaseModelListener;
    protected Gson gson;

    /**
     * 获取数据
     */
    public abstract void getData();

    public BaseModel() {
        if (gson == null) {
            gson = new Gson();
        }
    }

    @SuppressWarnings("unchecked")
    protected void notifyResultToListener(final RESULT_DATA list, boolean fromCache) {
        // get returns null once the listener has been collected, and in that case the result is
        // discarded.
        final IBaseModelListener l = mReferenceIBaseModelListener.get();
        if (l != null) {
            l.onSuccess(list);
        }
    }

    @SuppressWarnings("unchecked")
    protected void loadFail(final String msg) {
        final IBaseModelListener l = mReferenceIBaseModelListener.get();
        if (l != null) {
            l.onFailure(msg);
        }
    }

}
