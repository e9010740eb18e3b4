/*
 * Attach popup built on XPopup's AttachPopupView that inflates attach_layout2; the constructor and
 * onCreate simply delegate to the library, which handles placement and display.
 */
package com.cj.common.utils.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cj.common.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 创建自定义的Attach弹窗类
 */
public class CustomBottomAttachPopup extends AttachPopupView {

    public CustomBottomAttachPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.attach_layout2;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
