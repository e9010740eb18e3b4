package com.cj.common.utils;

import android.view.View;

import java.util.WeakHashMap;

/**
 * 防抖：同一个控件在间隔内的重复点击视为无效
 */
public class AntiShakeUtils {

    private static final long INTERVAL = 1000;

    /**
     * Last accepted click time per view. Views are held weakly, so a released view drops out.
     */
    private static final WeakHashMap<View, Long> LAST_CLICK = new WeakHashMap<>();

    /**
     * True when the same view was accepted less than INTERVAL ms ago; such a click should be
     * dropped. Otherwise the click is recorded and false is returned.
     */
    public static synchronized boolean isInvalidClick(View target) {
        long now = System.currentTimeMillis();
        Long last = LAST_CLICK.get(target);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        LAST_CLICK.put(target, now);
        return false;
    }
}
