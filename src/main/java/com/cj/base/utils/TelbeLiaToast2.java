/*
 * Shows a toast through ToastUtils with the app's toast_bg background and white text, centred with
 * no offset, using a new instance on each call.
 */
package com.cj.base.utils;

import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.base.R;

public class TelbeLiaToast2 {
    public static void show(String text) {
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setBgResource(R.drawable.toast_bg);
        toastUtils.setTextColor(Color.WHITE);
        toastUtils.setGravity(Gravity.CENTER,0,0);
        toastUtils.show(text);
    }
}
