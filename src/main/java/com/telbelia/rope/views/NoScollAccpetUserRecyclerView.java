/*
 * A RecyclerView that consumes all touches while it is scrolling, and only move events while it is
 * idle. Taps still reach items, but the user cannot drag the list. dispatchTouchEvent returns true
 * to swallow an event before the children or the scroll handling see it.
 */
package com.telbelia.rope.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoScollAccpetUserRecyclerView extends RecyclerView {

    public NoScollAccpetUserRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NoScollAccpetUserRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScollAccpetUserRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private int mNewState;
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // This caches the last scroll state. It starts at 0, which equals SCROLL_STATE_IDLE.
        mNewState = state;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the list is dragging or settling, even a tap is consumed, so it never reaches an
        // item.
        if (mNewState != RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            // Only ACTION_MOVE is swallowed when idle. DOWN and UP pass through, so clicks still
            // fire.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
