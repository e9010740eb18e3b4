/*
 * Makes a floating button draggable within a container, either freely in both directions through
 * setFloatMove or only vertically through setFloatMoveY, with no snapping on release. The free
 * mode keeps the ball inside the container and below the status bar, using sizes the constructor
 * captures after layout; the vertical mode reads its limit afresh on each press. Both listeners
 * share the moveX and moveY offsets: setFloatMove starts from the offset it is given, while
 * setFloatMoveY continues from whatever the fields hold. In either mode a release held 300 ms or
 * moved 20px counts as a drag and is consumed, so the click callback does not fire.
 */
package com.cj.common.views;

import android.animation.ValueAnimator;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.common.utils.AntiShakeUtils;

/**
 * 悬浮球管理
 */
public class FloatBallNoEdgeManager {
    private final String TAG = "FloatBall_log";
    private View floatBall;
    private ViewGroup layout;
    private ValueAnimator animator;
    /**
     * moveX and moveY are the current translation offsets summed over drags; maxY is set only by
     * the vertical mode.
     */
    private int maxY, moveY, moveX;
    private float downX, downY;
    private final int scaledTouchSlop;
    private long currentMS;
    private long moveTime = 0;
    /**
     * Offsets at the last press, compared on release to measure the drag distance.
     */
    private int lastmoveY;
    private int lastmoveX;
    /**
     * Container size captured once after layout; both are 0 until the posted task runs.
     */
    private int layoutHeight;
    private int layoutWidth;

    public interface FloatButtonClickListener {
        void floatButtonClickListener(View v);
    }

