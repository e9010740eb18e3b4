/*
 * Lets another object ask a view to scroll by a pixel distance.
 */
package com.telbelia.sdb.view.rule;

public interface ScrollChange {
    void startScroll(int distance);
}
