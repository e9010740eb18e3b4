/*
 * Makes a floating button draggable inside a container and, on release, slides it to whichever
 * side edge is nearer so part of it sits past that edge. The constructor wires the click callback,
 * the starting 20dp offset and the vertical limit; setFloatMove then installs a touch listener
 * that moves the view by translation while the finger drags. Translation offsets live in moveX and
 * moveY across gestures, and the release slide updates them so the next drag starts from where the
 * ball came to rest. A release that counts as a drag is consumed, so the click callback fires only
 * for short, still taps.
 */
package com.cj.common.views;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.utils.AntiShakeUtils;

/**
 * 悬浮球管理
 */
public class FloatBallManager {
    private final String TAG = "悬浮球";
    private View floatBall;
    private ViewGroup layout;
    /**
     * Checked on each press so a slide still running can be stopped; each release replaces it with
     * a new slide animator.
     */
    private ValueAnimator animator;
    private FloatButtonClickListener clickListener;
    /**
     * moveX and moveY hold the view's current translation, summed over every drag; maxY is the
     * largest top position the view may take.
     */
    private int maxY, moveY, moveX;
    /**
     * Finger position at press, in the view's own coordinates.
     */
    private float downX, downY;
    private final int scaledTouchSlop;
    /**
     * Time of the last press, used on release to tell a long hold from a tap.
     */
    private long currentMS;
    private long moveTime = 0;
    /**
     * moveY at the last press; release compares against it to measure how far the ball was dragged
     * vertically.
     */
    private int lastmoveY;
    private int lastmoveX;

    public interface FloatButtonClickListener {
        void floatButtonClickListener(View v);
    }

