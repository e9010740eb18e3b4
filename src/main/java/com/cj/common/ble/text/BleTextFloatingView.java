/*
 * Keeps one process-wide floating view, an EnFloatingBleView, and shows it inside the content
 * FrameLayout of whichever Activity it is attached to. attachToContainer() stores a weak reference
 * to that container. add() creates the view once and puts it in the stored container, or, if the
 * view already exists, attach moves it there from its old parent. detach() takes it out of an
 * Activity, and remove() drops the view and posts its removal to the main thread.
 */
package com.cj.common.ble.text;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.imuxuan.floatingview.utils.EnContext;

import java.lang.ref.WeakReference;

public class BleTextFloatingView {
    /**
     * The reference is weak so a finished Activity's root view can be garbage collected; get() may
     * then return null.
     */
    private WeakReference<FrameLayout> mContainer;
    private FloatingMagnetView mEnFloatingView;

    public BleTextFloatingView remove() {
        final FloatingMagnetView view;
        // The field is swapped under the same lock used by ensureFloatingView(), so a later add()
        // sees null and builds a new view.
        synchronized (this) {
            view = mEnFloatingView;
            mEnFloatingView = null;
        }
        // Removal is posted to the main looper, so remove() may be called from any thread while
        // view changes stay on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null == view) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(view) && getContainer() != null) {
                    getContainer().removeView(view);
                }
            }
        });
        return this;
    }

    private FrameLayout getContainer() {
        if (mContainer == null) {
            return null;
        }
        return mContainer.get();
    }

    public BleTextFloatingView attachToContainer(Activity activity) {
        attach(getAcivityRoot(activity));
        return this;
    }

    private BleTextFloatingView attach(FrameLayout container) {
        // Without a view yet, only the container is remembered, so a later add() places the view
        // there.
        if (container == null || mEnFloatingView == null) {
            mContainer = new WeakReference<>(container);
            return this;
        }
        if (mEnFloatingView.getParent() == container) {
            return this;
        }
        // A View can have only one parent; adding it without first removing it from the old
        // Activity's root would throw IllegalStateException.
        if (mEnFloatingView.getParent() != null) {
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        container.addView(mEnFloatingView);
        return this;
    }


    private FrameLayout getAcivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        } else {
            try {
                // android.R.id.content is the FrameLayout holding the Activity's content views. A
                // failed lookup or cast returns null.
                return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance() call, and class
     * initialization makes that thread-safe.
     */
    private static class SingletonInstance {
        private static final BleTextFloatingView INSTANCE = new BleTextFloatingView();
    }

    public static BleTextFloatingView getInstance() {
        return SingletonInstance.INSTANCE;
    }


    public BleTextFloatingView add() {
        ensureFloatingView();
        return this;
    }

    /**
     * The lock stops two threads from creating two views. If no container is stored yet, the view
     * exists but appears only after attachToContainer().
     */
    private void ensureFloatingView() {
        synchronized (this) {
            if (mEnFloatingView != null) {
                return;
            }
            mEnFloatingView = new EnFloatingBleView(EnContext.get());
            addViewToWindow(mEnFloatingView);
        }
    }

    private void addViewToWindow(View view) {
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    public BleTextFloatingView detach(Activity activity) {
        detach(getAcivityRoot(activity));
        return this;
    }

    private BleTextFloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null) {
            // The view is removed only when it is attached to a window. The stored container is
            // then cleared if it is this one, so add() won't reuse it.
            if (container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
                container.removeView(mEnFloatingView);
            }
        }
        if (getContainer() == container) {
            mContainer = null;
        }

        return this;
    }

    /**
     * Takes effect only after add() has created the view; before that the listener is ignored.
     */
    public BleTextFloatingView listener(MagnetViewListener magnetViewListener) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }
}
