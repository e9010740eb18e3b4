/*
 * Integer states for a submission, meaning in progress, succeeded or failed; the values match the
 * like-named ViewStatus constants, which the IntDef lists.
 */
package com.cj.common.finalbase.mvvm.viewmodel;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ViewStatus.LOADING, ViewStatus.SHOW_CONTENT, ViewStatus.REFRESH_ERROR})
@Retention(RetentionPolicy.SOURCE)
public @interface UploadState {
    int LOADING = 0;   // loading
    int SHOW_CONTENT = 2;   // success
    int REFRESH_ERROR = 4; // 刷新数据过程中发生错误
}
