/*
 * Reads ValueAnimator's private static duration scale by reflection and sets it to 1, but only
 * when it is 0. Any reflection error is printed and otherwise ignored, so the call never throws.
 */
package com.telbelia.video.util;

import android.animation.ValueAnimator;

import java.lang.reflect.Field;

/**
 * 系统“动画程序时长缩放”关闭时 ValueAnimator 会立即结束，进度条动画前把缩放重置为 1
 */
public class ValueAnimatorUtil {

    public static void resetDurationScale() {
        try {
            Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
            field.setAccessible(true);
            if (field.getFloat(null) == 0f) {
                field.setFloat(null, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
