/*
 * Linear layout that takes over a vertical drag from its children when its recorded scroll offset
 * is 0 and the finger moves below where it went down. The offset comes from setScrollY, which here
 * only stores the value and does not scroll the view. downY is kept from the press so that later
 * moves can be compared with it.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.cj.base.log.LogUtils;

public class MyLinearLayout extends LinearLayout{

    int downY = 0;
    int scrollY = 0;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrollY(int scrollY) {
        // There is no super call, so the view's real scroll position stays unchanged.
        this.scrollY = scrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is never intercepted, so children still receive the press.
                downY = (int)ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                LogUtils.showCoutomMessage("s1s2","scrollY="+scrollY);
                LogUtils.showCoutomMessage("s1s2","ev.getY="+ev.getY());
                LogUtils.showCoutomMessage("s1s2","downY="+downY);
                //内容在顶部且向下滑动时拦截
                if (scrollY == 0 && ev.getY() > downY) {
                    intercepted = true;
                }
                break;
        }
        return intercepted;
    }

    public int getDownY() {
        return downY;
    }
}
