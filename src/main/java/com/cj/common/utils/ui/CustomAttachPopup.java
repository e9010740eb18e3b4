/*
 * Horizontal attach popup built on the XPopup library that shows the attach_layout resource;
 * construction and onCreate only delegate to the base class, so placement and display come from
 * the library.
 */
package com.cj.common.utils.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cj.common.R;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

/**
 * 创建自定义的Attach弹窗类
 */
public class CustomAttachPopup extends HorizontalAttachPopupView {

    public CustomAttachPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.attach_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
