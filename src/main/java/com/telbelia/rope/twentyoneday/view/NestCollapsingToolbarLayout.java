/*
 * Reports scrim changes to one listener: setScrimsShown, which the collapsing layout calls as it
 * scrolls, applies the scrim through super first and then notifies only when the shown state
 * actually flips.
 */
package com.telbelia.rope.twentyoneday.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A CollapsingToolbarLayout that tells its OnScrimsShowListener each time its header scrim is shown
 * or hidden.
 */
public class NestCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private boolean isScrimsShown;
    private OnScrimsShowListener onScrimsShowListener;

    public NestCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        // isScrimsShown starts false, so a first call that hides the scrim notifies nobody, and
        // repeated calls with the same value are dropped as well.
        if (isScrimsShown != shown) {
            isScrimsShown = shown;
            if (onScrimsShowListener != null) {
                onScrimsShowListener.onScrimsShowChange(this, shown);
            }
        }
    }

    public void setOnScrimsShowListener(OnScrimsShowListener onScrimsShowListener) {
        this.onScrimsShowListener = onScrimsShowListener;
    }
}
