/*
 * Draws the config's slices around the padded centre, each sweeping 360 degrees times its value
 * over the sum of all values, starting at the config's start angle. start() and a tap each run a
 * 0-to-1 ValueAnimator that writes one progress field and redraws. onDraw reads mSweepProgress to
 * limit how far round the slices reach, and mFloatProgress to grow the selected slice.
 * onTouchEvent turns a short down/up pair into onTap, which finds the slice with findPie (the same
 * angle arithmetic as onDraw), toggles mSelected and tells the config's listeners. Until
 * applyConfig has run, onDraw draws nothing and touches get the default View handling.
 */
package com.cj.common.views.pie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.cj.common.views.pie.data.IPieInfo;
import com.cj.common.views.pie.utils.DegreeUtil;
import com.cj.common.views.pie.utils.Util;

import java.util.List;

/**
 * Pie or ring chart drawn from an {@link AnimatedPieViewConfig}. start() sweeps the slices in; a
 * tap on a clickable slice raises it (wider, in its gradient, the others faded to the focus alpha)
 * or drops it back, a tap beside the slices is reported as blank space.
 */
public class AnimatedPieView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mTouchSlop;
    private AnimatedPieViewConfig mConfig;
    private IPieInfo mSelected;
    /**
     * Both progress values are fractions from 0 to 1; they start at 1, so a pie drawn without
     * start() shows whole, with its default slice fully raised.
     */
    private float mSweepProgress = 1f;
    private float mFloatProgress = 1f;
    private ValueAnimator mSweepAnimator;
    private ValueAnimator mFloatAnimator;
    /**
     * Down position, compared on ACTION_UP with the touch slop to tell a tap from a drag.
     */
    private float mDownX;
    private float mDownY;

    public AnimatedPieView(Context context) {
        this(context, null);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Takes the slices and look of config; the slice marked default-selected starts raised.
     */
    public void applyConfig(AnimatedPieViewConfig config) {
        // The config is kept by reference, so slices added to it later appear on the next draw,
        // though mSelected is chosen only here.
        mConfig = config;
        // Only the first default-selected slice in list order is raised; if none is marked,
        // nothing is.
        mSelected = null;
        for (IPieInfo info : config.getDatas()) {
            if (info.isDefaultSelected()) {
                mSelected = info;
                break;
            }
        }
        // Set to 1 so the default slice appears raised at once, without the float animation.
        mFloatProgress = 1f;
        invalidate();
    }

    /**
     * Sweeps the slices in from the start angle over the config's duration.
     */
    public void start() {
        // Cancelled first so two animators never write mSweepProgress at the same time.
        if (mSweepAnimator != null) {
            mSweepAnimator.cancel();
        }
        // With no config or a duration of 0 or less, the whole pie is shown at once.
        if (mConfig == null || mConfig.duration <= 0) {
            mSweepProgress = 1f;
            invalidate();
            return;
        }
        mSweepAnimator = animate(mConfig.duration, value -> mSweepProgress = value);
    }

    /**
     * Runs 0 to 1 over duration, passing each frame's value to setter and redrawing; callers keep
     * the returned animator so they can cancel it.
     */
    private ValueAnimator animate(long duration, FloatSetter setter) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            setter.set((float) animation.getAnimatedValue());
            invalidate();
        });
        animator.start();
        return animator;
    }

    private interface FloatSetter {
        void set(float value);
    }

    private float outerRadius() {
        if (mConfig.pieRadius > 0) {
            return mConfig.pieRadius;
        }
        // Radius from the padded content box: half its smaller side times pieRadiusRatio, e.g.
        // 300x200 content with ratio 0.8 gives 200 / 2 * 0.8 = 80.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(width, height) / 2f * mConfig.pieRadiusRatio;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /**
     * Each slice's sweep is its share of this sum, so values need not add up to 100.
     */
    private double total(List<IPieInfo> datas) {
        double total = 0;
        for (IPieInfo info : datas) {
            total += info.getValue();
        }
        return total;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        if (mConfig == null || Util.isListEmpty(mConfig.getDatas())) {
            return;
        }
        List<IPieInfo> datas = mConfig.getDatas();
        double total = total(datas);
        // A sum of zero or less gives no shares to divide the circle by, so nothing is drawn.
        if (total <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float radius = outerRadius();
        float stroke = mConfig.strokeWidth;
        float angle = mConfig.startAngle;
        // Degrees of circle revealed so far; at progress 0.5 only 180 degrees are drawn, the slice
        // crossing 180 is cut short and the break below skips the rest.
        float sweepLimit = 360 * mSweepProgress;
        float drawn = 0;
        for (IPieInfo info : datas) {
            float sweep = (float) (360 * info.getValue() / total);
            float visible = Math.min(sweep, sweepLimit - drawn);
            if (visible <= 0) {
                break;
            }
            // Identity comparison: only the exact IPieInfo instance chosen as mSelected is raised.
            boolean raised = info == mSelected;
            float expand = raised ? mConfig.floatExpandSize * mFloatProgress : 0;
            // The one Paint is reused for every slice, so shader and shadow are reset each time;
            // setColor also resets alpha before the focus alpha is applied.
            mPaint.setShader(null);
            mPaint.clearShadowLayer();
            mPaint.setColor(info.getColor());
            if (raised) {
                mPaint.setShader(new LinearGradient(cx - radius, cy - radius, cx + radius, cy + radius,
                        info.getColorA(), info.getColorB(), Shader.TileMode.CLAMP));
                if (mConfig.floatShadowRadius > 0) {
                    mPaint.setShadowLayer(mConfig.floatShadowRadius, 0, 0, info.getColorB());
                }
            } else if (mSelected != null) {
                // Other slices are faded only while some slice is raised.
                mPaint.setAlpha(mConfig.focusAlpha);
            }
            if (stroke > 0) {
                // The stroke is centred so its outer edge sits at radius; widening by expand and
                // shifting the centre out by expand / 2 keeps the inner edge at radius - stroke
                // while the outer edge grows to radius + expand.
                float r = radius - stroke / 2f + expand / 2f;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(stroke + expand);
                mRect.set(cx - r, cy - r, cx + r, cy + r);
                canvas.drawArc(mRect, angle, visible, false, mPaint);
            } else {
                // In filled mode the raised slice is simply drawn with a larger radius.
                float r = radius + expand;
                mPaint.setStyle(Paint.Style.FILL);
                mRect.set(cx - r, cy - r, cx + r, cy + r);
                canvas.drawArc(mRect, angle, visible, true, mPaint);
            }
            // Advancing by the full sweep, not the visible part, keeps slice angles the same as
            // those findPie computes.
            angle += sweep;
            drawn += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mConfig == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only an up within the touch slop of its down counts as a tap; drags are ignored.
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < mTouchSlop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps ACTION_UP arriving after ACTION_DOWN.
        return true;
    }

    private void onTap(float x, float y) {
        IPieInfo info = findPie(x, y);
        if (info == null) {
            if (mConfig.blankSpaceListener != null) {
                mConfig.blankSpaceListener.onBlankClick();
            }
            return;
        }
        // A tap on a non-clickable slice reports nothing, neither blank nor select.
        if (!info.isCanClick()) {
            return;
        }
        // Tapping the raised slice drops it; tapping another raises that one and drops the old one
        // with no animation.
        boolean floatUp = info != mSelected;
        mSelected = floatUp ? info : null;
        if (mFloatAnimator != null) {
            mFloatAnimator.cancel();
        }
        // Only raising animates; dropping, or a float duration of 0 or less, takes effect at once.
        if (floatUp && mConfig.floatUpDuration > 0) {
            mFloatProgress = 0f;
            mFloatAnimator = animate(mConfig.floatUpDuration, value -> mFloatProgress = value);
        } else {
            mFloatProgress = 1f;
            invalidate();
        }
        // The listener gets the tapped slice in both cases, with floatUp telling a raise from a
        // drop.
        if (mConfig.selectListener != null) {
            mConfig.selectListener.onSelectPie(info, floatUp);
        }
    }

    /**
     * The slice under x, y, or null when the point lies beside the pie or in the ring's hole.
     */
    private IPieInfo findPie(float x, float y) {
        List<IPieInfo> datas = mConfig.getDatas();
        double total = total(datas);
        float dx = x - centerX();
        float dy = y - centerY();
        double distance = Math.hypot(dx, dy);
        float radius = outerRadius();
        // Hits count from radius - stroke out to radius in ring mode, or from the centre in pie
        // mode; the outer limit allows floatExpandSize for every slice, raised or not.
        float inner = mConfig.strokeWidth > 0 ? radius - mConfig.strokeWidth : 0;
        if (total <= 0 || distance < inner || distance > radius + mConfig.floatExpandSize) {
            return null;
        }
        // atan2 on screen coordinates, with y pointing down, gives degrees clockwise from 3
        // o'clock, the same convention drawArc uses.
        float angle = DegreeUtil.limitDegreeInTo360(Math.toDegrees(Math.atan2(dy, dx)));
        // Java's % keeps the sign of the dividend, hence the second modulo; e.g. angle 0 with
        // start -90 gives (90 % 360 + 360) % 360 = 90.
        float offset = ((angle - mConfig.startAngle) % 360 + 360) % 360;
        float start = 0;
        for (IPieInfo info : datas) {
            // Running end angle of each slice; the first whose end passes offset holds the point,
            // e.g. values 1 and 3 end at 90 and 360, so offset 90 falls in the second.
            start += (float) (360 * info.getValue() / total);
            if (offset < start) {
                return info;
            }
        }
        // Reached when offset is not below the last summed end, which float rounding can leave
        // just under 360.
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the animators from redrawing a view that is no longer attached.
        super.onDetachedFromWindow();
        if (mSweepAnimator != null) {
            mSweepAnimator.cancel();
        }
        if (mFloatAnimator != null) {
            mFloatAnimator.cancel();
        }
    }
}
