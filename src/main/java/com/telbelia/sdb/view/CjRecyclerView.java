/*
 * Detects a downward swipe made while the list is scrolled to its top and reports it through the
 * CloseView callback. onScrolled keeps isTop current. onTouchEvent records the Y of the press and
 * of the last move, and on release compares the two against the system touch slop. Interception
 * only logs and leaves event routing to RecyclerView.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.log.LogUtils;

public class CjRecyclerView extends RecyclerView {
    private boolean isTop = true;

    /**
     * Stays false until the first onScrolled call, so that first call always marks the list as
     * being at its top.
     */
    private boolean isStop = false;

    private float mCurPosY;
    private float mPosY;

    private CloseView callBack;

    int touchSlop ;


    public void setCloseViewListener(CloseView callBack) {
        this.callBack = callBack;
    }

    public CjRecyclerView(Context context) {
        this(context, null);
    }


    public CjRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CjRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // canScrollVertically(-1) is true when content remains above, meaning the list is not at
        // its top.
        if (isStop&& canScrollVertically(-1)){
            isTop=false;
        }else {
            isTop=true;
        }

        isStop = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_MOVE:
                float moveY = e.getY() - 0;
                LogUtils.showCoutomMessage("s1s2","moveY="+moveY);
                break;
            case MotionEvent.ACTION_DOWN:
                LogUtils.showCoutomMessage("s1s2","y="+e.getY());
                break;
        }



        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        //首先通过ACTION值判断 事件操作
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //重置信息
                mPosY = e.getY();
                mCurPosY = mPosY;
                break;

            case MotionEvent.ACTION_MOVE:
                // 记录Y坐标位置
                mCurPosY=e.getY();
                break;

            case MotionEvent.ACTION_UP:
                LogUtils.showCoutomMessage("ss", "touchSlop="+touchSlop);
                LogUtils.showCoutomMessage("ss", "mCurPosY="+mCurPosY);
                LogUtils.showCoutomMessage("ss", "mPosY="+mPosY);
                // Fires only for a downward move longer than the slop: going from 100 to 160 with
                // a slop of 24 gives 60, which qualifies. setCloseViewListener must have been
                // called first, since callBack is used without a null check.
                if (mCurPosY-mPosY>0&&Math.abs(mCurPosY-mPosY)>touchSlop&& isTop) {//下滑操作

                    mCurPosY = 0;

                    callBack.colseCallBack();
                }
                break;
        }

        // The event is always passed on, so normal scrolling still happens.
        return super.onTouchEvent(e);
    }
    public interface CloseView{
        void colseCallBack();
    }

}
