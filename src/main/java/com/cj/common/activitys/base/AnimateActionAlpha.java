/*
 * Applies the alpha_in enter and alpha_exit leave animations; call right after startActivity or
 * finish.
 */
package com.cj.common.activitys.base;

import android.app.Activity;

import com.cj.common.R;

public class AnimateActionAlpha implements AnimateAction {
    @Override
    public void pageAnimate(Activity activity) {
        // 設定activity轉換時的動畫
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_exit);

    }

}
