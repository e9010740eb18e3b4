/*
 * Broadcasts the touch state of each gesture passing through this layout on the LiveEventBus key
 * "scrollInWebView": false when a finger goes down or moves, true when the gesture ends or is
 * cancelled. Subscribers can use it to tell whether a touch is in progress. The event is still
 * dispatched normally afterwards, so the layout's own touch handling is unchanged.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cj.base.log.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class DiaryConstraintLayout extends ConstraintLayout {

    public DiaryConstraintLayout(Context context) {
        super(context);
    }

    public DiaryConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Other actions, such as extra fingers going down or up, match no case and post nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.showCoutomMessage("html_activity_log", "MotionEvent.ACTION_DOWN");
                LiveEventBus.get("scrollInWebView", Boolean.class).post(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtils.showCoutomMessage("html_activity_log", "MotionEvent.ACTION_CANCEL or up");
                LiveEventBus.get("scrollInWebView", Boolean.class).post(true);
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.showCoutomMessage("html_activity_log", "MotionEvent.ACTION_MOVE");
                LiveEventBus.get("scrollInWebView", Boolean.class).post(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
