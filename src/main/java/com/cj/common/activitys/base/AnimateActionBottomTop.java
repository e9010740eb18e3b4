/*
 * Applies activity_up as the enter animation and no_anim as the exit animation, right after
 * startActivity or finish.
 */
package com.cj.common.activitys.base;

import android.app.Activity;

import com.cj.common.R;

public class AnimateActionBottomTop implements AnimateAction {
    @Override
    public void pageAnimate(Activity activity) {
        // 設定activity轉換時的動畫
        activity.overridePendingTransition(R.anim.activity_up, R.anim.no_anim);

    }

}
