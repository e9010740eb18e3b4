/*
 * Draws a segmented horizontal progress bar for a course. Each action gets a grey segment sized by
 * its share of the total, with a gap of marginWidth between segments, and a gradient bar is drawn
 * over them up to the current point. setCourseList must run before setPorgress or a draw, because
 * it fills courseList and computes totalLength, the sum that every segment width is divided by.
 * Counting actions (type 0) are weighted by their count, and timed actions by numberTime.
 * setPorgress turns a segment position and a fraction into pixel widths, then invalidates so that
 * onDraw repaints.
 */
package com.telbelia.rope.twentyoneday.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 课程头部进度条
 */
public class CourseTopProgressView extends View {

    private OrientationUtils orientationUtils;

    private final List<ActInfo> courseList = new ArrayList<>();

    /**
     * Sum of all segment weights. If it is zero, the float divisions give NaN or Infinity instead
     * of throwing.
     */
    private float totalLength;

    private int height;
    /**
     * width is the filled part of the current segment. progressWidth covers all earlier segments
     * together with their gaps.
     */
    private float width = 0, progressWidth;
    private float marginWidth, bgWidth;
    /**
     * Starts as the screen width in init and is replaced by the view's real width in
     * onSizeChanged.
     */
    private float totalWidth;
    private Paint mBgPaint, mProgressPaint;

    private static final String TAG = "top_progress_log";
    private static final int[] PROGRESS_COLOR = new int[]{0xFF5645F5, 0xFFFF0569};

    private Canvas canvas;

    private int position;

    public CourseTopProgressView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor runs init. The paints, height and marginWidth are set nowhere else.
     */
    public CourseTopProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CourseTopProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the view. It does not
     * invalidate the view itself.
     */
    public void setCourseList(List<ActInfo> infos) {
        courseList.clear();
        courseList.addAll(infos);
        float total = 0f;
        bgWidth = 0;
        for (ActInfo info : infos) {
            if (info.getType() == 0){//计数
                total += info.getCount();
            }else {//计时
                // numberTime returns a float; the sum is kept as a float, so the segments add up
                // to exactly the full width.
                total += numberTime(info.getCount() ,info.getActVideoFile().getTime());
            }
        }
        totalLength = total;
    }

    /**
     * position indexes courseList, so it must be between 0 and size-1. progress scales the current
     * segment: 0 leaves it empty and 1 fills it.
     */
    public void setPorgress(int position, float progress) {
        float progressWidthLong = 0f;
        for (int i = 0; i < position; i++) {
            if (courseList.get(i).getType() == 0) {//计数
                // Example: totalWidth is 1000, marginWidth is 1 and the weights are 20, 30 and 50.
                // Then totalLength is 100 and the space left after the 2 gaps is 998, so the
                // segments are 199.6, 299.4 and 499 wide. For position 2 at progress 0.5,
                // progressWidth is 499+2=501, width is 249.5, and the bar ends at 750.5.
                progressWidthLong += (totalWidth - marginWidth*(courseList.size()-1)) * ((float) courseList.get(i).getCount() / totalLength);
            }else{//计时
                progressWidthLong += (totalWidth - marginWidth*(courseList.size()-1)) * (numberTime(courseList.get(i).getCount() ,courseList.get(i).getActVideoFile().getTime()) / totalLength);
            }
        }
        progressWidth = progressWidthLong + marginWidth * position;

        if (courseList.get(position).getType() == 0) {//计数
            width = (totalWidth - marginWidth*(courseList.size()-1)) *((float) courseList.get(position).getCount() / totalLength) * progress;
        } else {
            width = (totalWidth - marginWidth*(courseList.size()-1)) *(numberTime(courseList.get(position).getCount() ,courseList.get(position).getActVideoFile().getTime()) / totalLength) * progress;
        }

        invalidate();
    }

    private void init(Context context) {
        // Fixed bar height of 10dp, used by onDraw instead of the measured height, and a 1dp gap
        // between segments.
        height = AutoSizeUtils.dp2px(context, 10);
        marginWidth = AutoSizeUtils.dp2px(context ,1);
        totalWidth = ScreenUtils.getScreenWidth();
        mBgPaint = new Paint(); //绘制背景画笔
        mBgPaint.setAntiAlias(true); //抗锯齿
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(0xFFD7D8DC);

        mProgressPaint = new Paint(); //绘制进度画笔
        mProgressPaint.setAntiAlias(true); //抗锯齿
        mProgressPaint.setStyle(Paint.Style.FILL);
        // A provisional gradient across the screen width. onSizeChanged replaces it so that the
        // gradient spans the view instead.
        mProgressPaint.setShader(new LinearGradient(0, 0, ScreenUtils.getScreenWidth(), 0,
                PROGRESS_COLOR, new float[]{0F, 1F}, Shader.TileMode.CLAMP));//颜色渐变
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtils.dTag(TAG, "onSizeChanged");
        // width and progressWidth are not recalculated here, so they keep the old scale until the
        // next call to setPorgress.
        totalWidth = w;
        mProgressPaint.setShader(new LinearGradient(0, 0, w, 0,
                PROGRESS_COLOR, new float[]{0F, 1F}, Shader.TileMode.CLAMP));
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bgWidth serves as the running x position and is reset on every draw.
        bgWidth = 0;
        for (int i = 0; i < courseList.size(); i++) {
            float count;
            if (courseList.get(i).getType() == 0) {
                count = (totalWidth - marginWidth*(courseList.size()-1)) * ((float) courseList.get(i).getCount() / totalLength);
            } else{
                count = (totalWidth - marginWidth*(courseList.size()-1))*(numberTime(courseList.get(i).getCount() ,courseList.get(i).getActVideoFile().getTime()) / totalLength);
            }
            canvas.drawRect(bgWidth, 0, bgWidth + count, height, mBgPaint);
            bgWidth += (count+marginWidth);
        }
        // A single rectangle from x=0, drawn over the grey segments and the gaps between them.
        canvas.drawRect(0, 0, progressWidth+width, height, mProgressPaint);
    }

    /** 计算时长 */
    private float numberTime (int number , String time){
        // The weight is count/4 times the parsed time, for example count 8 and "2.5" give
        // 2*2.5=5.0. The float cast keeps a count of 3 at 0.75 rather than 0. An empty or
        // unparsable time becomes 0, which gives that action zero width.
        float allTime = 0;
        if (TextUtils.isEmpty(time) || !isFloat(time)){
            time = "0";
        }
        float timeL = Float.parseFloat(time);
        allTime = ((float)number/4) * timeL;
        return  allTime;
    }

    /** 判断String是否有效 */
    private boolean isFloat(String str) {
        // Null never reaches this point, because numberTime checks isEmpty first. Only
        // NumberFormatException is caught.
        try {
            Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

}
