/*
 * Receives the ruler's current text each time a scroll is released or finishes.
 */
package com.telbelia.sdb.view.rule;

public interface ScrollSelected {
    void selected(String currentText);
}
