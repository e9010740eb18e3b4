/*
 * Base presenter that holds its Context view through a weak reference, so the presenter does not
 * keep the view alive. Subclasses call attachView, set up their fields in createFiled, then use
 * getView or showToast until detachView.
 */
package com.cj.common.activitys.base;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePersenter<T extends Context> {


    public interface InterView {
        void onDoSomething();
    }

    public interface InterPresenter {
        void doSomething();
    }

    protected Reference<T> mViewRef;


    protected abstract void createFiled();


    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
        // Runs after mViewRef is set, so subclasses may call getView inside createFiled.
        createFiled();
    }

    protected T getView() {
        // Throws if the view was never attached or was detached; returns null once the view is
        // collected.
        return mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }


    /**
     * 解綁
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    protected void showToast(String message) {
        if (isViewAttached()) {
            Toast.makeText(getView(), message, Toast.LENGTH_SHORT).show();
        }

    }


}
