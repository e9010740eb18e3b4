/*
 * Scrolls a RecyclerView sideways in step with elapsed time and posts itself again on each
 * animation frame until the full width is reached or stop is called. Each run finds the target
 * offset as width times elapsed time over musicTime, reports it to ScorllListener and scrolls by
 * its difference from the last offset. stop only clears a flag, so a run that is already posted
 * still executes once.
 */
package com.telbelia.rope.happyexciting;

import android.app.Activity;
import android.util.Log;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class PointRun implements Runnable {
    private RecyclerView mRv;
    private int mRvWidths;
    private int mLastX;//起始的值
    private long mStartTime;
    private int mMusicTime;
    private Activity mActivity;
    private boolean runing = true;
    private ScorllListener mScorllListener;



    public PointRun(Activity activity, RecyclerView rv, int rvWidth, long startTime, int startX, int musicTime,ScorllListener scorllListener) {
        mRv = rv;
        runing = true;
        mRvWidths = rvWidth;
        mStartTime = startTime;
        mLastX = startX;
        mMusicTime = musicTime;
        mActivity = activity;
        mScorllListener = scorllListener;
    }


    @Override
    public void run() {
        double now = System.currentTimeMillis();
        double v = (now - mStartTime) / mMusicTime;
        // Example: width 1000, musicTime 20000, elapsed 5000 gives v = 0.25 and value 250; with
        // mLastX 200 the list scrolls by 50.
        int value = (int) (mRvWidths * v );
        Log.d("start_x", value+","+mLastX+","+(now - mStartTime) + "," + mRvWidths);
        if (value == (mRvWidths) || value == (mRvWidths -1) || value == (mRvWidths -2) || value == (mRvWidths +1) || value == (mRvWidths +2) ) {
            Log.d("time_log", "end=" + System.currentTimeMillis());
        }

        if (mScorllListener!=null){
            mScorllListener.scorllX(value);
        }
        mRv.scrollBy( value - mLastX,0);
        mLastX = value;
        // Elapsed time is not capped, so value can pass the width; the loop then stops after one
        // scroll past it.
        if (mLastX < mRvWidths) {
            if (runing) {
                ViewCompat.postOnAnimation(mRv, this);
            }
        }

    }

    public void stop() {
        runing = false;
    }


}
