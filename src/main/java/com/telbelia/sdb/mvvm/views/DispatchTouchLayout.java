/*
 * Settles drag conflicts with the parent by direction: the down position is stored, and each
 * move's displacement from it decides whether the parent may intercept the gesture. Dispatch then
 * continues as normal.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DispatchTouchLayout extends LinearLayout {

    public DispatchTouchLayout(Context context) {
        super(context);
    }

    public DispatchTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int startX,startY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case  MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case  MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Mostly horizontal drags, e.g. dx 30 and dy 10, let the parent intercept;
                // vertical or equal ones keep the gesture here. Each move decides again, measured
                // from the down point.
                if(Math.abs(endX-startX)>Math.abs(endY-startY)){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else {
                    getParent().requestDisallowInterceptTouchEvent(true);//解决父子控件的滑动冲突
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
