/*
 * Plays video in a view whose measured size ignores the parent's constraints. onMeasure reports a
 * square whose side is the screen height in pixels. The screen size is read once at construction,
 * so a later rotation does not change it until a new view is made.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class Fittext_VideoView extends VideoView {

    private int SCREEN_WIDTH;
    private int SCREEN_HEIGHT;
    private int width;
    private double scale;

    /**
     * This constructor reads both screen fields from the display metrics.
     */
    public Fittext_VideoView(Context context) {
        super(context);
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;
    }

    public Fittext_VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SCREEN_WIDTH =  getResources().getDisplayMetrics().widthPixels;
        SCREEN_HEIGHT =  getResources().getDisplayMetrics().heightPixels;
    }

    public Fittext_VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // There is no super call, so the measure specs from the parent are never read.
        setMeasuredDimension(SCREEN_HEIGHT, SCREEN_HEIGHT);
    }
}
