/*
 * Returns a builder rather than a dialog, so callers add content and call show. Cancelable is
 * preset to true.
 */
package com.cj.common.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 创建通用界面组件
 */
public class UIFactory {

    /**
     * 可取消的 AlertDialog 构造器，使用 context 的主题
     */
    public static AlertDialog.Builder buildSmartAlertDialog(Context context) {
        return new AlertDialog.Builder(context).setCancelable(true);
    }
}
