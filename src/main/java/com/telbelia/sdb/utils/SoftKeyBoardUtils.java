/*
 * addLayoutListener removes any earlier listener of the root, then registers one that runs on
 * every layout pass. That listener measures how much of the root the visible frame cuts off at the
 * bottom. When the keyboard seems up, it scrolls the root until scrollToView's bottom meets the
 * visible bottom. The map links each root to its listener, so removal can detach it and reset the
 * scroll.
 */
package com.telbelia.sdb.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps a view above the soft keyboard by scrolling its root while the keyboard is up. One
 * listener per root: adding again replaces it.
 */
public class SoftKeyBoardUtils {
    /**
     * Weak keys let a discarded root leave the map; the listener holds the views only through weak
     * references, so a value never keeps its own key alive.
     */
    private static final Map<View, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void addLayoutListener(final View root, final View scrollToView) {
        removeGlobalLayoutListener(root);
        final WeakReference<View> rootRef = new WeakReference<>(root);
        final WeakReference<View> scrollRef = new WeakReference<>(scrollToView);
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            View r = rootRef.get();
            View target = scrollRef.get();
            if (r == null || target == null) {
                return;
            }
            Rect rect = new Rect();
            r.getWindowVisibleDisplayFrame(rect);
            // For example, a root 2000 high with a frame bottom of 1200 hides 800, more than 500,
            // so the keyboard counts as up.
            int rootInvisibleHeight = r.getRootView().getHeight() - rect.bottom;
            // More than a quarter of the screen hidden means the keyboard is up.
            if (rootInvisibleHeight > r.getRootView().getHeight() / 4) {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                // A target bottom at 1350 with a frame bottom of 1200 gives 150; scrollTo sets an
                // absolute offset, so repeated layout passes do not add up.
                int scrollHeight = (location[1] + target.getHeight()) - rect.bottom;
                if (scrollHeight > 0) {
                    r.scrollTo(0, scrollHeight);
                }
            } else {
                r.scrollTo(0, 0);
            }
        };
        LISTENERS.put(root, listener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static void removeGlobalLayoutListener(View root) {
        ViewTreeObserver.OnGlobalLayoutListener listener = LISTENERS.remove(root);
        if (listener != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            // The root goes back to its unscrolled position once nothing keeps it above the
            // keyboard.
            root.scrollTo(0, 0);
        }
    }
}
