/*
 * Draws a horizontal segmented progress bar: setCourseList gives each entry a grey segment sized
 * by its share of the summed counts, with a 1dp gap between segments. setPorgress then sets a
 * gradient fill that runs from the left edge through every earlier segment and part of the current
 * one. setPorgress and onDraw both use the same width formula over totalWidth, which starts as the
 * screen width and becomes the view's own width in onSizeChanged. setCourseList must run before
 * setPorgress, because setPorgress indexes the stored list and divides by totalLength.
 */
package com.telbelia.rope.twentyoneday.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.telbelia.rope.twentyoneday.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TopProgressView extends View {
    private static final String TAG = "top_progress_log";

    private Paint mBgPaint;
    private Paint mProgressPaint;
    private int height;
    private float progressWidth;
    private float bgWidth;
    private float marginWidth;
    private int position;
    private float totalWidth;
    private int totalLength;

    private Canvas canvas;

    /**
     * Gradient start and end colours, stretched across the whole bar from left to right.
     */
    private static final int[] PROGRESS_COLOR = {0xFF5645F5, 0xFFFF0569};
    private float width = 0f;
    private OrientationUtils orientationUtils;
    private final List<CourseBean.GroupDTO.ActDTO> courseList = new ArrayList<>();

    public TopProgressView(Context context) {
        super(context);
        init(context);
    }

    public TopProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setCourseList(List<CourseBean.GroupDTO.ActDTO> act) {
        courseList.clear();
        courseList.addAll(act);

        totalLength = 0;
        bgWidth = 0;

        for (CourseBean.GroupDTO.ActDTO actDTO : act) {
            totalLength += actDTO.getCount();
        }
    }

    public void setPorgress(int position, float progress) {
        progressWidth = 0;
        for (int i = 0; i < position; i++) {
            // Width left after the gaps, times this entry's share: with totalWidth 1000,
            // marginWidth 2 and counts 1, 2, 1 (total 4), 996 is split into 249, 498 and 249, so
            // position 1 starts at 249 + 2 = 251.
            float currentWidth = (totalWidth - (marginWidth * (courseList.size() - 1))) * ((float) courseList.get(i).getCount() / totalLength);
            progressWidth = progressWidth + currentWidth + marginWidth;
        }

        // Partial fill inside the current segment, scaled by progress: in the example above,
        // position 1 with progress 0.5 gives 498 * 0.5 = 249, so the fill ends at x = 500.
        this.width = (totalWidth - (marginWidth * (courseList.size() - 1))) * ((float) courseList.get(position).getCount() / totalLength) * progress;
        invalidate();
    }

    private void init(Context context) {
        float a = 10;
        height = AutoSizeUtils.dp2px(context, a);
        marginWidth = AutoSizeUtils.dp2px(context, 1f);

        totalWidth = ScreenUtils.getScreenWidth();

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(0xffD7D8DC);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);


        // Until onSizeChanged runs, the gradient spans the screen width.
        Shader shader = new LinearGradient(0, 0, ScreenUtils.getScreenWidth(), 0, PROGRESS_COLOR, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mProgressPaint.setShader(shader);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        LogUtils.dTag(TAG, "onSizeChanged");

        totalWidth = w;

        // Rebuilt so both gradient colours fall at the view's measured edges and not at the
        // screen's.
        Shader shader = new LinearGradient(0, 0, w, 0, PROGRESS_COLOR, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mProgressPaint.setShader(shader);

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // bgWidth is a running x offset, so it must restart at 0 on every draw.
        bgWidth = 0;
        for (int i = 0; i < courseList.size(); i++) {
            float currentWidth = (totalWidth - (marginWidth * (courseList.size() - 1))) * ((float) courseList.get(i).getCount() / totalLength);
            canvas.drawRect(bgWidth, 0, bgWidth + currentWidth, (height), mBgPaint);
            bgWidth = bgWidth + currentWidth + marginWidth;
        }

        // A single rectangle drawn over the grey segments, so the fill also covers the gaps it
        // passes.
        canvas.drawRect(0, 0, progressWidth + width, height, mProgressPaint);

    }
}
