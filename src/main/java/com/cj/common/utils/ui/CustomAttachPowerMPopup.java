/*
 * Attach popup built on XPopup's AttachPopupView that shows the attach_layout3 resource; the
 * constructor and onCreate add nothing beyond the superclass behavior.
 */
package com.cj.common.utils.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cj.common.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 创建自定义的Attach弹窗类
 */
public class CustomAttachPowerMPopup extends AttachPopupView {
    public CustomAttachPowerMPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.attach_layout3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
