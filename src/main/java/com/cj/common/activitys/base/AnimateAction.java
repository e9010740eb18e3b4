/*
 * Contract for applying one transition animation to an Activity.
 */
package com.cj.common.activitys.base;

import android.app.Activity;

public interface AnimateAction {

    void pageAnimate(Activity activity);
}
