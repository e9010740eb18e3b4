/*
 * Callback pair for statistics loads: a failure message, or any number of result values.
 */
package com.telbelia.rope.statistics;

public interface StatisticsNetCallback {
    void loadFailed(String message);
    void loadSucceed(Object... value);
}
