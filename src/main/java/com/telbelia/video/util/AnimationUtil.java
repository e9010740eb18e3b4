/*
 * Factory methods for TranslateAnimations that slide a view in or out by exactly its own width or
 * height. Offsets are given as fractions of the view's own size, so the same call works for a view
 * of any size. Each method takes 300 ms unless a duration is passed. No fillAfter is set, so once
 * an animation ends the view is drawn at its layout position again.
 */
package com.telbelia.video.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 控件滑入滑出的平移动画 【按控件自身大小移动】
 */
public class AnimationUtil {
    /**
     * In milliseconds.
     */
    private static final long DURATION = 300;

    private static TranslateAnimation translate(float fromX, float toX, float fromY, float toY, long duration) {
        // RELATIVE_TO_SELF scales every value by the view's own size. For a view 200 px wide,
        // fromX -1f starts 200 px to the left and toX 0f ends at its laid-out place.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 从左侧移入
     */
    public static TranslateAnimation moveViewInFromLeft() {
        return moveViewInFromLeft(DURATION);
    }

    public static TranslateAnimation moveViewInFromLeft(long duration) {
        // The view starts one full width to the left (-1) and moves to its own place (0). The Y
        // offsets stay 0.
        return translate(-1f, 0f, 0f, 0f, duration);
    }

    /**
     * 从右侧移入
     */
    public static TranslateAnimation moveViewInFromRight() {
        return translate(1f, 0f, 0f, 0f, DURATION);
    }

    /**
     * 向左侧移出
     */
    public static TranslateAnimation moveViewOutToLeft() {
        return moveViewOutToLeft(DURATION);
    }

    public static TranslateAnimation moveViewOutToLeft(long duration) {
        // The reverse of moving in from the left: the view goes from its place (0) to one full
        // width to the left (-1).
        return translate(0f, -1f, 0f, 0f, duration);
    }

    /**
     * 向右侧移出
     */
    public static TranslateAnimation moveViewOutToRight() {
        return translate(0f, 1f, 0f, 0f, DURATION);
    }

    /**
     * 从顶部移入
     */
    public static TranslateAnimation moveViewInToTop() {
        return translate(0f, 0f, -1f, 0f, DURATION);
    }

    /**
     * 向顶部移出
     */
    public static TranslateAnimation moveViewOutToTop() {
        return translate(0f, 0f, 0f, -1f, DURATION);
    }

    /**
     * 从底部移入
     */
    public static TranslateAnimation moveViewInToBottom() {
        return translate(0f, 0f, 1f, 0f, DURATION);
    }

    /**
     * 向底部移出
     */
    public static TranslateAnimation moveViewOutToBottom() {
        return translate(0f, 0f, 0f, 1f, DURATION);
    }
}
