// Stand-in for the swipe library's (com.aitsuki.swipe) SwipeMenuLayout: the content child slides sideways to
// uncover a menu child laid out with layout_gravity start (left menu) or end (right menu); let go past half a
// menu it opens, else it closes; a tap on the opened content closes it.
package com.aitsuki.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {

    /** 1: the left menu may open, 2: the right menu may open. */
    protected int swipeFlags = 3;
    private final int touchSlop;
    private View leftMenu;
    private View rightMenu;
    private View content;
    private View openedMenu;
    private float offset;
    private float startOffset;
    private float downX;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void findViews() {
        leftMenu = rightMenu = content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.LEFT) {
                leftMenu = child;
            } else if (gravity == Gravity.RIGHT) {
                rightMenu = child;
            } else {
                content = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findViews();
        apply(Math.max(minOffset(), Math.min(offset, maxOffset())));
    }

    private float minOffset() {
        return (swipeFlags & 2) != 0 && rightMenu != null ? -rightMenu.getWidth() : 0;
    }

    private float maxOffset() {
        return (swipeFlags & 1) != 0 && leftMenu != null ? leftMenu.getWidth() : 0;
    }

    private void apply(float offset) {
        this.offset = offset;
        if (content != null) {
            content.setTranslationX(offset);
        }
        if (rightMenu != null) {
            rightMenu.setTranslationX(rightMenu.getWidth() + offset);
        }
        if (leftMenu != null) {
            leftMenu.setTranslationX(-leftMenu.getWidth() + offset);
        }
    }

    boolean isMenuOpen() {
        return offset != 0;
    }

    public void smoothClose() {
        smoothTo(0);
    }

    private void smoothTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> apply((float) animation.getAnimatedValue()));
        animator.start();
        View menu = target < 0 ? rightMenu : target > 0 ? leftMenu : null;
        if (menu != openedMenu) {
            if (openedMenu != null) {
                onMenuClosed(openedMenu);
            }
            openedMenu = menu;
            if (menu != null) {
                onMenuOpened(menu);
            }
        }
    }

    protected void onMenuOpened(View menuView) {
    }

    protected void onMenuClosed(View menuView) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = offset;
                dragging = false;
                return offset != 0 && content != null && event.getX() >= content.getLeft() + offset
                        && event.getX() < content.getRight() + offset;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)
                        && (minOffset() < 0 || maxOffset() > 0)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)
                    && (minOffset() < 0 || maxOffset() > 0)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(false);
                cancelLongPress();
            }
            if (dragging) {
                apply(Math.max(minOffset(), Math.min(startOffset + dx, maxOffset())));
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                dragging = false;
                smoothTo(offset < minOffset() / 2 ? minOffset() : offset > maxOffset() / 2 ? maxOffset() : 0);
                return true;
            }
            if (offset != 0) {
                setPressed(false);
                smoothClose();
                return true;
            }
        }
        return super.onTouchEvent(event) || action == MotionEvent.ACTION_DOWN;
    }
}
