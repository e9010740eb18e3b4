/*
 * A ConstraintLayout that handles every touch itself and moves up or down with the finger by
 * changing its top margin. dispatchTouchEvent returns true without calling the superclass, so its
 * children never receive touches. The standard dispatch that would call onInterceptTouchEvent and
 * onTouchEvent is not run; those two methods only log and claim the event.
 */
package com.telbelia.rope.happyexciting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

public class CustomConstraintLayout extends ConstraintLayout {
    private int startX;
    private int startY;
    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.dTag("onTouch_log","dispatchTouchEvent="+ev.toString());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because they do not shift when this view moves
                // itself.
                startY = (int)ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //解决竖直方向上的冲突
                int endY = (int)ev.getRawY();
                // Signed screen distance since the previous event, so the view follows the finger
                // up or down; startY is moved on after each step.
                int deltaY = endY - startY;
                startY = endY;
                MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                // Example: topMargin 40, startY 500, finger at 520 gives deltaY 20, a new margin
                // of 60 and startY 520. The left, right and bottom margins are reset to 0. The
                // cast needs margin-type layout params from the parent.
                layoutParams.setMargins(0,layoutParams.topMargin+deltaY,0,0);
                setLayoutParams(layoutParams);
                break;
        }
        // Every action, including up and cancel, is reported as consumed.
        return true;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.dTag("onTouch_log","onInterceptTouchEvent="+ev.toString());
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.dTag("onTouch_log","onTouchEvent="+event.toString());
        return true;
    }
}
