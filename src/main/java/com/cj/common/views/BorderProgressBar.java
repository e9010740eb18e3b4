/*
 * View that draws a filled rounded rectangle with a border and traces progress as a stroked path
 * along that border, starting at the top center and running clockwise. setCurrentProgress stores a
 * fraction and triggers a redraw; onDraw multiplies the fraction by the border length and works
 * out which edge the path ends on. Colors, corner radius and stroke width come from
 * BorderProgressBar XML attributes, falling back to color resources, 15 px and 4dp.
 */
package com.cj.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.cj.common.R;

public class BorderProgressBar extends View {
    private int mBgColor;
    private Paint mBgPaint;
    private RectF mBgRectF;
    private int mBorderColor;
    private float mRadius = 15;//圆角半径。
    private Paint mProgressPaint;
    private Path mProgressPath;
    private float mCurrentProgress = 0;
    private float mStrokeWidth = SizeUtils.dp2px(4);

    public BorderProgressBar(Context context) {
        super(context);
        init(null);
    }

    public BorderProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BorderProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BorderProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Called by every constructor; attrs is null only for the code-only constructor, which takes
     * the defaults directly. The mRadius default of 15 is raw pixels, while the stroke default is
     * 4dp converted to pixels.
     */
    private void init(AttributeSet attrs) {
        int progressBarColor;
        if (attrs != null) {
            TypedArray array = getResources().obtainAttributes(attrs, R.styleable.BorderProgressBar);

            mBgColor = array.getColor(R.styleable.BorderProgressBar_bar_bg_color,
                    ContextCompat.getColor(getContext(), R.color.orange_f8dcd5));
            mBorderColor = array.getColor(R.styleable.BorderProgressBar_bar_border_color,
                    ContextCompat.getColor(getContext(), R.color.orange_fbb298));
            progressBarColor = array.getColor(R.styleable.BorderProgressBar_bar_progress_color,
                    ContextCompat.getColor(getContext(), R.color.orange_fd722d));
            mRadius = array.getDimension(R.styleable.BorderProgressBar_bar_radius,
                    15);
            mStrokeWidth = array.getDimension(R.styleable.BorderProgressBar_bar_stroke_width,
                    SizeUtils.dp2px(4));

            array.recycle();
        } else {
            mBgColor = ContextCompat.getColor(getContext(), R.color.orange_f8dcd5);
            mBorderColor = ContextCompat.getColor(getContext(), R.color.orange_fbb298);
            progressBarColor = ContextCompat.getColor(getContext(), R.color.orange_fd722d);

            mRadius = 15;
            mStrokeWidth = SizeUtils.dp2px(4);
        }

        mBgPaint = new Paint();
        mProgressPath = new Path();
        mBgRectF = new RectF();

        // The background paint also carries the stroke width, so the FILL_AND_STROKE background
        // reaches the view edges around the inset rectangle.
        mBgPaint.setStrokeWidth(mStrokeWidth);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(progressBarColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Turns in the progress path are rounded with a fixed 15 px radius, independent of
        // mRadius.
        mProgressPaint.setPathEffect(new CornerPathEffect(15));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        //周长。
        float perimeter = width * 2f + height * 2f - 4 * mStrokeWidth;

        // Inset by half the stroke so strokes centered on this rectangle stay inside the view; its
        // sides are width − stroke and height − stroke, which gives the perimeter 2(w − s) + 2(h −
        // s) = 2w + 2h − 4s.
        mBgRectF.set(mStrokeWidth / 2, mStrokeWidth / 2, width - mStrokeWidth / 2, height - mStrokeWidth / 2);
        // 绘制背景
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mBgPaint);

        // 绘制边框
        mBgPaint.setColor(mBorderColor);
        mBgPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mBgPaint);

