/*
 * Callback pair for a paged load: next-page result or failure message.
 */
package com.telbelia.sdb.mvvm.callback;

public interface LoadMoreCallback<T> {
    void loadMoreCallback(T t);

    void loadMoreFailed(String msg);
}
