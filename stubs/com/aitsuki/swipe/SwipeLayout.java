// Stand-in for the swipe library's (com.aitsuki.swipe) SwipeLayout: a SwipeMenuLayout whose swipe directions can
// be limited and whose menus report opening and closing to listeners.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends SwipeMenuLayout {

    public interface Listener {
        default void onMenuOpened(View menuView) {
        }

        default void onMenuClosed(View menuView) {
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** 0 locks the layout, 1 allows the left menu, 2 the right menu, 3 both. */
    public void setSwipeFlags(int swipeFlags) {
        this.swipeFlags = swipeFlags;
        requestLayout();
    }

    public int getSwipeFlags() {
        return swipeFlags;
    }

    @Override
    protected void onMenuOpened(View menuView) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMenuOpened(menuView);
        }
    }

    @Override
    protected void onMenuClosed(View menuView) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMenuClosed(menuView);
        }
    }
}
