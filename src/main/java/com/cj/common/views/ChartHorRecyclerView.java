/*
 * RecyclerView that stops intercepting a gesture once it moves more horizontally than vertically,
 * so child views receive it; other events follow RecyclerView's normal interception.
 */
package com.cj.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 针对图表的横向RecyclerView的自定义View
 */

public class ChartHorRecyclerView extends RecyclerView {

    private float mDownPosX = 0;        //按压时的X轴坐标
    private float mDownPosY = 0;        //按压时的Y轴坐标

    public ChartHorRecyclerView(Context context) {
        super(context);
    }

    public ChartHorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartHorRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下的时候，保存按下时的x， y 坐标

                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The move is measured from the down point: moving from (100, 100) to (130, 110)
                // gives 30 > 10, so it is not intercepted; equal distances fall through to the
                // default.
                if (Math.abs(x - mDownPosX) > Math.abs(y - mDownPosY)) {
                    return false;   //横向滑动时不拦截，交给子View处理
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
