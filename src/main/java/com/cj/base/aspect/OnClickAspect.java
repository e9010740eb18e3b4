/*
 * Wraps each execution of View.OnClickListener.onClick in AspectJ around-advice. A click is let
 * through only if SKIP_DURATION milliseconds have passed since the last allowed click. Otherwise
 * the advice logs and drops the click. By default an aspect is a singleton, so this one timestamp
 * is shared by every woven listener.
 */
package com.cj.base.aspect;

import com.cj.base.log.LogUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 避免项目中某些按钮疯狂点击 造成的短时间 重复的点击事件 造成 各种 Bug
 */

@Aspect //放在class上
public class OnClickAspect {

    private long mLastClickTime;
    private static final String TAG = "AOP";
    private static final int SKIP_DURATION = 1000;

    //找pointcut：execution(* android.view.View.OnClickListener.onClick(..)) 所有onClick()方法

    @Around("execution(* android.view.View.OnClickListener.onClick(..))")// 方法切入点
    public void aroundViewOnClick(ProceedingJoinPoint point/*获取切入点信息*/) throws Throwable {

        if (System.currentTimeMillis() - mLastClickTime >= SKIP_DURATION) {
            point.proceed();
            // The time is taken after proceed returns, so the 1000 ms window counts from the end
            // of the handler. If proceed throws, the time is not updated.
            mLastClickTime = System.currentTimeMillis();
        } else {
            //重复点击
            LogUtils.showCoutomMessage(TAG, "重复点击");
        }
    }
}