        //绘制进度
        if (mCurrentProgress > 0) {
            //前进总距离。
            float progress = mCurrentProgress * perimeter;
            // Zero or negative progress skips this block and leaves only the background and
            // border. Example with width 200, height 100 and stroke 10: the perimeter is 560, and
            // the segments end at 95 (top right half), 185 (right), 375 (bottom), 465 (left) and
            // 560 (top left half). A fraction of 0.5 gives 280, which falls in the bottom branch,
            // so the end x is 200 − (280 − 95 − 90) = 105.
            mProgressPath.reset();
            // Every branch restarts from the top center and redraws all finished edges before the
            // partial one.
            mProgressPath.moveTo(width / 2f, mStrokeWidth / 2);

            //顶部右半段直线。
            if (progress <= (width - mStrokeWidth) / 2) {
                mProgressPath.lineTo(width / 2f + progress, mStrokeWidth / 2);
            }
            //右侧直线。
            else if (progress > (width - mStrokeWidth) / 2
                    && progress <= (width - mStrokeWidth) / 2 + (height - mStrokeWidth)) {
                mProgressPath.lineTo(width - mStrokeWidth / 2, mStrokeWidth / 2);
                // The end y is the distance travelled past the top right half.
                mProgressPath.lineTo(width - mStrokeWidth / 2, progress - (width - mStrokeWidth) / 2);
            }
            //底部直线。
            else if (progress > (width - mStrokeWidth) / 2 + (height - mStrokeWidth)
                    && progress <= (width - mStrokeWidth) / 2 + (height - mStrokeWidth) + (width - mStrokeWidth)) {
                mProgressPath.lineTo(width - mStrokeWidth / 2, mStrokeWidth / 2);
                mProgressPath.lineTo(width - mStrokeWidth / 2, height - mStrokeWidth / 2);
                // The end x counts back from the right edge by the distance travelled past the
                // right side.
                mProgressPath.lineTo(width - (progress - (width - mStrokeWidth) / 2 - (height - mStrokeWidth)),
                        height - mStrokeWidth / 2);
            }
            //左侧直线。
            else if (progress > width / 2f - mStrokeWidth / 2 + (height - mStrokeWidth) + (width - mStrokeWidth)
                    && progress <= width / 2f - mStrokeWidth / 2 + (height - mStrokeWidth) * 2 + (width - mStrokeWidth)) {
                mProgressPath.lineTo(width - mStrokeWidth / 2, mStrokeWidth / 2);
                mProgressPath.lineTo(width - mStrokeWidth / 2, height - mStrokeWidth / 2);
                mProgressPath.lineTo(mStrokeWidth / 2, height - mStrokeWidth / 2);
                // The inner expression equals progress − (w − s)/2 − (h − s) − (w − s), the
                // distance travelled past the bottom edge, measured upward from the bottom.
                mProgressPath.lineTo(mStrokeWidth / 2,
                        height - (progress - (width - mStrokeWidth) / 2 - height + mStrokeWidth * 2 - width));
            }
            //顶部左半段直线。
            else if (progress > width / 2f - mStrokeWidth / 2 + (height - mStrokeWidth) * 2 + (width - mStrokeWidth)
                    && progress < (height - mStrokeWidth) * 2 + (width - mStrokeWidth) * 2) {
                mProgressPath.lineTo(width - mStrokeWidth / 2, mStrokeWidth / 2);
                mProgressPath.lineTo(width - mStrokeWidth / 2, height - mStrokeWidth / 2);
                mProgressPath.lineTo(mStrokeWidth / 2, height - mStrokeWidth / 2);
                mProgressPath.lineTo(mStrokeWidth / 2, mStrokeWidth / 2);
                // The x expression equals progress − (w − s)/2 − 2(h − s) − (w − s), the distance
                // travelled past the left side.
                mProgressPath.lineTo(progress - (width - mStrokeWidth) / 2 - height * 2f - width + 3 * mStrokeWidth,
                        mStrokeWidth / 2);
            }
            //完整边框。
            else {
                // Reached when progress is at least the full perimeter, that is a fraction of 1 or
                // more; the path is closed so the whole border is drawn.
                mProgressPath.lineTo(width - mStrokeWidth / 2, mStrokeWidth / 2);
                mProgressPath.lineTo(width - mStrokeWidth / 2, height - mStrokeWidth / 2);
                mProgressPath.lineTo(mStrokeWidth / 2, height - mStrokeWidth / 2);
                mProgressPath.lineTo(mStrokeWidth / 2, mStrokeWidth / 2);
                mProgressPath.close();
            }
            canvas.drawPath(mProgressPath, mProgressPaint);
        }

    }


    /**
     * 设置当前进度条的进度值。
     */
    public void setCurrentProgress(float currentProgress) {
        // A value of 1 or more draws the full border and 0 or less draws no progress; invalidate
        // must run on the UI thread, so call this from there.
        mCurrentProgress = currentProgress;
        invalidate();
    }
}
