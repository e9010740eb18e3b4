/*
 * Declares a single no-argument callback, onRefresh, for implementers to handle refreshes.
 */
package com.telbelia.club.circle;

public interface OnRefreshListener {
    void onRefresh();
}