    public FloatBallNoEdgeManager(View floatBall, ViewGroup layout, FloatButtonClickListener clickListener) {
        this.floatBall = floatBall;
        this.layout = layout;
        animator = new ValueAnimator();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1500);
        floatBall.setOnClickListener(v -> {
            // Taps rejected by AntiShakeUtils never reach the callback.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            if (clickListener != null) {
                clickListener.floatButtonClickListener(v);
            }
        });
        lastmoveX = moveX;
        // Posted because the container has no size before its first layout pass.
        layout.post(() -> {
            //获取view管理高度
            layoutHeight = layout.getHeight();
            layoutWidth = layout.getWidth();
        });
        scaledTouchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();//认为是滑动的最小距离
    }

    private boolean move = true;

    /**
     * Returns the ball to its laid-out position and removes dragging; moveX and moveY are not
     * reset here.
     */
    public FloatBallNoEdgeManager stopFloatMove() {
        floatBall.setTranslationY(0);
        floatBall.setTranslationX(0);
        floatBall.setOnTouchListener(null);
        return this;
    }

    /**
     * Applies the given starting offset at once, so the view and the fields agree before the first
     * drag.
     */
    public FloatBallNoEdgeManager setFloatMove(int x, int y) {
        LogUtils.dTag("train_log", "setFloatMove");
        moveX = x;
        moveY = y;
        floatBall.setTranslationX(moveX);
        floatBall.setTranslationY(moveY);
        floatBall.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    floatBall.getParent().requestDisallowInterceptTouchEvent(true);
                    downY = motionEvent.getY();
                    downX = motionEvent.getX();
                    //记录按钮当前的高度
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "按下=" + ",downX=" + logFloat(downX) + ",downY=" + logFloat(downY) + ",mTop=" + view.getTop());
                    //当前的毫秒数
                    currentMS = System.currentTimeMillis();
                    // Both axes are recorded here, so the release test measures movement of this
                    // gesture only.
                    lastmoveY = moveY;
                    lastmoveX = moveX;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //松开之后，发现自己button没有移动，说明是点击事件
                    //判断下抬起的距离和记录距离的差值是否大于最小滑动距离 或者判断时间
                    moveTime = System.currentTimeMillis() - currentMS;
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "抬起=" + ",downX=" + logFloat(motionEvent.getX()) + ",downY=" + logFloat(motionEvent.getY()) + ",mTop=" + view.getTop() + ",moveX=" + moveX + ",moveY=" + moveY + ",width="
                            + view.getWidth());
                    // True consumes the release and suppresses the click: held 300 ms or more, or
                    // moved at least 20px on either axis since the press.
                    return moveTime >= 300 || Math.abs(moveY - lastmoveY) >= 20 || Math.abs(lastmoveX - moveX) >= 20;
                case MotionEvent.ACTION_MOVE:
                    // Coordinates are relative to the already translated view, so each difference
                    // is the motion since the previous event.
                    moveY = moveY + (int) (motionEvent.getY() - downY);//相对位置增加偏移量
                    moveX = moveX + (int) (motionEvent.getX() - downX);//相对位置增加偏移量
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "移动=" + ",downX=" + logFloat(motionEvent.getX()) + ",downY=" + logFloat(motionEvent.getY()) + ",mTop=" + view.getTop() + ",maxY=" + maxY + ",right=" + view.getRight() + ",bottom=" + view.getBottom() + ",moveX=" + moveX + ",moveY=" + moveY + ",layoutWidth=" + layoutWidth);
                    // Stops the ball's top from rising above the status bar height, measured from
                    // the container's top.
                    if (view.getTop() - BarUtils.getStatusBarHeight() + moveY <= 0) {//如果移动后，view的高度小于0，则moveTop保持和最顶部接触
                        moveY = -view.getTop() + BarUtils.getStatusBarHeight();
                    }
                    if (view.getLeft() + moveX <= 0) {
                        // Keeps the left edge one pixel inside the container.
                        moveX = -view.getLeft() + 1;
                    }
                    // Keeps the bottom edge one pixel above layout height plus status bar height;
                    // checked after the top rule, so it wins if both apply.
                    if (view.getBottom() + moveY >= layoutHeight + BarUtils.getStatusBarHeight()) {//如果移动后，超过layout的底部，则
                        moveY = layoutHeight - view.getBottom() + BarUtils.getStatusBarHeight() - 1;
                    }
                    // E.g. left 900, right 1000, layout width 1080 and moveX 120: 1000 + 120 ≥
                    // 1080, so moveX becomes 79 and the right edge rests at 1079. Checked after
                    // the left rule, so it wins when the ball is wider than the space.
                    if (view.getRight() + moveX >= layoutWidth) {
                        moveX = layoutWidth - view.getRight() - 1;
                    }
                    view.setTranslationY(moveY);//重新放置
                    view.setTranslationX(moveX);//重新放置
                    break;
            }
            return false;
        });
        return this;
    }

    /**
     * Formats with at most two decimals for the logs, e.g. 3.14159 gives "3.14" and 5.0 gives "5";
     * below API 24, where android.icu is unavailable, no digits are logged.
     */
    private String logFloat(float value){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            return decimalFormat.format(value);
        }
        return "";
    }

    /**
     * Vertical-only drag; it does not reset moveX or moveY, so it continues from whatever offset
     * they hold.
     */
    public FloatBallNoEdgeManager setFloatMoveY() {
        floatBall.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    floatBall.getParent().requestDisallowInterceptTouchEvent(true);
                    downY = motionEvent.getY();
                    downX = motionEvent.getX();
                    //记录按钮当前的高度
                    maxY = layout.getHeight() - view.getHeight();
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "点击=" + layout.getHeight() + ",downY=" + downY + ",downX=" + downX + ",mTop=" + view.getTop() + ",差值=" + maxY);
                    //当前的毫秒数
                    currentMS = System.currentTimeMillis();
                    lastmoveY = moveY;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    //根据记录的时间或移动距离判断是否消耗事件
                    moveTime = System.currentTimeMillis() - currentMS;
                    // Only time and vertical distance decide here, since horizontal movement is
                    // never applied.
                    return moveTime >= 300 || Math.abs(moveY - lastmoveY) >= 20;//return true表示自己消耗掉事件，false表示继续传递
                case MotionEvent.ACTION_MOVE:
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "moveX之前=" + moveX);
                    moveY = moveY + (int) (motionEvent.getY() - downY);//相对位置增加偏移量
                    // moveX still accumulates, but only the vertical translation is applied below.
                    moveX = moveX + (int) (motionEvent.getX() - downX);//相对位置增加偏移量
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "moveX=" + moveX + ",event.getX()=" + motionEvent.getX() + ",downX=" + downX + "每次差值=" + (motionEvent.getX() - downX));
                    // Clamps the top into the range 0 to maxY, with no status bar allowance unlike
                    // the free mode.
                    if (view.getTop() + moveY <= 0) {//如果移动后，view的高度小于0，则moveTop保持和最顶部接触
                        moveY = -view.getTop();
                    } else if (view.getTop() + moveY >= maxY) {//如果移动后，超过layout的底部，则
                        moveY = maxY - view.getTop();
                    }
                    view.setTranslationY(moveY);//重新放置
                    break;
            }
            return false;
        });
        return this;
    }
}
