/*
 * Builds and shows a cancelable confirm dialog. OK and Cancel report to the same listener, which
 * tells them apart by which. Dismissing by cancel calls neither button.
 */
package com.cj.common.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 简单的系统对话框
 */
public class DialogUtil {

    /**
     * 显示确认对话框。确定和取消都回调 listener，which 为 BUTTON_POSITIVE 或 BUTTON_NEGATIVE。
     */
    public static AlertDialog simpleConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return UIFactory.buildSmartAlertDialog(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }
}
