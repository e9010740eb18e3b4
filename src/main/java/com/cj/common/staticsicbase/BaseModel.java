/*
 * Base for a data source that fetches data in getData and reports the result to one listener. It
 * holds that listener through a WeakReference, so registering does not keep it alive, and a
 * collected listener silently receives nothing. register must run before notifyResultToListener or
 * loadFail, because both read the reference, which is null until then.
 */
package com.cj.common.staticsicbase;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public abstract class BaseModel<RESULT_DATA> {

    protected Gson gson;

    /**
     * A null listener keeps any listener registered earlier; a new one replaces the old.
     */
    public  void register( IBaseModelListener listener){
        if(listener!=null){
            mReferenceIBaseModelListener=new WeakReference<>(listener);
        }

    }

    protected WeakReference<IBaseModelListener> mReferenceIBaseModelListener;

    public abstract void getData();

    /**
     * Creates the Gson instance up front so subclass constructors and getData can use it.
     */
    public BaseModel(){
        initData();
    }

    private void initData() {
        if(gson==null){
            gson=new Gson();
        }
    }

    /**
     * 将成功事件传递给Listener
     */
    protected void notifyResultToListener(RESULT_DATA memberInfo, boolean isClearMessageWhenlistenerNull) {
        IBaseModelListener listener = mReferenceIBaseModelListener.get();

        if (listener != null) {
            listener.onSuccess(memberInfo);
        }
    }

    /**
     * 将失败事件传递给Listener
     * @param messageValue 失败信息
     */
    protected void loadFail(String messageValue) {
        IBaseModelListener listener = mReferenceIBaseModelListener.get();

        if (listener != null) {
            listener.onFailure(messageValue);
        }
    }
}
