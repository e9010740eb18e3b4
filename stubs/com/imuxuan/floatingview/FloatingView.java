// Stand-in for FloatingView (com.imuxuan.floatingview): keeps one FloatingMagnetView for the process, made from
// a layout with the given layout parameters, shows it in the content frame of the activity that attaches it (until
// it detaches), and removes it again.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.imuxuan.floatingview.utils.EnContext;

public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();
    private FloatingMagnetView floatingView;
    private int layoutId;
    /**
     * These defaults leave the view at the frame's top-left, while the library's defaults place it
     * at the bottom start with margins.
     */
    private ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private MagnetViewListener magnetViewListener;
    /**
     * Kept as a strong reference until detach clears it, while the library keeps its container
     * only through a weak reference.
     */
    private FrameLayout container;

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView customView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        if (floatingView != null) {
            floatingView.setLayoutParams(layoutParams);
        }
        return this;
    }

    public synchronized FloatingView add() {
        if (floatingView == null) {
            floatingView = new FloatingMagnetView(EnContext.get());
            // Without a layout id the view stays empty here, while the library shows its own
            // default icon layout.
            if (layoutId != 0) {
                View.inflate(floatingView.getContext(), layoutId, floatingView);
            }
            floatingView.setLayoutParams(layoutParams);
            floatingView.setMagnetViewListener(magnetViewListener);
            show();
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        container = activity.findViewById(android.R.id.content);
        show();
        return this;
    }

    public FloatingView detach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (floatingView != null && floatingView.getParent() == content) {
            content.removeView(floatingView);
        }
        if (container == content) {
            container = null;
        }
        return this;
    }

    private void show() {
        if (floatingView == null || container == null || floatingView.getParent() == container) {
            return;
        }
        if (floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
        container.addView(floatingView);
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
        if (floatingView != null) {
            floatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    public FloatingView remove() {
        new Handler(Looper.getMainLooper()).post(() -> {
            FloatingMagnetView view = floatingView;
            if (view == null) {
                return;
            }
            floatingView = null;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getMagnetViewListener() != null) {
                view.getMagnetViewListener().onRemove(view);
            }
        });
        return this;
    }
}
