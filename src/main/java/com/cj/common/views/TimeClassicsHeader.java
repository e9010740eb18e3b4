package com.cj.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Classic pull-to-refresh header that also tells when a pull refresh last finished successfully, so
 * a screen can refresh again once that time lies on another day.
 */
public class TimeClassicsHeader extends ClassicsHeader {

    private long mLastTime;

    public TimeClassicsHeader(Context context) {
        super(context);
    }

    public TimeClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The last successful refresh in milliseconds since the epoch, 0 before the first one.
     */
    public long getLastTime() {
        return mLastTime;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mLastTime = System.currentTimeMillis();
        }
        return super.onFinish(layout, success);
    }
}
