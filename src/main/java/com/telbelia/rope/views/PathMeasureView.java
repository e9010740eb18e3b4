/*
 * Draws a white frame around the screen's edge and animates a red line growing along it clockwise
 * for one full lap. The constructor reads the display size, and initPath builds a rectangle path
 * of that size and measures its length. initAnimation must run after initPath. It drives a
 * distance from 0 to that length, cuts the matching piece of the rectangle into workePath and
 * requests a redraw. onDraw paints the frame and then that piece, and the optional callback runs
 * when the lap ends.
 */
package com.telbelia.rope.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 沿屏幕边框绘制一圈动态的路径，使用 PathMeasure 取点和截取片段
 */
public class PathMeasureView extends View {
    Path          pathRect;
    PathMeasure   measure;// 获取大小和位于一线上的
    Path          workePath;  // 用于动画效果的path
    float         pathLength = 0.0f; // 路径长度
    Paint         paint;              // 画笔
    float xy[]; // 当前的point位置
    /**
     * Screen width and height in pixels, read once in the constructor; the rectangle is sized from
     * these, not from the view's measured size.
     */
    int           w;
    int           h;
    /**
     * Invoked when the lap ends; may be null, in which case nothing is notified.
     */
    private AnimatorOverCallback animatorOver;

    public void setAnimatorOverCallback(AnimatorOverCallback animatorOverCallback) {
        animatorOver = animatorOverCallback;
    }


    public interface AnimatorOverCallback {
        void animatorOverCallback();
    }

    public PathMeasureView(Context context) {
        this(context, null);
    }


    public PathMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        w = wm.getDefaultDisplay().getWidth(); //屏幕宽度 px
        h = wm.getDefaultDisplay().getHeight();//屏幕高度 px

        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);

        // Must come after w and h are read, because the rectangle is built from them.
        initPath();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ConvertUtils.dp2px(10f));
        paint.setColor(Color.parseColor("#ffffff"));


        // The stroke is centered on the edges at 0 and w/h, so only its inner half falls inside a
        // full-screen view; this white frame is the track the red piece covers.
        canvas.drawRect(0,0,w,h,paint);

        //绘制动态的路线
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ConvertUtils.dp2px(10f));
        paint.setColor(Color.parseColor("#F53C59"));
        canvas.drawPath(workePath, paint);
    }

    //初始化轨迹相关
    public void initPath() {
        pathRect = new Path();//获取一个Path
        RectF rectF = new RectF(0, 0, w, h);
        // Clockwise from the top-left corner: top edge, right, bottom, left. For 1080x1920 the
        // length is 2*(1080+1920)=6000, and a distance of 1500 covers the top edge plus 420 px
        // down the right side.
        pathRect.addRect(rectF, Path.Direction.CW);//绕一个方向添加矩形

        measure = new PathMeasure();
        measure.setPath(pathRect, false);      // 是否闭合

        workePath = new Path();             // 用于数据的一个path
        pathLength = measure.getLength();   // 路径的长度

        xy = new float[2];
    }

    private long      time         = 0;

    public void letPathDismiss() {
        this.setVisibility(GONE);
    }

    /**
     * 用 ValueAnimator 沿路径长度改变值，每次更新截取一段路径并刷新
     */
    public void initAnimation() {
        // pathLength must already be set by initPath; with 0 the animation has nothing to sweep.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, pathLength);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float value = (float) valueAnimator.getAnimatedValue();
                // 根据值去获取当前点的xy值
                measure.getPosTan(value,xy,null);
                // 截取从起点到当前值的一段路径
                workePath.reset();
                // workePath is reset first because getSegment appends to the destination, so old
                // pieces would otherwise pile up; true starts the piece with a moveTo at distance
                // 0.
                measure.getSegment(0, value, workePath, true);

                // Remaining play time in ms, e.g. 1000 - 250 = 750 a quarter of the way through.
                time =  valueAnimator.getDuration() - valueAnimator.getCurrentPlayTime();
                // postInvalidate can request the redraw from any thread.
                PathMeasureView.this.postInvalidate();
            }
        });


        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                // Detaches this listener from the animator before notifying, so this animator
                // reports its end only once.
                animator.removeListener(this);
                if(animatorOver!=null)animatorOver.animatorOverCallback();
            }
        });


        animator.setInterpolator(new LinearInterpolator());
        // One lap takes 1000 ms; with the linear interpolator the line grows at a constant rate,
        // e.g. 6 px per ms for a 6000 px perimeter.
        animator.setDuration(1000);
        animator.start();
    }
}