    public void setClickListener(FloatButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public FloatBallManager(View floatBall, ViewGroup layout) {
        this.floatBall = floatBall;
        this.layout = layout;
        animator = new ValueAnimator();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1500);
        floatBall.setOnClickListener(v -> {
            // Repeated taps that AntiShakeUtils rejects are dropped before reaching the callback.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            if (clickListener != null) {
                clickListener.floatButtonClickListener(v);
            }
        });
        // Starts the ball shifted 20dp to the right, and moveX mirrors that so the first drag adds
        // to the real offset.
        floatBall.setTranslationX(ConvertUtils.dp2px(20));
        moveX = ConvertUtils.dp2px(20);
        lastmoveX = moveX;
        // Heights are 0 before the first layout pass, so the limit is read in a posted task; a
        // drag before it runs sees maxY as 0 and holds the ball at the top edge.
        floatBall.post(() -> {
            //获取view管理高度
            maxY = layout.getHeight() - floatBall.getHeight();
        });
        scaledTouchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();//认为是滑动的最小距离
    }

    public FloatBallManager setFloatMove() {
        floatBall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Keeps a scrolling parent from taking over the gesture once the ball is
                        // pressed.
                        floatBall.getParent().requestDisallowInterceptTouchEvent(true);
                        if (animator.isRunning()) {
                            animator.cancel();
                            // Syncs the offsets with where the cancelled slide stopped, so the
                            // drag continues from the visible position.
                            moveX = lastmoveX = (int) view.getTranslationX();
                        }
                        downY = motionEvent.getY();
                        downX = motionEvent.getX();
                        //记录按钮当前的高度
                        LogUtils.showCoutomMessage(TAG, "点击=" + layout.getHeight() + ",downY=" + downY + ",downX=" + downX + ",mTop=" + view.getTop() + ",差值=" + maxY);
                        //当前的毫秒数
                        currentMS = System.currentTimeMillis();
                        // lastmoveX is not refreshed on press; it keeps the value stored at the
                        // end of the previous release, unless a running slide was cancelled above,
                        // which takes it from the current translation.
                        lastmoveY = moveY;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //松开之后，发现自己button没有移动，说明是点击事件
                        //判断下抬起的距离和记录距离的差值是否大于最小滑动距离 或者判断时间
                        moveTime = System.currentTimeMillis() - currentMS;
                        LogUtils.showCoutomMessage(TAG, "抬起或者取消，\t " +
                                "moveX=" + moveX + ",lastMoveX=" + lastmoveX + "两者差值=" + Math.abs(moveX - lastmoveX) + ",\t " +
                                "moveY=" + moveY + ",lastmoveY=" + lastmoveY + "两者差值=" + Math.abs(moveY - lastmoveY) + "\t ," +
                                "floatBall.getX()=" + floatBall.getX() + ",moveTime=" + moveTime);
                        //判断当前floatBall位置是左边还是右边
                        if (view.getX() >= (layout.getWidth() - floatBall.getWidth()) / 2.0F) {//右边则固定x坐标到右边
                            //先播放动画，同时重置x坐标
                            moveX = lastmoveX = ConvertUtils.dp2px(20);
                            // Slides to x = layout width - ball width + 20dp, leaving 20dp of the
                            // ball beyond the right edge.
                            animator = ValueAnimator.ofFloat(floatBall.getX(), layout.getWidth() - floatBall.getWidth() + ConvertUtils.dp2px(20));
                            animator.start();
                            animator.addUpdateListener(animation -> {
                                floatBall.setX((Float) animation.getAnimatedValue());
                            });

                        } else {//左边则固定x坐标为边距的dp
                            // setX stores x minus the view's left, so -left - 20dp is the
                            // translation the slide ends at, with 20dp of the ball past the left
                            // edge.
                            moveX = lastmoveX = -view.getLeft() - ConvertUtils.dp2px(20);
                            animator = ValueAnimator.ofFloat(floatBall.getX(), -ConvertUtils.dp2px(20));
                            animator.start();
                            animator.addUpdateListener(animation -> {
                                floatBall.setX((Float) animation.getAnimatedValue());
                            });
                        }
                        // True consumes the release so the click is not fired: a press held 300 ms
                        // or longer, or moved 20px or more, counts as a drag. Both X fields were
                        // just set equal, so only time and vertical distance decide; e.g. 150 ms
                        // with moveY going from 0 to 35 returns true.
                        return moveTime >= 300 ||
                                Math.abs(moveY - lastmoveY) >= 20 || Math.abs(lastmoveX - moveX) >= 20
                                ;//return true表示自己消耗掉事件，false表示继续传递
                    case MotionEvent.ACTION_MOVE:
                        LogUtils.showCoutomMessage(TAG, "moveX之前=" + moveX);
                        // Event coordinates are relative to the view, which already follows the
                        // finger, so the difference from the press point is only the motion since
                        // the last event and is added to the running offset.
                        moveY = moveY + (int) (motionEvent.getY() - downY);//相对位置增加偏移量
                        moveX = moveX + (int) (motionEvent.getX() - downX);//相对位置增加偏移量
                        LogUtils.showCoutomMessage(TAG, "moveX=" + moveX + ",event.getX()=" + motionEvent.getX() + ",downX=" + downX + "每次差值=" + (motionEvent.getX() - downX));
                        // Clamps so the top stays between 0 and maxY; e.g. top 100 and moveY -150
                        // give moveY -100, putting the ball at the top edge. Horizontal motion is
                        // left unclamped until release.
                        if (view.getTop() + moveY <= 0) {//如果移动后，view的高度小于0，则moveTop保持和最顶部接触
                            moveY = -view.getTop();
                        } else if (view.getTop() + moveY >= maxY) {//如果移动后，超过layout的底部，则
                            moveY = maxY - view.getTop();
                        }
                        view.setTranslationY(moveY);//重新放置
                        view.setTranslationX(moveX);//重新放置
                        break;
                }
                // Returning false for press and move lets the view's own touch handling run as
                // well, which the click detection relies on.
                return false;
            }
        });
        return this;
    }
}
