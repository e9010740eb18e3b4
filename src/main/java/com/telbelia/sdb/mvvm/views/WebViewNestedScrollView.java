/*
 * Lets a vertical scroll container share gestures with embedded content: when marked as holding a
 * web view, it checks each move and either leaves the gesture to the children or lets
 * NestedScrollView decide on interception. Callers report through the setters whether the web view
 * sits at its bottom and whether the other layout is shown. A move that reverses one of those
 * states clears both flags and posts false on the "webViewOverScrolled" LiveEventBus channel, and
 * so does the end of every gesture.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.cj.base.log.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class WebViewNestedScrollView extends NestedScrollView {

    private static final String TAG = "WebViewNestedScrollView";

    /**
     * Set from outside and cleared here when an upward finger move arrives while it is set, or
     * when the gesture ends.
     */
    private boolean mIsWebViewOnBottom;

    //按下位置
    private float mDownY;

    private float mDownX;

    private boolean mIsOthersLayoutShow;


    public WebViewNestedScrollView(Context context) {
        super(context);
    }

    public WebViewNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When false, interception is left entirely to NestedScrollView and the flags are neither read
     * nor changed.
     */
    private boolean  mIsWebView;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        LogUtils.showCoutomMessage(TAG, "mIsWebViewOnBottom = " + mIsWebViewOnBottom + " ,mIsOthersLayoutShow = " + mIsOthersLayoutShow + " ,mIsWebView = " + mIsWebView);

        if(!mIsWebView){
            return super.onInterceptTouchEvent(ev);
        }

        // Coordinates are relative to this view; DOWN stores them and MOVE measures from them.
        float downY = ev.getY();
        float downX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = downY;
                mDownX = downX;
                // DOWN still reaches super so NestedScrollView can start its own tracking for the
                // gesture.
                break;

            case MotionEvent.ACTION_MOVE:
                //根据DOWN事件的位置判断当前用户滑动的方向


                float disY = downY - mDownY;
                float disX = downX - mDownX;

                float absX = Math.abs(disX);
                float absY = Math.abs(disY);

                LogUtils.showCoutomMessage(TAG, "disX=" + absX + "\t disY=" + absY);


                // Direction comes from the total distance since DOWN. For example, down at
                // (100,500) and now at (160,480) gives absX 60 > absY 20, so the gesture counts as
                // horizontal and stays with the children.
                if(absX > absY){

                    LogUtils.showCoutomMessage(TAG, "mIsWebViewOnBottom = " + "横向滑动  ");

                    return false;//不拦截该事件

                }else{



                    LogUtils.showCoutomMessage(TAG, "dy=" + disY);

                    // Negative disY means the finger moved up the screen. With the bottom flag
                    // set, both flags are reset, the event is posted and super then decides
                    // whether this view starts scrolling; without the flag the child keeps the
                    // gesture.
                    if(disY < 0){
                        if(mIsWebViewOnBottom){
                            mIsWebViewOnBottom = false;
                            mIsOthersLayoutShow = false;
                            LiveEventBus.get("webViewOverScrolled",Boolean.class).post(false);
                            break;
                        }else{
                            return false;//不拦截该事件
                        }

                    }else{
                        // A downward finger move is only taken by this view when the other layout
                        // is showing.
                        if(mIsOthersLayoutShow){
                            mIsWebViewOnBottom = false;
                            mIsOthersLayoutShow = false;
                            LiveEventBus.get("webViewOverScrolled",Boolean.class).post(false);
                            break;
                        }else{
                            return false;//不拦截该事件
                        }
                    }
                }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Every gesture end resets both flags and posts false, so callers must set them
                // again for the next gesture.
                mIsWebViewOnBottom = false;
                mIsOthersLayoutShow = false;
                LiveEventBus.get("webViewOverScrolled",Boolean.class).post(false);


                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

    public void setIsWebViewOnBottom(boolean isWebViewOnBottom){
        this.mIsWebViewOnBottom = isWebViewOnBottom;
    }

    public void setIsOthersLayoutShow(boolean isOthersLayoutShow){
        this.mIsOthersLayoutShow = isOthersLayoutShow;
    }

    public void setIsWebView(boolean isWebView){
        this.mIsWebView = isWebView;
    }

}
