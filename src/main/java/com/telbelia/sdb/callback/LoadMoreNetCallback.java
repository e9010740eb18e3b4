/*
 * Callback contract that reports whether the loaded page of paged data is the last one.
 */
package com.telbelia.sdb.callback;

public interface LoadMoreNetCallback {

    /**
     * 是否最后一页
     * @param lastPage
     */
    void isLastPage(boolean lastPage);

}
