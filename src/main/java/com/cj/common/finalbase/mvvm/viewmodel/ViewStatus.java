/*
 * Integer view states that BaseMvvmViewModel posts to its status LiveData; the source-retained
 * IntDef lets lint check that only these six values are passed where the annotation is used.
 */
package com.cj.common.finalbase.mvvm.viewmodel;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ViewStatus.LOADING, ViewStatus.EMPTY, ViewStatus.SHOW_CONTENT, ViewStatus.NO_MORE_DATA, ViewStatus.REFRESH_ERROR, ViewStatus.LOAD_MORE_FAILED})
@Retention(RetentionPolicy.SOURCE)
public @interface ViewStatus {
    int LOADING = 0;   // loading
    int EMPTY = 1;    // 空页面
    int SHOW_CONTENT = 2;   // success
    int NO_MORE_DATA = 3;   // 没有更多数据
    int REFRESH_ERROR = 4; // 刷新数据过程中发生错误
    int LOAD_MORE_FAILED = 5; // 加载更多失败
}
